/*
 * Loads the signed-in user's bargains once on create into a ListView. A result of 1 sets an
 * adapter over the data; any other result shows the server's message. A network or parse failure
 * shows the exception's message. It parses the same BarGainGoods type as the bargain goods screen,
 * from an address that carries the user id.
 */
package com.zx.zhuangxiu.activity;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.adapter.FoundMyBargainGoodsListViewAdapter;
import com.zx.zhuangxiu.model.BarGainGoods;
import com.zx.zhuangxiu.utils.ToastUtil;

/**
 * The signed-in user's bargains, each acting by its status.
 */
public class MyBargainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bargain);
        findViewById(R.id.bargain_back).setOnClickListener(v -> finish());
        ListView list = findViewById(R.id.bargain_list);
        // The address embeds the stored user id, which is 0 before sign-in.
        OkHttpUtils.get(URLS.getMyBargainGoods(), new OkHttpUtils.ResultCallback<BarGainGoods>() {
            @Override
            public void onSuccess(BarGainGoods response) {
                if (response.getResult() == 1) {
                    // The adapter is created only when data arrives, so the list is empty until
                    // then.
                    list.setAdapter(new FoundMyBargainGoodsListViewAdapter(MyBargainActivity.this, response.getData()));
                } else {
                    ToastUtil.showShort(MyBargainActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShort(MyBargainActivity.this, e.getMessage());
            }
        });
    }
}
