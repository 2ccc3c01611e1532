/*
 * Builds the bottom tab row at runtime, with one equal-width TextView per title, and switches
 * fragments inside home_container. select adds a tab's fragment the first time it is chosen and
 * afterwards only shows and hides it, so each tab keeps its state. The tag "tab" + index ties the
 * titles, fragment classes and tab views together by position. Static helpers check and request
 * the camera permission.
 */
package com.zx.zhuangxiu.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.fragment.HomePageFragment;
import com.zx.zhuangxiu.fragment.IMEaseConversationListFragment;
import com.zx.zhuangxiu.fragment.MineFragment;
import com.zx.zhuangxiu.fragment.PostFragment;

/**
 * The main screen: the app's top-level fragments as tabs, chosen in the row at the bottom.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * The request code sent with the camera request; the result returns to the asking activity's
     * onRequestPermissionsResult with this code.
     */
    private static final int REQUEST_CAMERA = 1;

    /** The tabs in the order shown: title and fragment. */
    private static final int[] TAB_TITLES = {R.string.tab_home, R.string.tab_post, R.string.tab_message,
            R.string.tab_mine};
    /**
     * Must match TAB_TITLES in length and order. select walks this array and casts
     * tabs.getChildAt(i), and a missing tab view there would fail on a null.
     */
    private static final Class<?>[] TAB_FRAGMENTS = {HomePageFragment.class, PostFragment.class,
            IMEaseConversationListFragment.class, MineFragment.class};

    private LinearLayout tabs;

    public static boolean hasCameraPersmisson(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the camera permission only; the outcome arrives later through the activity's
     * permission callback.
     */
    public static void initCameraPersion(AppCompatActivity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tabs = findViewById(R.id.home_tabs);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(TAB_TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> select(index));
            // A width of 0 with weight 1 splits the row evenly among the tabs.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Shows the home tab on every create. After recreation, the fragment manager has already
        // restored the tab fragments by tag, so select shows tab0 and hides the rest instead of
        // adding duplicates.
        select(0);
    }

    private void select(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_FRAGMENTS.length; i++) {
            Fragment fragment = manager.findFragmentByTag("tab" + i);
            if (i != index) {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            } else if (fragment == null) {
                // Created by class name through the fragment factory, the same way restored
                // fragments are created.
                transaction.add(R.id.home_container, manager.getFragmentFactory()
                        .instantiate(getClassLoader(), TAB_FRAGMENTS[i].getName()), "tab" + i);
            } else {
                transaction.show(fragment);
            }
            ((TextView) tabs.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.colorAccent : R.color.tab_text));
        }
        // commitNow applies the change at once, so an immediate second tap finds the newly added
        // fragment by tag instead of adding another one.
        transaction.commitNow();
    }
}
