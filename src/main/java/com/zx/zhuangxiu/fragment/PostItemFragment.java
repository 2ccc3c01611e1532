/*
 * Lists posts of one type in a ListView, with the type read from the "type" argument. Posts are
 * requested on every resume and every pull-to-refresh. Each successful response empties mlist and
 * hands the refilled list to PostItemListAdapter through updateData, but only when the result is 1
 * and data is present. A failed request only stops the refresh header.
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
import com.zx.zhuangxiu.adapter.PostItemListAdapter;
import com.zx.zhuangxiu.model.PostListData;

import java.util.ArrayList;
import java.util.List;

public class PostItemFragment extends Fragment {
    private ListView mListView;
    private SmartRefreshLayout mRefresh;
    private int typeid;
    private PostItemListAdapter postItemAdapter;
    private List<PostListData.DataBean> mlist = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_item_fragment, container, false);
        // Arguments must be set before the view is created; without them getArguments returns null
        // and this throws, and a missing key gives type 0.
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
        // The adapter is built without a list and only sees rows through updateData.
        postItemAdapter = new PostItemListAdapter(getActivity());
        mListView.setAdapter(postItemAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getListInfo();
    }

    private void getListInfo() {
        // typeid picks which posts the server returns for this page.
        OkHttpUtils.get(URLS.getPostListData(typeid),

                new OkHttpUtils.ResultCallback<PostListData>() {
                    @Override
                    public void onSuccess(PostListData response) {
                        // The list is emptied before the result check, but the adapter receives it
                        // only when the result is 1 and data is non-null.
                        mlist.clear();
                        if(mRefresh != null){
                            mRefresh.finishRefresh();
                        }
                        if (response.getResult() == 1) {
                            if (response.getData() != null) {
                                mlist.addAll(response.getData());
                                postItemAdapter.updateData(mlist);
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
