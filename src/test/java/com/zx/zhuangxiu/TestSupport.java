package com.zx.zhuangxiu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.preference.PreferenceManager;

import com.zx.zhuangxiu.server.BackendServer;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the backend stand-in, a signed-in user, and waiting for answers on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend stand-in with its seed state and signs in the seed's user 1. */
    public static BackendServer startServerSignedIn() throws Exception {
        BackendServer server = BackendServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(URLS.USER_ID, 1).putString(URLS.USER_PHONE, "13800000001").commit();
        Constants.userId = 1;
        return server;
    }

    /** A pull-down gesture on a pull-to-refresh layout. */
    public static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {10, 60, 600, 600};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 50, ys[i], 0));
        }
    }

    /** Scrolls a list to its end, as a user's swipe would. */
    public static void scrollToEnd(View list) {
        list.scrollBy(0, 100000);
    }

    /** Runs the main looper until the condition holds; fails after 5 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // the looper's clock moves with the wait, so frames lay out the views that answers fill
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 5 s");
            }
            Thread.sleep(20);
        }
    }
}
