/*
 * Screen that only leads back to login: its two views, back_img and zhuce, do exactly the same
 * thing. Each opens LoginActivity with NEW_TASK and CLEAR_TASK, which empties the task's back
 * stack, and then finishes this screen. As a result, Back from login cannot return here or to any
 * earlier screen of the task.
 */
package com.pelvolix.mira.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;

public class SucceedActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.zhuce)
    TextView zhuce;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_succeed);
    }


    /**
     * Left empty because the layout needs no setup and both clicks are handled in onViewClicked.
     */
    @Override
    protected void initialize(Bundle savedInstanceState) {


    }



    @OnClick({R.id.back_img, R.id.zhuce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                Intent intent=new Intent();
                intent.setClass(mContext, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.zhuce:
                Intent intent2=new Intent();
                intent2.setClass(mContext, LoginActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent2);
                finish();
                break;
        }
    }
}
