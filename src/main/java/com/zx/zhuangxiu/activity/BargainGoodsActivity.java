/*
 * Shows the bargain goods in a vertical RecyclerView and requests the list once on create. A
 * result of 1 fills the list with an adapter over the returned data. Any other result shows the
 * server's message, and a network or parse failure shows the exception's message. Nothing reloads
 * the list afterwards.
 */
package com.zx.zhuangxiu.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.adapter.FoundBargainGoodsListViewAdapter;
import com.zx.zhuangxiu.model.BarGainGoods;
import com.zx.zhuangxiu.utils.ToastUtil;

/**
 * The bargain goods (the home page's 免费领), each with its 发起砍价 button.
 */
public class BargainGoodsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_goods);
        findViewById(R.id.bargain_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.bargain_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // OkHttpUtils delivers both callbacks on the main thread, so they may touch views
        // directly.
        OkHttpUtils.get(URLS.getBargainGoodsList(), new OkHttpUtils.ResultCallback<BarGainGoods>() {
            @Override
            public void onSuccess(BarGainGoods response) {
                if (response.getResult() == 1) {
                    // The adapter is set only when data arrives, so the list stays empty until
                    // then.
                    list.setAdapter(new FoundBargainGoodsListViewAdapter(BargainGoodsActivity.this, response.getData()));
                } else {
                    ToastUtil.showShort(BargainGoodsActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShort(BargainGoodsActivity.this, e.getMessage());
            }
        });
    }
}
