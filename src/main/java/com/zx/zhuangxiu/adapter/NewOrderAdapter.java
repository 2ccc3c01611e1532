/*
 * Builds one NewOrderFragment for each order-status tab. The title and type of each tab go to its
 * fragment through a Bundle. Tab titles and the page count come from the list given at
 * construction.
 */
package com.zx.zhuangxiu.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zx.zhuangxiu.fragment.NewOrderFragment;
import com.zx.zhuangxiu.model.NewOrderTypeBean;

import java.util.List;

/**
 * 订单状态分页适配器
 */
public class NewOrderAdapter extends FragmentPagerAdapter {
  private final List<NewOrderTypeBean> mList;

  public NewOrderAdapter(FragmentManager fm, List<NewOrderTypeBean> list) {
    super(fm);
    this.mList = list;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return mList.get(position).title;
  }

  @Override
  public Fragment getItem(int position) {
    NewOrderFragment fragment = new NewOrderFragment();
    Bundle bundle = new Bundle();
    // The keys "name" and "type" are how the fragment receives its tab's title and status type.
    bundle.putString("name", mList.get(position).title);
    bundle.putInt("type", mList.get(position).type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getCount() {
    return mList.size();
  }
}
