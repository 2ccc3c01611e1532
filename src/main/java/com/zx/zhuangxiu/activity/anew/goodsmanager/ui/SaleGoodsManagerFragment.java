/*
 * Lists goods for status 2 with pull-to-refresh and paging, and opens DetailsActivity for a tapped
 * row. The GoodManagerDataViewModel comes from the host activity, so its search name is shared
 * with other fragments that use the same model. Refresh, load-more, a new name and each resume
 * call getPublishGoods with status, page and that name. Results are read from publishGoods: they
 * go to the adapter, and page picks which spinner to stop.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.ui;

import android.content.Intent;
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
import com.zx.zhuangxiu.activity.DetailsActivity;
import com.zx.zhuangxiu.activity.anew.goodsmanager.adapter.PublishGoodsManagerAdapter;
import com.zx.zhuangxiu.activity.anew.goodsmanager.bean.PublishGoodsManagerBean;
import com.zx.zhuangxiu.activity.anew.goodsmanager.viewmodel.GoodManagerDataViewModel;
import com.zx.zhuangxiu.databinding.FragmentSaleGoodsManagerBinding;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.untils.LogUtils;

public class SaleGoodsManagerFragment extends Fragment {
    /**
     * Prefix for the lifecycle log lines; the trailing space separates it from the message.
     */
    String TAG = "SaleGoodsManagerFragment ";

    private FragmentSaleGoodsManagerBinding binding;
    private GoodManagerDataViewModel viewModel;
    private PublishGoodsManagerAdapter adapter;
    /**
     * Page last requested. It is set to 1 by refresh, a search and a resume, and raised by one per
     * load-more.
     */
    private int page = 1;
    /**
     * Sent unchanged in every getPublishGoods call from this fragment; nothing here alters it.
     */
    private int status = 2;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sale_goods_manager, container, false);
        // Activity-scoped, so the same model instance, with its name and lists, is returned to
        // every fragment of that activity that asks for it.
        viewModel = new ViewModelProvider(requireActivity()).get(GoodManagerDataViewModel.class);
        // initView must come first, since the observers from initData use adapter and
        // goodsSaleRefresh, both set up there.
        initView();
        initData();

        return binding.getRoot();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.publishRecyclerview.setLayoutManager(layoutManager);
        // Begins with an empty list; rows arrive only when the observer calls updateData.
        adapter = new PublishGoodsManagerAdapter(requireActivity(), new ArrayList<>(), R.layout.item_publish_goods_manager);
        binding.publishRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used straight as an index into adapter.datas, so the click relies on
                // that list holding the rows in the order they are shown.
                PublishGoodsManagerBean.DataDTOX.DataDTO bean = adapter.datas.get(position);
                Intent intent = new Intent(requireActivity(), DetailsActivity.class);
                // The row's id and cdname go under the keys pkId and Cdname, and shangpin is
                // always the constant 2 from this screen.
                intent.putExtra("pkId", bean.id);
                intent.putExtra("Cdname", bean.cdname);
                intent.putExtra("shangpin", 2);
                startActivity(intent);
            }
        });
        binding.goodsSaleRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Set to 1 before the request so the observer stops the refresh spinner for its
                // result.
                page = 1;
                viewModel.getPublishGoods(status, page, viewModel.name.getValue());
            }
        });
        binding.goodsSaleRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before asking: after page 1 this requests page 2, and the observer then
                // sees a page other than 1 and calls finishLoadMore.
                page++;
                viewModel.getPublishGoods(status, page, viewModel.name.getValue());
            }
        });

    }

    private void initData() {
        // The view is the lifecycle owner, so a rebuilt view does not add a second observer.
        viewModel.publishGoods.observe(getViewLifecycleOwner(), new Observer<List<PublishGoodsManagerBean.DataDTOX.DataDTO>>() {
            @Override
            public void onChanged(List<PublishGoodsManagerBean.DataDTOX.DataDTO> goods) {
                adapter.updateData(goods);
                // Decided by page when the data arrives: after a refresh or search page is 1 and
                // finishRefresh runs; after three load-mores page is 4 and finishLoadMore runs.
                if (page == 1) {
                    binding.goodsSaleRefresh.finishRefresh();
                } else {
                    binding.goodsSaleRefresh.finishLoadMore();
                }
            }
        });
        viewModel.name.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String st) {
                // Always asks for page 1 for the new name, and load-more goes on from there.
                page = 1;
                // The delivered name st is sent directly, so the request uses the value that fired
                // this observer.
                viewModel.getPublishGoods(status, page, st);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 of the searched name each time the tab resumes, and load-more goes on
        // from there.
        page = 1;
        viewModel.getPublishGoods(status, page, viewModel.name.getValue());
        LogUtils.d(TAG + "生命周期：onResume");
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only logs; a pause triggers no request and clears nothing.
        LogUtils.d(TAG + "生命周期：onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only logs; the observers registered in initData end with the view lifecycle rather than
        // here.
        LogUtils.d(TAG + "生命周期：onStop");
    }
}
