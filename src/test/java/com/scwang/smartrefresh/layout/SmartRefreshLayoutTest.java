package com.scwang.smartrefresh.layout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutTest {

    @Test
    public void pullRefreshesAndScrollingToTheEndLoadsMoreOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setHeight(100);
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 50;
            }
        });
        layout.addView(list);
        activity.setContentView(layout);
        List<String> calls = new ArrayList<>();
        layout.setOnRefreshListener(refreshLayout -> calls.add("refresh"));
        layout.setOnLoadMoreListener(refreshLayout -> calls.add("more"));
        idle();

        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {10, 60, 600, 600};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 50, ys[i], 0));
        }
        idle();
        assertEquals(List.of("refresh"), calls);
        layout.finishRefresh();

        list.scrollBy(0, 100000);
        list.scrollBy(0, -300);
        list.scrollBy(0, 300);
        idle();
        assertEquals(List.of("refresh", "more"), calls);
        layout.finishLoadMore();
        list.scrollBy(0, -300);
        list.scrollBy(0, 300);
        assertEquals(List.of("refresh", "more", "more"), calls);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
