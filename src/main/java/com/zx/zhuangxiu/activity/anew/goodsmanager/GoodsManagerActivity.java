/*
 * Hosts the goods management screen: three fixed pages (on sale, waiting to be listed, taken down)
 * in a ViewPager tied to a TabLayout, plus a search box and a back button. onCreate fills the
 * titles and fragments lists in matching order. The pager adapter reads both lists by position, so
 * index 0 in one list must describe index 0 in the other. The search action pushes the trimmed
 * query into the name value of a ViewModel scoped to this activity.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.anew.goodsmanager.ui.GoodsManagerNoSaleFragment;
import com.zx.zhuangxiu.activity.anew.goodsmanager.ui.GoodsManagerWaitToSaleFragment;
import com.zx.zhuangxiu.activity.anew.goodsmanager.ui.SaleGoodsManagerFragment;
import com.zx.zhuangxiu.activity.anew.goodsmanager.viewmodel.GoodManagerDataViewModel;
import com.zx.zhuangxiu.databinding.ActivityGoodsManagerBinding;
import com.zx.zhuangxiu.utils.SoftKeyboardUtil;

import java.util.ArrayList;

public class GoodsManagerActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityGoodsManagerBinding binding;

    private GoodManagerDataViewModel viewModel;


    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_goods_manager, null, false);
        setContentView(binding.getRoot());
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this activity is active.
        binding.setLifecycleOwner(this);

        titles.add("出售中");
        titles.add("待上架");
        titles.add("已下架");
        // setupWithViewPager below clears and rebuilds the tabs from the adapter's page titles, so
        // the text finally shown comes from titles through getPageTitle.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles.get(0)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles.get(1)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles.get(2)));
        GoodsManagerNoSaleFragment noSaleFragment = new GoodsManagerNoSaleFragment();
        SaleGoodsManagerFragment saleFragment = new SaleGoodsManagerFragment();
        GoodsManagerWaitToSaleFragment waitToSaleFragment = new GoodsManagerWaitToSaleFragment();


        // Added in the same order as titles (sale, waiting, off shelf), although the three
        // variables above are created in a different order.
        fragments.add(saleFragment);
        fragments.add(waitToSaleFragment);
        fragments.add(noSaleFragment);
        // 设置Adapter
        binding.goodsManagerViewpager.setAdapter(mAdapter);
        // 关联Adapter
        binding.tabLayout.setupWithViewPager(binding.goodsManagerViewpager);
        binding.tabLayout.setTabsFromPagerAdapter(mAdapter);


        binding.goodsManagerBack.setOnClickListener(this);

        viewModel = new ViewModelProvider(this).get(GoodManagerDataViewModel.class);

        binding.goodsManagerEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input sets an empty string, so an empty search is
                    // still sent.
                    viewModel.name.setValue(binding.goodsManagerEdit.getText().toString().trim());
                    SoftKeyboardUtil.hideSoftKeyboard(GoodsManagerActivity.this);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the query is sent.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.goods_manager_back) {
            finish();
        }
    }


    // 构建Adapter
    FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {

            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles.get(position);
        }
    };
}
