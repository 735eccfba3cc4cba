/*
 * Shows an entry screen with a background image and two actions. Login opens `LoginActivity`, and
 * register opens `RegisterActivity` with `true` as its argument.
 */
package com.pelvolix.mira.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.image_bg)
    ImageView imageBg;
    @BindView(R.id.btRegister)
    Button btRegister;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @Override
    protected void createContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide);
        init();
    }

    private void init(){

    }

    @Override
    protected void preInitialize(Bundle savedInstanceState) {
        super.preInitialize(savedInstanceState);
    }


    @OnClick({R.id.btnLogin, R.id.btRegister,R.id.btn})
    public void onViewClicked(View view) {
        // Only the login and register ids lead anywhere; any other bound id falls through to the
        // default branch and does nothing.
        switch (view.getId()) {
            case R.id.btnLogin:
                LoginActivity.startAction(this);
                break;
            case R.id.btRegister:
                RegisterActivity.startAction(this,true);
                break;
            default:
                break;
        }
    }


}
