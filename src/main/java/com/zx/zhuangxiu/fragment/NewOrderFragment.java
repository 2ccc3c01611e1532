/*
 * Lists the current user's orders of one type in a ListView, with the type read from the "type"
 * argument. Orders are fetched on every resume and every pull-to-refresh. mlist is the adapter's
 * backing list: each successful response empties it, and it is filled again only when the result
 * is 1 and data is present. A failed request only ends the refresh animation and keeps the rows
 * already shown.
 */
package com.zx.zhuangxiu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.adapter.NewOrderFragmentListViewAdapter;
import com.zx.zhuangxiu.model.MyOrderBean;

import java.util.ArrayList;
import java.util.List;

public class NewOrderFragment extends Fragment {
    private ListView mListView;
    private SmartRefreshLayout mRefresh;
    private int typeid;
    private NewOrderFragmentListViewAdapter mFuWuListViewAdapter;
    private List<MyOrderBean.DataBean> mlist = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_order_fragment, container, false);
        // Arguments must be set before the view is created: without them getArguments returns null
        // and this throws, and a missing "type" key gives 0.
        typeid = getArguments().getInt("type");
        initView(view);
        return view;
    }

    private void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.service_fragment_listview);
        mRefresh = view.findViewById(R.id.refresh);
        mRefresh.setRefreshHeader(new ClassicsHeader(getActivity()).setEnableLastTime(true));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getListInfo();
            }
        });
        // The adapter gets the same list object that getListInfo clears and refills.
        mFuWuListViewAdapter = new NewOrderFragmentListViewAdapter(getActivity(), mlist);
        mListView.setAdapter(mFuWuListViewAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than once in onCreateView also reloads after returning from another
        // screen.
        getListInfo();
    }

    private void getListInfo() {
        OkHttpUtils.get(URLS.MyOrder(URLS.getUser_id(), typeid),
                new OkHttpUtils.ResultCallback<MyOrderBean>() {
                    @Override
                    public void onSuccess(MyOrderBean response) {
                        // Clearing and notifying before the result check means a response with a
                        // result other than 1, or with null data, leaves an empty list instead of
                        // the old orders.
                        mlist.clear();
                        mFuWuListViewAdapter.notifyDataSetChanged();
                        if(mRefresh != null){
                            mRefresh.finishRefresh();
                        }
                        if (response.getResult() == 1) {
                            if (response.getData() != null) {
                                mlist.addAll(response.getData());
                                // setData receives mlist itself, the same object the adapter was
                                // built with.
                                mFuWuListViewAdapter.setData(mlist);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if(mRefresh != null){
                            mRefresh.finishRefresh();
                        }
                    }
                });
    }
}
