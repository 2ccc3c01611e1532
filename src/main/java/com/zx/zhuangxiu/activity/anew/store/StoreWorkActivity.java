package com.zx.zhuangxiu.activity.anew.store;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.anew.store.adatper.StoreListAdapter;
import com.zx.zhuangxiu.activity.anew.store.bean.StoreWorkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of store work posts, shown in a RecyclerView. Pull-to-refresh reloads page 1, and
 * load-more asks for the next page.
 */
public class StoreWorkActivity extends AppCompatActivity implements View.OnClickListener {

    private SmartRefreshLayout mRefresh;
    private StoreListAdapter adapter; //安卓适配器
    /**
     * Page number sent with the list request. It starts at 1, is reset to 1 on refresh and is
     * increased by one before each load-more request.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_work); //布局
        initView();
    }

    private void initView() {
        findViewById(R.id.store_work_back).setOnClickListener(StoreWorkActivity.this); //监听事件 返回键

        mRefresh=findViewById(R.id.store_work_refresh); //刷新控件
        RecyclerView mListView=findViewById(R.id.store_listview); //布局
        mListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets its own empty list. No list field is kept here, so the items live only
        // in the adapter.
        adapter=new StoreListAdapter(StoreWorkActivity.this, new ArrayList<>(),R.layout.item_store_work);
        mListView.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                getWorkInfo();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increased before the request; a failed request takes it back, so the next
                // load-more asks for the same page again.
                page+=1;
                getWorkInfo();
            }
        });
        // First load of page 1, run after both listeners are attached.
        getWorkInfo();
    }
    private void getWorkInfo() {
        OkHttpUtils.get(URLS.getStoreWorkList(page), new OkHttpUtils.ResultCallback<StoreWorkBean>() {
            @Override
            public void onSuccess(StoreWorkBean response) {
                // Both indicators are finished in both callbacks, so they stop after every
                // request.
                if (mRefresh!=null){
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                }
                // Only a result of 1 counts as data. Any other value shows a toast and leaves the
                // adapter unchanged.
                if (response.getResult()==1){
                    StoreWorkBean.DataDTO data=response.getData();
                    // Local list with this page's items; a later page gets the rows so far in front.
                    List< StoreWorkBean.DataDTO.DataDetailDTO> list = data.getData(); //获取 api 里面的列表数据
                    // Both adapter calls receive the same page list object.
                    if (page>1) list.addAll(0, adapter.data);
                    adapter.updateData(list); //重新加载原来的内容数据
                    adapter.setData(list);
                }else {
                    Toast.makeText(StoreWorkActivity.this,"很抱歉，找工作暂无数据！",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Exception e) {
                // Failure shows no message, the adapter stays as it was and a failed load-more
                // takes its page back.
                if (page>1) page-=1;
                if (mRefresh!=null){
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        //监听事件
        if (v.getId()==R.id.store_work_back){
           //点击返回按钮
            StoreWorkActivity.this.finish();
        }
    }
}
