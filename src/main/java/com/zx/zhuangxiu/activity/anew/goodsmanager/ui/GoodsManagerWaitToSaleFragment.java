/*
 * Shows the goods list for status 1 with pull-to-refresh and paging, reading from publishWaitGoods
 * on the GoodManagerDataViewModel held by the host activity. Each request passes status, the page
 * counter and the shared search name to getPublishGoods; refresh, a new name and each resume start
 * again at page 1, while load-more goes one page further. When results arrive they go to the
 * adapter, and page decides whether the refresh or the load-more spinner is stopped.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.anew.goodsmanager.adapter.PublishGoodsWaitManagerAdapter;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.PublishGoodsManagerBean;
import com.zx.zhuangxiu.activity.anew.goodsmanager.viewmodel.GoodManagerDataViewModel;
import com.zx.zhuangxiu.databinding.FragmentGoodsManagerWaitToSaleBinding;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.untils.LogUtils;

public class GoodsManagerWaitToSaleFragment extends Fragment {
    /**
     * Prefix for the lifecycle log lines; the trailing space separates it from the message.
     */
    String TAG = "GoodsManagerWaitToSaleFragment ";
    private FragmentGoodsManagerWaitToSaleBinding binding;
    private GoodManagerDataViewModel viewModel;
    private PublishGoodsWaitManagerAdapter adapter;
    /**
     * Page last requested. It is set to 1 by pull-to-refresh, a search and a resume, and raised by
     * one for each load-more.
     */
    private int page = 1;
    /**
     * Passed unchanged with every request from this fragment; nothing here changes it.
     */
    private int status = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_manager_wait_to_sale, container, false);
        // Taken from the activity's store, so name and the goods lists live as long as the
        // activity, not this view.
        viewModel = new ViewModelProvider(requireActivity()).get(GoodManagerDataViewModel.class);
        // Order matters: the observers from initData call adapter and goodsWaitSaleRefresh, which
        // initView sets up.
        initView();
        initData();
        return binding.getRoot();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.publishWaitRecyclerview.setLayoutManager(layoutManager);
        // Created empty for each new view; data comes only through updateData in the observer.
        adapter = new PublishGoodsWaitManagerAdapter(requireActivity(), new ArrayList<>(), R.layout.item_publish_wait_goods_manager);
        binding.publishWaitRecyclerview.setAdapter(adapter);

        binding.goodsWaitSaleRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Set to 1 first so the observer ends this request with finishRefresh.
                page = 1;
                viewModel.getPublishGoods(status, page, viewModel.name.getValue());
            }
        });
        binding.goodsWaitSaleRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before asking, e.g. from 1 to 2, so the observer sees page 2 and
                // calls finishLoadMore.
                page++;
                viewModel.getPublishGoods(status, page, viewModel.name.getValue());
            }
        });

    }

    private void initData() {
        // Tied to this fragment's view, so a rebuilt view does not add a second observer.
        viewModel.publishWaitGoods.observe(getViewLifecycleOwner(), new Observer<List<PublishGoodsManagerBean.DataDTOX.DataDTO>>() {
            @Override
            public void onChanged(List<PublishGoodsManagerBean.DataDTOX.DataDTO> goods) {
                adapter.updateData(goods);
                // page is read when data arrives, not when the request was made: 1 stops the
                // refresh spinner, any other value stops the load-more spinner.
                if (page == 1) {
                    binding.goodsWaitSaleRefresh.finishRefresh();
                } else {
                    binding.goodsWaitSaleRefresh.finishLoadMore();
                }

            }
        });
        viewModel.name.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Like the other tabs, a new name requests page 1.
                page = 1;
                // The delivered name s is sent as it is, without reading name again.
                viewModel.getPublishGoods(status, page, s);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 of the searched name on every resume, and load-more goes on from there.
        page = 1;
        viewModel.getPublishGoods(status, page, viewModel.name.getValue());
        LogUtils.d(TAG + "生命周期：onResume");
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only logs; no request is stopped or cleared when the tab pauses.
        LogUtils.d(TAG + "生命周期：onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only logs; the observers are removed with the view lifecycle.
        LogUtils.d(TAG + "生命周期：onStop");
    }
}
