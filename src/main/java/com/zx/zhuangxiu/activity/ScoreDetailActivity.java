/*
 * Loads the user's points records once in onCreate and lists them through ScoreDetailAdapter. The
 * adapter and this activity share mList, which is refilled in place when the server answers.
 */
package com.zx.zhuangxiu.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.adapter.ScoreDetailAdapter;
import com.zx.zhuangxiu.model.ScoreDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's points records.
 */
public class ScoreDetailActivity extends AppCompatActivity {

    /**
     * The adapter is built over this exact list, so it is cleared and refilled rather than
     * replaced. A new list would not reach the adapter.
     */
    private final List<ScoreDetailBean.DataBean> mList = new ArrayList<>();
    private ScoreDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail);
        findViewById(R.id.score_detail_back).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.score_detail_list);
        adapter = new ScoreDetailAdapter(this, mList);
        listView.setAdapter(adapter);
        getScoreDetail();
    }

    private void getScoreDetail() {
        OkHttpUtils.get(URLS.scoreDetail(), new OkHttpUtils.ResultCallback<ScoreDetailBean>() {
            @Override
            public void onSuccess(ScoreDetailBean response) {
                // A result of 1 means success. Any other result shows the server's msg and leaves
                // the old rows in place.
                if (response.getResult() == 1) {
                    mList.clear();
                    mList.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(ScoreDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A request failure shows a fixed message instead of the exception text.
                Toast.makeText(ScoreDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
