/*
 * Shows a paged list of cash-out records fetched over HTTP, with pull-to-refresh and load-more.
 * The shared page field drives both gestures: refresh resets it to 1, load-more increments it, and
 * getCashList requests that page. On reply, page 1 goes to the adapter's updateData and later
 * pages go to addAll. A rejected or failed reply steps a load-more page back and closes both
 * refresh indicators. The back button finishes the activity.
 */
package com.zx.zhuangxiu.activity.anew.charge;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;

import java.util.ArrayList;
import java.util.List;

public class CashOutActivity extends AppCompatActivity implements View.OnClickListener {
    private SmartRefreshLayout mRefresh;
    private CashOutListAdapter adapter;
    /**
     * Page to request next; it starts at 1, so the first load from onCreate goes through the same
     * updateData branch as a pull-to-refresh.
     */
    int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out);
        findViewById(R.id.cash_back).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.cash_recyclerview);
        mRefresh = findViewById(R.id.cash_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is kept in a field so the network callback can
        // feed it rows.
        recyclerView.setAdapter(adapter = new CashOutListAdapter(this, new ArrayList<>(), R.layout.item_cash_list));
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getCashList();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getCashList();
            }
        });
        getCashList();

    }
    private void getCashList(){
        OkHttpUtils.get(URLS.getCashList(page), new OkHttpUtils.ResultCallback<ItemCashBean>() {
            @Override
            public void onSuccess(ItemCashBean response) {
                // Only a result of 1 counts as success; any other value is routed to onFailure,
                // which does not read its exception, so null is passed.
                if(response.getResult()==1){
                    List<ItemCashBean.DetailDTO.DataDTO> data = response.getData().getData();
                    // page is read when the reply arrives, so page 1 ends the refresh indicator
                    // and later pages end load-more, e.g. the second load-more has page 3 and goes
                    // to addAll.
                    if(page==1){
                        mRefresh.finishRefresh();
                        adapter.updateData(data);
                    }else{
                        mRefresh.finishLoadMore();
                        adapter.addAll(data);
                    }

                } else {
                    onFailure(null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
                Toast.makeText(CashOutActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cash_back:
                finish();
                break;
        }
    }
}
