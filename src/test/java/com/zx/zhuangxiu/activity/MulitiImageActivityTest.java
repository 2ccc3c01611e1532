/*
 * Opens MulitiImageActivity on a list of three pictures at position 1. It checks that each picture
 * loads, whether given as a relative path or an absolute URL, and is scaled to the display width.
 * It then checks that a double tap doubles the zoom, a second double tap restores it, and a single
 * tap closes the viewer. Pages are found by their laid-out position relative to the pager's
 * scroll, because the pager's children are not kept in item order.
 */
package com.zx.zhuangxiu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MulitiImageActivityTest {

    @Test
    public void opensAtTheGivenPictureLoadsEachFromThePhotoServerAndZooms() throws Exception {
        TestSupport.startServerSignedIn();
        // Mixes two relative paths with one absolute URL, so both ways of naming a picture are
        // loaded.
        ArrayList<Picture> pictures = new ArrayList<>(List.of(new Picture("/images/post/1a.png"),
                new Picture("http://www.photo-server.example/images/post/1b.png"), new Picture("/images/post/2a.png")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MulitiImageActivity.class)
                .putExtra(MulitiImageActivity.PICTUER_LIST, pictures).putExtra(MulitiImageActivity.PICTUER_POSTION, 1);
        MulitiImageActivity viewer = Robolectric.buildActivity(MulitiImageActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.vp_picture);

        // pictures are scaled to the display's width, 320 px: 4x2 -> 320x160, 2x4 -> 320x640, 3x3 -> 320x320
        TestSupport.waitUntil(() -> size(photo(pager, 1)).equals("320x640") && size(photo(pager, 0)).equals("320x160"));
        // Without smooth scrolling, the jump to page 2 lays that page out on the next frames that
        // waitUntil runs.
        pager.setCurrentItem(2, false);
        TestSupport.waitUntil(() -> size(photo(pager, 2)).equals("320x320"));

        ImageView photo = photo(pager, 2);
        // The fitted scale is read before any tap, and both zoom checks are relative to it.
        float fitted = scale(photo);
        doubleTap(photo);
        assertEquals(2 * fitted, scale(photo), 0.001f);
        doubleTap(photo);
        assertEquals(fitted, scale(photo), 0.001f);
        // A single tap, then 400 ms of looper time, so any delayed tap handling runs before the
        // viewer is checked for finishing.
        tap(photo, SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(viewer.isFinishing());
    }

    /** The photo on the page of the given position, once the pager has laid it out. */
    private static ImageView photo(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A page for a position sits (position - current) widths from the scrolled origin.
            // With current item 1 and width 320, position 0 is the page whose left minus scrollX
            // is -320.
            if (page.getLeft() - pager.getScrollX() == (position - pager.getCurrentItem()) * pager.getWidth()) {
                return page.findViewById(R.id.pv_view);
            }
        }
        // Null until the pager has laid out that page; size turns it into "" so waitUntil keeps
        // polling.
        return null;
    }

    private static String size(ImageView photo) {
        Drawable drawable = photo == null ? null : photo.getDrawable();
        return drawable == null ? "" : drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight();
    }

    private static float scale(ImageView photo) {
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        // MSCALE_X is the horizontal scale of the image matrix, which the zoom changes.
        return values[Matrix.MSCALE_X];
    }

    private static void doubleTap(View view) {
        long time = SystemClock.uptimeMillis();
        tap(view, time);
        // The second tap starts 100 ms after the first, inside the platform's double-tap timeout,
        // so the pair counts as a double tap.
        tap(view, time + 100);
    }

    private static void tap(View view, long time) {
        // Touches at (100, 100), inside the photo, with each tap's up coming 10 ms after its down.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
