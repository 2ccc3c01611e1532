/*
 * Starts the camera to write a photo into a file shared through a FileProvider, then decodes that
 * file into a Bitmap. The path pickPhoto returns must be kept and passed to getPhoto once the
 * result for request code 2 arrives.
 */
package com.zx.zhuangxiu.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class ToImage {

    private static final int CAMERA_REQUEST_CODE = 2;

    public static String pickPhoto(String path, Activity activity) {
        // A null path gets a new file, named by the current time in milliseconds, in the app's
        // external pictures folder.
        if (path == null) {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            path = new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
        return path;
    }

    public static Bitmap getPhoto(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
