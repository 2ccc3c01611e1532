/*
 * Shows one picture full screen with pinch and double-tap zoom, and closes the hosting activity on
 * a single tap. onCreateView reads the Picture passed under PICTURE, inflates the bound layout and
 * attaches a PhotoViewAttacher to its image view. It then calls initData, which measures the
 * display width and hands the view, the picture's address and that width to loadImage. loadImage
 * is static, so other screens can call it for any ImageView; it has Picasso fetch the image and
 * scales each result to the given width.
 */
package com.zx.zhuangxiu.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.databinding.FragmentPictureViewerBinding;

public class PictureViewerFragment extends Fragment {
    private FragmentPictureViewerBinding binding;
    private Picture picture;
     /**
      * Argument key for the Picture this fragment shows; onCreateView casts whatever it finds here
      * to Picture.
      */
     public static final String PICTURE="picture";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        picture= (Picture) getArguments().getSerializable(PICTURE);
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_picture_viewer,container,false);
        PhotoViewAttacher mAttacher;
        mAttacher=new PhotoViewAttacher(binding.pvView);
        // Caps zoom at twice the fitted size; the double-tap handler below jumps straight to this
        // cap.
        mAttacher.setMaximumScale(2.0f);
        mAttacher.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The fragment may already be detached when the tap arrives, in which case
                // getActivity returns null.
                if (getActivity()!=null){
                    getActivity().finish();
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                try {
                    float scale = mAttacher.getScale();
                    float x = e.getX();
                    float y = e.getY();
                    // Any scale below the maximum zooms to the maximum around the tapped point,
                    // and only a view already at the maximum returns to the minimum; with the cap
                    // of 2.0, a tap at 1.0 or 1.5 goes to 2.0, and a tap at 2.0 goes back to the
                    // minimum.
                    if (scale < mAttacher.getMediumScale()) {
                        mAttacher.setScale(mAttacher.getMaximumScale(), x, y,
                                true);
                    } else if (scale >= mAttacher.getMediumScale()
                            && scale < mAttacher.getMaximumScale()) {
                        mAttacher.setScale(mAttacher.getMaximumScale(), x, y,
                                true);
                    } else {
                        mAttacher.setScale(mAttacher.getMinimumScale(), x, y,
                                true);
                    }
                } catch (ArrayIndexOutOfBoundsException e2) {
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
        initData();
        return binding.getRoot();
    }

    private void initData() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Width of the default display in pixels, used as the target width when the image is
        // scaled.
        int width = wm.getDefaultDisplay().getWidth();
        loadImage(binding.pvView, picture.getPicture(), width);
    }
    public static void loadImage(final ImageView imageView, final String url, final int viewWidth) {
        Log.e("qqq", "loadImage: " + viewWidth);
        // An empty or null address returns before Picasso is called, so not even the placeholder
        // is shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String urls;
        // Absolute http or https addresses are used as given; any other value is treated as a path
        // and prefixed with the fixed image host.
        if (url.startsWith("http://") || url.startsWith("https://")){
            urls = url;
        }else {
            urls = "http://www.photo-server.example"+ url;
        }
        final String finalUrl = urls;
        // Scales the image to the view width, keeping its aspect ratio
        Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                Log.e("qqq", "transform:url =" + finalUrl);
                Log.e("qqq", "transform:w =" + source.getWidth());
                Log.e("qqq", "transform: h=" + source.getHeight());
                // A zero-width bitmap is returned untouched, which also keeps the ratio below from
                // dividing by zero.
                if (source.getWidth()==0){
                    return source;
                }

                if (source.getWidth() == viewWidth) {
                    return source;
                }
                // Height follows the source ratio; for example, a 1000 by 500 source on a
                // 1080-pixel-wide screen gives a ratio of 0.5 and a 1080 by 540 result.
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                int targetHeight = (int) (viewWidth * aspectRatio);
                // A zero view width, or a height that truncates to zero, cannot make a bitmap, so
                // the source is kept.
                if (targetHeight != 0 && viewWidth != 0) {
                    Bitmap result = Bitmap.createScaledBitmap(source, viewWidth, targetHeight, false);
                    if (result != source) {
                        // Same bitmap is returned if sizes are the same
                        source.recycle();
                    }
                    return result;
                } else {
                    return source;
                }
            }

            @Override
            public String key() {
                // Picasso keys its cache of transformed results by this string, which here is just
                // the final address.
                return "" + finalUrl;
            }
        };
        // The same drawable serves as placeholder while loading and as the image on error.
        Picasso.with(imageView.getContext()).load(finalUrl) .error(R.mipmap.logo_zhanwei)
                .placeholder(R.mipmap.logo_zhanwei)
                .transform(transformation).into(imageView);
    }
}
