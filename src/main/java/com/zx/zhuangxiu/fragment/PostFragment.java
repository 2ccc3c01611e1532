/*
 * Hosts two post tabs in a NoScrollViewPager, plus a button that opens PostEditActivity. The tab
 * ids and titles in mList go to PostFragmentAdapter together with the child fragment manager, so
 * the pages belong to this fragment.
 */
package com.zx.zhuangxiu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.anew.PostEditActivity;
import com.zx.zhuangxiu.adapter.PostFragmentAdapter;
import com.zx.zhuangxiu.model.NewOrderTypeBean;
import com.zx.zhuangxiu.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class PostFragment extends Fragment {
    private TabLayout mGoodsTab;
    private NoScrollViewPager goodsViewPager;
    private final List<NewOrderTypeBean> mList = new ArrayList<>();


    /**
     * Returns a fragment whose argument bundle is empty.
     */
    public static PostFragment newInstance(String param1, String param2) {
        PostFragment fragment = new PostFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_post, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The add button opens the post editor as a new activity.
        view.findViewById(R.id.report_add).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PostEditActivity.class);
            startActivity(intent);
        });
        mGoodsTab = view.findViewById(R.id.goods_tab);
        goodsViewPager = view.findViewById(R.id.goods_viewpager);

        // Each entry pairs a tab id with its title; the list goes to the adapter as built here. A
        // view made again (the fragment kept) starts the list afresh.
        mList.clear();
        mList.add(new NewOrderTypeBean(0, "最新"));
        mList.add(new NewOrderTypeBean(1, "最近"));

        // The tabs are linked before the adapter is set; TabLayout follows adapter changes on the
        // pager, so the titles appear once setAdapter runs.
        mGoodsTab.setupWithViewPager(goodsViewPager);
        // The child fragment manager ties the page fragments to this fragment instead of to the
        // activity.
        PostFragmentAdapter goodsFragmentAdapter = new PostFragmentAdapter(getChildFragmentManager(), mList);
        goodsViewPager.setAdapter(goodsFragmentAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
