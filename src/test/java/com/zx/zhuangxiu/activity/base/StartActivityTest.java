/*
 * Runs the splash screen's countdown in real time and records each text the timer shows, then
 * checks that it finishes and starts PhoneLoginActivity.
 */
package com.zx.zhuangxiu.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void splashCountsDownThenOpensSignIn() throws Exception {
        // The activity is only created, so the watcher is attached before start lets the countdown
        // run.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).create();
        StartActivity activity = controller.get();
        TextView time = activity.findViewById(R.id.start_time);
        List<String> shown = new ArrayList<>();
        // The text shown before any change, 5s, is the first entry.
        shown.add(time.getText().toString());
        time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        // The rest of the lifecycle is run only after the watcher is in place, so no change is
        // missed.
        controller.start().resume().visible();
        // the countdown runs on a java.util.Timer thread in real time and posts to the main looper
        long end = System.currentTimeMillis() + 10000;
        // The loop sleeps 50 ms and idles the main looper each turn so the timer's posted updates
        // run; it stops when the screen finishes or after 10 seconds.
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The exact list also requires that no text such as 0s is shown and no step is repeated.
        assertEquals(List.of("5s", "4s", "3s", "2s", "1s"), shown);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
