/*
 * Feeds a pager with PictureViewerFragment pages. Each page receives its Picture through the
 * fragment's argument Bundle under PictureViewerFragment.PICTURE.
 */
package com.zx.zhuangxiu.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * One PictureViewerFragment per picture; no pictures when the list is null.
 */
public class PictureViewerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<Picture> pictures;

    public PictureViewerAdapter(FragmentManager fm, ArrayList<Picture> pictures) {
        super(fm);
        this.pictures = pictures;
    }

    @Override
    public Fragment getItem(int position) {
        PictureViewerFragment fragment = new PictureViewerFragment();
        Bundle args = new Bundle();
        // Passing the picture as an argument lets the FragmentManager recreate the page with its
        // picture.
        args.putSerializable(PictureViewerFragment.PICTURE, pictures.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so the pager never asks getItem for a position.
        return pictures == null ? 0 : pictures.size();
    }
}
