/*
 * Shows a list of pictures as swipeable pages, opening at a chosen page. Callers use actionStart,
 * which puts the list and start index into the Intent under the two key constants, and onCreate
 * reads them back for a pager adapter.
 */
package com.zx.zhuangxiu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.databinding.ActivityPictureViewerBinding;

import java.util.ArrayList;

/**
 * 多图播放界面
 */

public class MulitiImageActivity extends AppCompatActivity {

    /**
     * Extra keys written by actionStart and read in onCreate, so both sides must use these same
     * constants.
     */
    public static final String PICTUER_LIST = "pictuer_list";
    public static final String PICTUER_POSTION = "pictuer_postion";
    private ActivityPictureViewerBinding binding;
    private PictureViewerAdapter pageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent status bar with layout-fullscreen flags lets pictures draw behind the
        // status bar, and setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        ArrayList<Picture> pictuerList = (ArrayList<Picture>) getIntent().getSerializableExtra(PICTUER_LIST);
        Log.e("qqq", "onCreate: " + (pictuerList == null ? null : pictuerList.size()));
        // Opens on the first page when no position was passed.
        int position = getIntent().getIntExtra(PICTUER_POSTION, 0);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_picture_viewer);
        pageAdapter = new PictureViewerAdapter(getSupportFragmentManager(), pictuerList);
        binding.vpPicture.setAdapter(pageAdapter);
        // Runs after setAdapter, because the pager needs its pages before it can jump to one.
        binding.vpPicture.setCurrentItem(position);
    }

    public static void actionStart(Context context, ArrayList<Picture> pictuerList, int position) {
        Intent intent = new Intent(context, MulitiImageActivity.class);
        intent.putExtra(PICTUER_LIST, pictuerList);
        intent.putExtra(PICTUER_POSTION, position);
        context.startActivity(intent);
    }


}
