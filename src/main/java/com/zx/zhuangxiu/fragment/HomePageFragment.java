/*
 * Builds the home screen from a data-binding layout: onViewCreated wires the layout variables, the
 * click entries and two RecyclerViews, then load starts the image request through the view model
 * and the request for recommendation types. Once types arrive, selectType marks one type and
 * requests its products. Each product answer is checked against the current selection before it
 * reaches the grid. The types and products lists live as long as the fragment and are handed to
 * each adapter it creates.
 */
package com.zx.zhuangxiu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.BargainGoodsActivity;
import com.zx.zhuangxiu.activity.SameImageActivity;
import com.zx.zhuangxiu.activity.anew.PostEditActivity;
import com.zx.zhuangxiu.activity.anew.store.StoreGoodsActivity;
import com.zx.zhuangxiu.activity.anew.store.StoreServiceActivity;
import com.zx.zhuangxiu.activity.anew.store.StoreWorkActivity;
import com.zx.zhuangxiu.activity.anew.store.StoreWorkerActivity;
import com.zx.zhuangxiu.adapter.zy.HomeRecommendListAdapter;
import com.zx.zhuangxiu.adapter.zy.HomeRecommendTypeListAdapter;
import com.zx.zhuangxiu.databinding.FragmentHomepageBinding;
import com.zx.zhuangxiu.jepack.HomePageViewModel;
import com.zx.zhuangxiu.model.HomeRecommendType;
import com.zx.zhuangxiu.model.RecommendProductBean;
import com.zx.zhuangxiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: the pictures of HomePageViewModel in their slots, the entries to the app's screens, and the
 * recommended products of the chosen kind. Pull to refresh reloads all of it.
 */
public class HomePageFragment extends Fragment implements View.OnClickListener {

    private FragmentHomepageBinding binding;
    private HomePageViewModel model;
    /**
     * selectType reads types by index, so it must hold the same entries, in the same order, that
     * typeAdapter shows.
     */
    private final List<HomeRecommendType.HomeRecommendTypeBean> types = new ArrayList<>();
    private final List<RecommendProductBean.DataDTO> products = new ArrayList<>();
    private HomeRecommendTypeListAdapter typeAdapter;
    private HomeRecommendListAdapter productAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentHomepageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same model comes back after a configuration change.
        model = new ViewModelProvider(this).get(HomePageViewModel.class);
        binding.setModel(model);
        binding.setFragment(this);
        // The view lifecycle owner lets LiveData used in layout expressions update views, and ties
        // that to the view's lifetime, which ends before the fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Every view here routes to onClick; a new entry needs both a place in this array and a
        // case there.
        for (View entry : new View[]{binding.ivSameImage, binding.ivPost, binding.homeGongren, binding.homeWork,
                binding.homeChanpin, binding.homeService, binding.homeBargainGoods, binding.moreHotBargainGoods}) {
            entry.setOnClickListener(this);
        }

        typeAdapter = new HomeRecommendTypeListAdapter(getContext(), types, R.layout.item_home_recommend_type);
        typeAdapter.setOnItemClickListener((v, position) -> selectType(position));
        // Types scroll in one horizontal row, while products fill a two-column grid.
        binding.homeRecommendType.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.homeRecommendType.setAdapter(typeAdapter);
        productAdapter = new HomeRecommendListAdapter(getContext(), products, R.layout.item_home_recommend_list);
        binding.homeRecommendList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.homeRecommendList.setAdapter(productAdapter);

        // A pull runs the same load as the first display; the spinner stops when the types request
        // ends.
        binding.refresh.setOnRefreshListener(refreshLayout -> load());
        load();
    }

    private void load() {
        model.getHomeImages();
        OkHttpUtils.get(URLS.getHomeRecommendType(), new OkHttpUtils.ResultCallback<HomeRecommendType>() {
            @Override
            public void onSuccess(HomeRecommendType response) {
                binding.refresh.finishRefresh();
                // Result 1 with data is used; any other code, or null data, leaves the current
                // types and products shown.
                if (response.result == 1 && response.data != null) {
                    typeAdapter.updateData(response.data);
                    if (!types.isEmpty()) {
                        // Keeps the earlier selection after a refresh, clamped to the new list:
                        // with index 4 chosen and three types returned, index 2 is selected. The
                        // isEmpty check keeps size() - 1 from being -1.
                        selectType(Math.min(typeAdapter.selectPosition, types.size() - 1));
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Failure only stops the spinner; the lists stay as they were.
                binding.refresh.finishRefresh();
            }
        });
    }

    private void selectType(final int position) {
        // The selection is set before the request, so the answer can tell whether it is still
        // wanted.
        typeAdapter.setSelectPosition(position);
        OkHttpUtils.get(URLS.getRecommendProducts(types.get(position).id),
                new OkHttpUtils.ResultCallback<RecommendProductBean>() {
                    @Override
                    public void onSuccess(RecommendProductBean response) {
                        // Drops answers for a type no longer selected: tap index 1, then 2, and if
                        // the products for 1 arrive last they are ignored.
                        if (typeAdapter.selectPosition != position) {
                            return;
                        }
                        if (response.result == 1 && response.data != null) {
                            productAdapter.updateData(response.data);
                        } else {
                            // Any result other than 1 shows the server's msg as a short toast.
                            ToastUtil.showShort(getContext(), response.msg);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // home_bargain_goods and more_hot_bargain_goods share a case and open the same screen.
        switch (v.getId()) {
            case R.id.iv_post:
                startActivity(new Intent(getContext(), PostEditActivity.class));
                break;
            case R.id.home_gongren:
                startActivity(new Intent(getContext(), StoreWorkerActivity.class));
                break;
            case R.id.home_work:
                startActivity(new Intent(getContext(), StoreWorkActivity.class));
                break;
            case R.id.home_chanpin:
                startActivity(new Intent(getContext(), StoreGoodsActivity.class));
                break;
            case R.id.home_service:
                startActivity(new Intent(getContext(), StoreServiceActivity.class));
                break;
            case R.id.iv_same_image:
                startActivity(new Intent(getContext(), SameImageActivity.class));
                break;
            case R.id.home_bargain_goods:
            case R.id.more_hot_bargain_goods:
                startActivity(new Intent(getContext(), BargainGoodsActivity.class));
                break;
        }
    }
}
