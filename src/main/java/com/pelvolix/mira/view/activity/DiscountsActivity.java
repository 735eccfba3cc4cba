/*
 * Hosts a ViewPager whose adapter is a DiscountsAdapter built on the support fragment manager,
 * with a back button that finishes the activity.
 */
package com.pelvolix.mira.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.adapter.DiscountsAdapter;

/**
 * The coupons in three tabs: unused, used, expired.
 */
public class DiscountsActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_discounts);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // The pager gets its adapter once, after super.initialize. Nothing in this class replaces
        // the adapter or changes the current page.
        viewPager.setAdapter(new DiscountsAdapter(getSupportFragmentManager()));
    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        // Bound only to back_img, so any call closes the screen.
        finish();
    }
}
