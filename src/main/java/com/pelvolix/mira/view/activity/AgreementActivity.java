package com.pelvolix.mira.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;

/**
 * The user agreement linked from the register screen; its text is in the layout.
 */
public class AgreementActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout back_img;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_agreement);
    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        finish();
    }
}
