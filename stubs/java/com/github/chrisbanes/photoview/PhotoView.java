// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x, not served): an ImageView that layouts can
// name; the zoom is done by the PhotoViewAttacher that the app puts on it.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
