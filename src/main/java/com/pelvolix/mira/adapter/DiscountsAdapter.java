/*
 * Supplies three pages for a pager, with titles taken from mTitles and each page backed by a new
 * fragment built in getItem.
 */
package com.pelvolix.mira.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvolix.mira.view.fragment.HaveExpiredFragment;
import com.pelvolix.mira.view.fragment.USEDFragment;
import com.pelvolix.mira.view.fragment.UnusedFragment;

public class DiscountsAdapter extends FragmentPagerAdapter {

    private String[] mTitles = {"未使用", "已使用", "已过期"};

    public DiscountsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 1 gives USEDFragment, 2 gives HaveExpiredFragment, and 0 or any other value
        // falls through to UnusedFragment.
        Fragment frag = null;
        if (position == 1) {
            frag = new USEDFragment();
        } else if (position == 2) {
            frag = new HaveExpiredFragment();
        } else {
            frag = new UnusedFragment();
        }
        return frag;
    }

    @Override
    public int getCount() {
        // The page count comes from the titles array, so a title added without a matching getItem
        // branch shows UnusedFragment.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
