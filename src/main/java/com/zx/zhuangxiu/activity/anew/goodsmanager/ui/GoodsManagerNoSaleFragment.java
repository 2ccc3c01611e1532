/*
 * Shows a pull-to-refresh, paged list of goods for status 0. The GoodManagerDataViewModel is taken
 * from the host activity, so viewModel.name, the search name, is shared with any fragment that
 * gets the same model. Refresh, load-more, a new name and each resume call getPublishGoods with
 * status, page and the name. Results are read from publishOffGoods: they fill the adapter and stop
 * the spinner that page points to.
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
import com.zx.zhuangxiu.activity.anew.goodsmanager.adapter.PublishGoodsOffManagerAdapter;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.PublishGoodsManagerBean;
import com.zx.zhuangxiu.activity.anew.goodsmanager.viewmodel.GoodManagerDataViewModel;
import com.zx.zhuangxiu.databinding.FragmentGoodsManagerNoSaleBinding;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.untils.LogUtils;

public class GoodsManagerNoSaleFragment extends Fragment {
    /**
     * Prefix for the lifecycle log lines below; the trailing space separates it from the message.
     */
    String TAG = "GoodsManagerNoSaleFragment ";

    private FragmentGoodsManagerNoSaleBinding binding;
    private GoodManagerDataViewModel viewModel;
    private PublishGoodsOffManagerAdapter adapter;
    /**
     * Page last requested. It is set to 1 by pull-to-refresh, a search and a resume, and raised by
     * one for each load-more.
     */
    private int page = 1;
    /**
     * Passed unchanged to every getPublishGoods call made here, and nothing in this class changes
     * it.
     */
    private int status = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_manager_no_sale, container, false);
        // Scoped to requireActivity(), so the model and its name outlive this fragment's view and
        // are the same instance for other fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(GoodManagerDataViewModel.class);
        // initView must run before initData, because the observers registered there use adapter
        // and the refresh layout set up in initView.
        initView();
        initData();
        return binding.getRoot();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.publishGoodsOffRecyclerview.setLayoutManager(layoutManager);
        // Starts empty; rows appear only once the observer hands data to updateData.
        adapter = new PublishGoodsOffManagerAdapter(requireActivity(), new ArrayList<>(), R.layout.item_publish_off_goods_manager);
        binding.publishGoodsOffRecyclerview.setAdapter(adapter);

        binding.goodsNoSaleRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so the observer treats the result as a refresh and
                // calls finishRefresh.
                page = 1;
                viewModel.getPublishGoods(status, page, viewModel.name.getValue());
            }
        });
        binding.goodsNoSaleRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so after page 2 the next call asks for page 3, and
                // the observer later ends the load-more spinner because page is no longer 1.
                page++;
                viewModel.getPublishGoods(status, page, viewModel.name.getValue());
            }
        });

    }

    private void initData() {
        // The view is the lifecycle owner, so a rebuilt view does not add a second observer.
        viewModel.publishOffGoods.observe(getViewLifecycleOwner(), new Observer<List<PublishGoodsManagerBean.DataDTOX.DataDTO>>() {
            @Override
            public void onChanged(List<PublishGoodsManagerBean.DataDTOX.DataDTO> goods) {
                adapter.updateData(goods);
                // The spinner is chosen from page when the data arrives: after a refresh page is
                // 1, so finishRefresh runs; after two load-mores page is 3, so finishLoadMore
                // runs.
                if (page == 1) {
                    binding.goodsNoSaleRefresh.finishRefresh();
                } else {
                    binding.goodsNoSaleRefresh.finishLoadMore();
                }
            }
        });
        viewModel.name.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String st) {
                // Always asks for page 1 for the new name, and load-more goes on from there.
                page = 1;
                // Uses the delivered value st rather than reading name again.
                viewModel.getPublishGoods(status, page, st);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs; hiding or showing this tab triggers no reload.
        LogUtils.d(TAG + "生命周期：onHiddenChanged" + hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 of the searched name every time the tab comes back to the foreground,
        // and load-more goes on from there.
        page = 1;
        viewModel.getPublishGoods(status, page, viewModel.name.getValue());
        LogUtils.d(TAG + "生命周期：onResume");
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(TAG + "生命周期：onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only logs; both observers end with the view lifecycle, not here.
        LogUtils.d(TAG + "生命周期：onStop");
    }
}
