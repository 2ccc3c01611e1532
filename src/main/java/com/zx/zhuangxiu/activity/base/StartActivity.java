/*
 * Splash screen that counts down and then opens the phone login screen. A Timer thread ticks every
 * second and posts to a main-thread Handler. Message 1 refreshes the label; message 2 stops the
 * timer and switches screens. onDestroy cancels the timer and clears the handler so late ticks
 * post nothing.
 */
package com.zx.zhuangxiu.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.PhoneLoginActivity;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends AppCompatActivity {

    private TimerTask task;
    private int time = 5;
    private Timer timer;
    private TextView start_time;

    /**
     * Created in a field initializer on the main thread, so messages run where views may be
     * touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    start_time.setText(time + "s");
                    break;
                case 2:
                    // Stopping the timer first keeps later ticks from posting another 2 and
                    // opening login twice.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (task != null) {
                        task.cancel();
                        task = null;
                    }
                    Intent intent = new Intent();
                    intent.setClass(StartActivity.this, PhoneLoginActivity.class);
                    startActivity(intent);
                    // Finishing removes the splash, so Back does not return to it.
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        start_time = findViewById(R.id.start_time);
        start_time.setText(time + "s");
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // onDestroy may clear the handler while a tick runs on the timer thread
                Handler h = handler;
                if (h == null) {
                    return;
                }
                // The label starts at 5s. Ticks at 0, 1, 2 and 3 seconds show 4s, 3s, 2s and 1s.
                // The tick at 4 seconds finds time at 1 and sends 2, so login opens after about
                // four seconds.
                if (time > 1) {
                    time--;
                    h.sendEmptyMessage(1);
                } else {
                    h.sendEmptyMessage(2);
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }
        handler = null;
    }
}
