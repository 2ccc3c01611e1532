/*
 * Loads an image URL into an ImageView with Picasso or Glide, first resolving the URL against the
 * app's server address.
 */
package com.zx.zhuangxiu.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.zx.zhuangxiu.URLS;

public class ImageUtils {

    public static void loadImage(ImageView imageView, String url) {
        Picasso.with(imageView.getContext()).load(path(url)).into(imageView);
    }

    public static void loadImageGlide(ImageView imageView, String url) {
        // Glide refuses a load for a destroyed Activity, so the request is skipped once the view's
        // Activity is gone.
        if (imageView.getContext() instanceof Activity && ((Activity) imageView.getContext()).isDestroyed()) {
            return;
        }
        Glide.with(imageView.getContext()).load(path(url)).into(imageView);
    }

    private static String path(String url) {
        // An empty URL gives null, a leading slash appends it to URLS.base(), and anything else
        // goes through URLS.route.
        return TextUtils.isEmpty(url) ? null : url.startsWith("/") ? URLS.base() + url : URLS.route(url);
    }
}
