/*
 * Supplies a tab pager with one page per entry of a list of order types, and reads the page count
 * and tab titles from that same list. Each page is a PostItemFragment that receives the entry's
 * title under "name" and its type under "type" in its argument bundle.
 */
package com.zx.zhuangxiu.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zx.zhuangxiu.fragment.PostItemFragment;
import com.zx.zhuangxiu.model.NewOrderTypeBean;

import java.util.List;

public class PostFragmentAdapter extends FragmentPagerAdapter {

    private final List<NewOrderTypeBean> mList;

    public PostFragmentAdapter(FragmentManager fm, List<NewOrderTypeBean> mList) {
        super(fm);
        this.mList = mList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).title;
    }

    @Override
    public Fragment getItem(int i) {
        // A new fragment and bundle are built on each call. FragmentPagerAdapter only asks for one
        // when no fragment for this position is attached yet.
        PostItemFragment fragment = new PostItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", mList.get(i).title);
        bundle.putInt("type", mList.get(i).type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
