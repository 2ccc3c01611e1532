/*
 * Shows a list of invite details with a running total. onCreate wires the back button and a
 * pull-to-refresh list, then fetches the data once, and each pull-down repeats the same fetch.
 * getMingXiInfo issues a GET to URLS.InviteDetail. On a result code of 1 it replaces the contents
 * of jinEMxTwoList, rebuilds the adapter and shows the count; any other code shows the server's
 * message. Success and failure both end the refresh spinner.
 */
package com.zx.zhuangxiu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.adapter.InviteDetailAdapter;
import com.zx.zhuangxiu.model.InviteDetailBean;

import java.util.ArrayList;
import java.util.List;

public class InviteDetailActivity extends AppCompatActivity {

    private TextView mingxi_back;
    private SmartRefreshLayout mRefresh;
    private ListView mMingxiListview;
    /**
     * Backing list for the adapter; it is cleared and refilled on each successful load, so
     * repeated refreshes do not duplicate rows.
     */
    private List<InviteDetailBean.DataBean> jinEMxTwoList = new ArrayList<>();
    private InviteDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_detail);

        initView();

        getMingXiInfo();
    }

    private void initView() {
        mMingxiListview = (ListView) findViewById(R.id.mingxi_listview);
        mingxi_back = (TextView) findViewById(R.id.mingxi_back);
        mingxi_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 下拉刷新控件
        mRefresh = findViewById(R.id.refresh);
        // setEnableLastTime(true) makes the header show when the last refresh happened.
        mRefresh.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMingXiInfo();
            }
        });
    }

    // 查看邀请详情
    private void getMingXiInfo() {

        OkHttpUtils.get(URLS.InviteDetail(), new OkHttpUtils.ResultCallback<InviteDetailBean>() {
            @Override
            public void onSuccess(InviteDetailBean band) {
                // The spinner is stopped before the result code is checked, so it also ends when
                // the result is not 1.
                if (mRefresh != null) {
                    mRefresh.finishRefresh(); // 刷新结束
                }


                if (band.getResult() == 1) {
                    jinEMxTwoList.clear();
                    List<InviteDetailBean.DataBean> list = band.getData();


                    // The total is taken from the list size after the refill; for example, 3
                    // returned entries give "总计：3人".
                    jinEMxTwoList.addAll(list);
                    adapter = new InviteDetailAdapter(InviteDetailActivity.this, jinEMxTwoList);
                    mMingxiListview.setAdapter(adapter);
                    TextView view = findViewById(R.id.tv_total);
                    view.setText("总计："+jinEMxTwoList.size()+"人");
                }else {
                    Toast.makeText(InviteDetailActivity.this, band.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A toast appears only when the exception has a non-empty message; otherwise the
                // only visible effect is the spinner stopping.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Toast.makeText(InviteDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                if (mRefresh != null) {
                    mRefresh.finishRefresh(); // 刷新结束
                }
            }
        });

    }
}
