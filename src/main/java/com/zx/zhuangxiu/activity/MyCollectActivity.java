/*
 * Shows the collected posts in a RecyclerView whose adapter starts empty and is refilled by load.
 * delete posts the adapter's selected items as a JSON body to the uncollect address. On a result
 * of 1 it reloads from the server and leaves edit mode; otherwise it shows the server's message.
 * load runs on create and after each successful delete, and it ignores results other than 1
 * without telling the user.
 */
package com.zx.zhuangxiu.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zx.zhuangxiu.Constants;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.anew.model.MyReportData;
import com.zx.zhuangxiu.ali.MyPostListAdapter;
import com.zx.zhuangxiu.model.PostListData;
import com.zx.zhuangxiu.utils.ToastUtil;

import java.util.ArrayList;

import okhttp3.RequestBody;

/**
 * The posts the signed-in user collected. 编辑 shows a box on each row; 删除 uncollects the ticked posts.
 */
public class MyCollectActivity extends AppCompatActivity {

    private MyPostListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        findViewById(R.id.collect_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.collect_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created empty up front, so taps on edit or delete before the first load
        // still have an adapter to act on.
        adapter = new MyPostListAdapter(this, new ArrayList<>());
        list.setAdapter(adapter);
        findViewById(R.id.collect_edit).setOnClickListener(v -> adapter.setiSEdit(true));
        findViewById(R.id.collect_delete).setOnClickListener(v -> delete());
        load();
    }

    private void load() {
        OkHttpUtils.get(URLS.getCollectPosts(), new OkHttpUtils.ResultCallback<PostListData>() {
            @Override
            public void onSuccess(PostListData response) {
                if (response.getResult() == 1) {
                    adapter.updateData(response.getData());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShort(MyCollectActivity.this, e.getMessage());
            }
        });
    }

    private void delete() {
        // Gson writes whatever getSelected() returns as JSON; nothing here checks for an empty
        // selection before sending.
        RequestBody body = RequestBody.create(Constants.JSON, new Gson().toJson(adapter.getSelected()));
        OkHttpUtils.post(URLS.deleshoucahngPostIds(), body, new OkHttpUtils.ResultCallback<MyReportData>() {
            @Override
            public void onSuccess(MyReportData response) {
                if (response.result == 1) {
                    // load is asynchronous, so exitEdit runs first and the old rows stay visible
                    // until the new list arrives.
                    load();
                    adapter.exitEdit();
                } else {
                    ToastUtil.showShort(MyCollectActivity.this, response.msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShort(MyCollectActivity.this, e.getMessage());
            }
        });
    }
}
