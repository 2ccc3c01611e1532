package com.zx.zhuangxiu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zx.zhuangxiu.activity.PhoneLoginActivity;
import com.zx.zhuangxiu.activity.base.StartActivity;
import com.zx.zhuangxiu.server.BackendServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts the backend stand-in, launches StartActivity in its host, Robolectric,
 * lets the clock run and prints what the activity on top shows, each time that changes. Given a phone
 * (-Dphone=...), it types it into the sign-in screen and taps the button, as a user would.
 */
public class StartLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {

        @Test
        public void run() throws Exception {
            BackendServer.start();
            // a first screen loads the host's view classes, so the splash's clock is not kept waiting
            Robolectric.buildActivity(Activity.class).setup().get().finish();
            ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).create();
            Activity top = start.get();
            String last = print(top, "");
            start.start().resume().visible();
            String phone = System.getProperty("phone", "");
            long end = System.currentTimeMillis() + 15000; // long enough for a busy machine to reach the home screen
            while (System.currentTimeMillis() < end) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(top).getNextStartedActivity();
                if (next != null) {
                    top = Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                            .setup().get();
                }
                last = print(top, last);
                if (!phone.isEmpty() && top instanceof PhoneLoginActivity && !top.isFinishing()) {
                    ((EditText) top.findViewById(R.id.login_phone)).setText(phone);
                    top.findViewById(R.id.login_button).performClick();
                    phone = "";
                }
            }
        }

        private static String print(Activity top, String last) {
            List<String> texts = new ArrayList<>();
            collect(top.getWindow().getDecorView(), texts);
            String screen = top.getClass().getSimpleName() + ": " + String.join(" | ", texts);
            if (!screen.equals(last)) {
                System.out.println(screen);
            }
            return screen;
        }

        private static void collect(View view, List<String> texts) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
