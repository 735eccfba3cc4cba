/*
 * Keeps titles and fragments in two lists that addPagerItem keeps in step; the pager reads the
 * count, the fragment and the title by the same position.
 */
package com.pelvolix.framework.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pager adapter over a list of titled fragments.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<String> mTitles = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();

    @Inject
    public SimpleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns this for chaining; add items before attaching to a pager, or call
     * notifyDataSetChanged afterwards.
     */
    public SimpleFragmentPagerAdapter addPagerItem(String title, Fragment fragment) {
        mTitles.add(title);
        mFragments.add(fragment);
        return this;
    }

    @Override
    public Fragment getItem(int position) {
        // An index at or past getCount throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
