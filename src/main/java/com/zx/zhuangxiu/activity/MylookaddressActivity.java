/*
 * Lists the user's addresses (type 1 of the address endpoint) through a generic adapter bound to
 * item_address. Each row shows the name, phone and full address, plus a default marker when the
 * status is 1. The click handler reads the tapped row from addresses by position.
 */
package com.zx.zhuangxiu.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.anew.shop.CurrentAddressManager;
import com.zx.zhuangxiu.model.JiiesuandizhiBean;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

/**
 * The user's delivery addresses. Tapping one makes it the current address, which the screens
 * listening to CurrentAddressManager take up, and closes the list.
 */
public class MylookaddressActivity extends AppCompatActivity {

    /**
     * Final, because the adapter is constructed over this list instance.
     */
    private final List<JiiesuandizhiBean.DataBean> addresses = new ArrayList<>();
    private BaseRecycleAdapter<JiiesuandizhiBean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylookaddress);
        findViewById(R.id.address_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.address_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecycleAdapter<JiiesuandizhiBean.DataBean>(this, addresses, R.layout.item_address) {
            @Override
            protected void convert(Context context, BaseViewHolder holder, JiiesuandizhiBean.DataBean address) {
                holder.setText(R.id.address_name, address.getName());
                holder.setText(R.id.address_tele, address.getTele());
                holder.setText(R.id.address_detail, address.getDetaladdress());
                // GONE rather than INVISIBLE, so non-default rows leave no gap. It is set both
                // ways because row holders are reused.
                holder.getView(R.id.address_default).setVisibility(address.getStatus() == 1 ? View.VISIBLE : View.GONE);
            }
        };
        adapter.setOnItemClickListener((view, position) -> {
            // The choice goes to the shared CurrentAddressManager before finish, so listening
            // screens have it as this one closes.
            CurrentAddressManager.getInstance().setCurrentAddress(addresses.get(position));
            finish();
        });
        list.setAdapter(adapter);
        load();
    }

    private void load() {
        // Uses the stored user id and address type 1.
        OkHttpUtils.get(URLS.jiesuandizhi(URLS.getUser_id(), 1), new OkHttpUtils.ResultCallback<JiiesuandizhiBean>() {
            @Override
            public void onSuccess(JiiesuandizhiBean response) {
                // A null data list is skipped, leaving the rows as they were.
                if (response.getResult() == 1 && response.getData() != null) {
                    adapter.updateData(response.getData());
                }
            }

            // Failures are ignored without a message; the list keeps its current rows.
            @Override
            public void onFailure(Exception e) {
            }
        });
    }
}
