/*
 * Lets layouts set app:imageUrl on an ImageView through data binding, which calls setImageUrl and
 * hands the URL to ImageUtils.loadImage.
 */
package com.zx.zhuangxiu.jepack;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.zx.zhuangxiu.utils.ImageUtils;

public class MyBindingAdapter {
    @BindingAdapter("app:imageUrl")
    public static void setImageUrl(ImageView imageView, String url) {
        ImageUtils.loadImage(imageView,url);
    }
}
