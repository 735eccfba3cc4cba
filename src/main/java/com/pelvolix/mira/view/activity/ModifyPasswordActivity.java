/*
 * Lets the user change the password: three fields are read and checked, then a modifyPassword
 * request runs through the shared use-case executor. On a successful response it clears stored
 * data through DataUtil and restarts MainActivity in a fresh task. On error it only logs, beyond
 * what DefaultSubscriber does. initialize must run before the button is pressed, since it creates
 * the repository and the request object.
 */
package com.pelvolix.mira.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;

/**
 * action:修改密码
 */

public class ModifyPasswordActivity extends BaseActivity {
    @BindView(R.id.fanhui)
    LinearLayout fanhui;
    @BindView(R.id.tv_jiumi)
    EditText tvJiumi;
    @BindView(R.id.tv_xinmi)
    EditText tvXinmi;
    @BindView(R.id.tv_querne)
    EditText tvQuerne;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    private String jiupass;
    private String xinpass;
    private String qunpass;
    /**
     * One request object is reused across attempts; its two password fields are overwritten on
     * each submit.
     */
    private GetContentListRequest mRequest;
    private HttpRepository mHttpRepository;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_modifypassword);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();

    }


    private void Modify() {
        jiupass = tvJiumi.getText().toString().trim();
        xinpass = tvXinmi.getText().toString().trim();
        // Values are trimmed first, so surrounding spaces are not part of the password and an
        // entry of only spaces counts as empty.
        qunpass = tvQuerne.getText().toString().trim();
        boolean is = checkInput(jiupass, xinpass, qunpass);
        if (is) {
            mRequest.old_password = jiupass;
            // Sends the confirmation value; checkInput has already required it to equal the new
            // password.
            mRequest.new_password = qunpass;
            getUseCaseExecutor().setObservable(mHttpRepository.modifyPassword(mRequest))
                    .execute(new UseCaseSubscriber());
        }
    }

    private class UseCaseSubscriber extends DefaultSubscriber<GetLivePlanList> {
        @Override
        public void onNext(GetLivePlanList response) {
            super.onNext(response);
            // Stored data is cleared before the new task starts, so MainActivity starts only after
            // DataUtil has wiped what it keeps for mContext.
            DataUtil.clearData(mContext);
            showMessage("");
            Intent intent = new Intent();
            intent.setClass(ModifyPasswordActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("异常", e.toString());
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }

    @OnClick({R.id.fanhui, R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.btnLogin:
                Modify();
                break;
        }
    }


    /**
     * Checks in order and shows only the first rule that fails: old password present, new password
     * present and 6 to 16 characters, then confirmation present and equal. Example: old "a" with
     * new "abc" stops at the length rule, even if the confirmation is also wrong.
     */
    private boolean checkInput(String jiupassword, String xinpass, String quepass) {
        boolean valid = false;
        if (TextUtils.isEmpty(jiupassword)) {
            showMessage("请输入旧密码");
        } else if (TextUtils.isEmpty(xinpass)) {
            showMessage("请输入新密码");
        } else if (xinpass.length() < 6 || xinpass.length() > 16) {
            showMessage("请输入6~16位新密码");
        } else {
            if (TextUtils.isEmpty(quepass)) {
                showMessage("请再次输入新密码");
            } else if (!xinpass.equals(quepass)) {
                showMessage("两次密码输入不一致");
            } else {
                valid = true;
            }
        }
        return valid;
    }

}
