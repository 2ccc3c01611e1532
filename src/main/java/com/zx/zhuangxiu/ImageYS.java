/*
 * Loads an image from a content Uri, scaled down by a power of two until its longer side is at
 * most 800 pixels. It opens the Uri twice. The first pass only reads the size, and the second
 * decodes with the chosen sample size.
 */
package com.zx.zhuangxiu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class ImageYS {

    private static final int MAX_SIZE = 800;

    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream input = ac.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, bounds);
        }
        // Zero or negative bounds mean the first pass could not decode the image, and the caller
        // gets null.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        int sampleSize = 1;
        // Example: a 3000×2000 image tries 3000, then 1500, then 750, so the sample size is 4 and
        // the result is about 750×500.
        while (longest / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        try (InputStream input = ac.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(input, null, options);
        }
    }
}
