/*
 * A SeekBar that starts a drag only when the finger lands on the thumb; a touch elsewhere on the
 * track does not make the progress jump.
 */
package com.zx.zhuangxiu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerificationSeekBar extends SeekBar {

    public VerificationSeekBar(Context context) {
        super(context);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && getThumb() != null) {
            Rect bounds = getThumb().getBounds();
            // Moves the touch into the frame of the thumb's bounds, which are shifted by the left
            // padding and the thumb offset.
            float x = event.getX() - getPaddingLeft() + getThumbOffset();
            if (x < bounds.left || x > bounds.right) {
                // Returning false on ACTION_DOWN means the rest of that gesture is not delivered,
                // so the whole touch is ignored.
                return false;
            }
        }
        return super.onTouchEvent(event);
    }
}
