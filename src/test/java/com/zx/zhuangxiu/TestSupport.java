package com.zx.zhuangxiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.preference.PreferenceManager;

import com.zx.zhuangxiu.server.BackendServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: the backend stand-in, a signed-in user, and waiting for answers on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend stand-in with its seed state and signs in the seed's user 1. */
    public static BackendServer startServerSignedIn() throws Exception {
        BackendServer server = BackendServer.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(URLS.USER_ID, 1).putString(URLS.USER_PHONE, "13800000001")
                .putString(URLS.USER_IM_PASSWORD, server.imPassword(1)).commit();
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

    /** Runs a step whose requests find the server's port closed. */
    public static void offline(Runnable step) {
        String server = System.getProperty(URLS.SERVER);
        System.setProperty(URLS.SERVER, "http://127.0.0.1:1");
        step.run();
        System.setProperty(URLS.SERVER, server);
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

    /** Screens a test opens, destroyed after it, so that none goes on listening into the next test. */
    public static class Screens extends ExternalResource {
        private final List<ActivityController<?>> opened = new ArrayList<>();

        public <T extends Activity> T open(Class<T> screen, Intent intent) {
            ActivityController<T> controller = Robolectric.buildActivity(screen,
                    intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
            opened.add(controller);
            return controller.get();
        }

        @Override
        protected void after() {
            for (ActivityController<?> screen : opened) {
                screen.pause().stop().destroy();
            }
        }
    }

    public static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Chooses the wallet in the pay-type dialog and confirms it twice, as a user would. */
    public static void payFromWallet() throws InterruptedException {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.qianbaozhifu) != null;
        });
        assertTrue(dialog().findViewById(R.id.qianbaozhifu).isEnabled());
        click(dialog(), R.id.qianbaozhifu);
        click(dialog(), R.id.kefu_dialog_hujiao);
        assertEquals("确定使用钱包支付吗？", text(dialog(), R.id.score_message));
        click(dialog(), R.id.kefu_dialog_hujiao);
        waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
