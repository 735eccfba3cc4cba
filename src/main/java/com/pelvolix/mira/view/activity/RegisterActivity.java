/*
 * Drives one screen for either account registration or password reset, chosen by the boolean
 * "flag" extra that startAction puts in the intent. The user first taps the code button, which
 * stores the trimmed phone in phone1, fills the shared mRequest with phone, type and an MD5-based
 * token, and asks HttpRepository for a verification code. On success, UseCaseSubscriber starts a
 * 60-second countdown on that button. A later submit tap reuses the same mRequest, adds the code
 * and password, and calls register or reset. The success subscribers copy phone and password into
 * Constants and close the screen.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.util.Constants;
import com.pelvolix.mira.util.SecurityUtil;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.eml)
    TextView eml;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.zhuce)
    TextView zhuce;
    @BindView(R.id.phone)
    EditText  phone;
    @BindView(R.id.mima)
    EditText  mima;
    @BindView(R.id.tv_dianji)
    TextView tv_dianji;
    private String VerifyCode;
    SharedPreferences sp;
    MyCountDownTimer myCountDownTimer;
    private String password;
    /**
     * phone1 is set only when the code button is tapped, and is then read by both submit paths and
     * both success subscribers.
     */
    private String phone1,phonenumber;
    /**
     * flag true means register mode and false means reset mode; it is fixed once initialize reads
     * the intent.
     */
    private boolean flag, isRefresh;
    /**
     * One request object serves both the code request and the submit, so fields set on an earlier
     * tap (phone, type, token) are still present when the later call is sent.
     */
    private GetContentListRequest mRequest;
    private HttpRepository mHttpRepository;
    /**
     * NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP closes any activities
     * above an existing instance in the task.
     */
    public static void startAction(Context mContext, boolean flag) {
        final Intent intent = new Intent(mContext, RegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("flag", flag);
        mContext.startActivity(intent);
    }
    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        eml.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        eml.getPaint().setAntiAlias(true);
        // If the extra is missing, the screen defaults to register mode.
        flag = getIntent().getBooleanExtra("flag", true);
        if (flag) {
            tv_title.setText("注册");
            zhuce.setText("立即注册");
        } else {
            tv_title.setText("重置密码");
            zhuce.setText("立即重置");
        }
    }

    @OnClick({R.id.back_img, R.id.zhuce, R.id.tv_dianji,R.id.eml})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img://返回
                finish();
                break;
            case R.id.zhuce:
                VerifyCode = yanzhengma.getText().toString().trim();
                if (!TextUtils.isEmpty(VerifyCode)) {
                    if (flag) {
                        //flag为true是注册  flag为false是重置密码
                        mRequest.phone = phone1;
                        mRequest.code = VerifyCode;
                        // Only the register request sets source; the reset branch below leaves it
                        // unset.
                        mRequest.source = "1";
                        String mimas = mima.getText().toString().trim();
                        // A length above 5 means at least six characters after trimming: "12345"
                        // shows the warning and "123456" is sent.
                        if(mimas.length() >5){
                            mRequest.password = mimas;
                            getUseCaseExecutor().setObservable(mHttpRepository.getRegister(mRequest))
                                    .execute(new RegisterSubscriber());
                        }else{
                            showMessage("密码不得小于6位");
                        }

                    } else {
                        mRequest.phone = phone1;
                        mRequest.code = VerifyCode;
                        String mimas = mima.getText().toString().trim();
                        if(mimas.length() >5){
                            mRequest.password = mimas;
                            getUseCaseExecutor().setObservable(mHttpRepository.resetPassword(mRequest))
                                    .execute(new ResetPasswordSubscriber());
                        }else{
                            showMessage("密码不得小于6位");
                        }

                    }
                } else {
                    showMessage("验证码不得为空");
                }
                break;
            case R.id.tv_dianji://获取验证码
                phone1 = phone.getText().toString().trim();
                // checkInput tests only for emptiness, so any non-blank text is sent as the phone.
                if(checkInput(phone1)){
                    // A fresh 60 s timer ticking every 1 s is created per request. It starts only
                    // in UseCaseSubscriber.onNext, so a failed request leaves the button clickable
                    // with no countdown.
                    myCountDownTimer = new MyCountDownTimer(60000, 1000);
                    mRequest.phone = phone1;
                    if(flag){
                        mRequest.type = "register";
                    }else{
                        mRequest.type = "forget";
                    }
                    // The token is the MD5 of the phone concatenated with a fixed suffix,
                    // lowercased before it is sent.
                    String xiaoxie = SecurityUtil.encryptMD5(phone1 + "YOUR_API_SALT");
                    mRequest.token = xiaoxie.toLowerCase();
                    getUseCaseExecutor().setObservable(mHttpRepository.getVerifyCode(mRequest))
                            .execute(new UseCaseSubscriber());
                }
                break;
            case R.id.eml:
                Intent intent = new Intent();
                intent.setClass(this, AgreementActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Shows a prompt and returns false only for null or empty input.
     */
    private boolean checkInput(String phone1) {
        if (TextUtils.isEmpty(phone1)) {
            showMessage("请输入手机号");
            return false;
        }else {
            return true;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever requested. Cancelling it stops onTick and onFinish
        // from touching views after destroy.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    /*自定义验证码时间倒数*/
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is turned off on every tick. The label uses integer seconds, e.g. 59400
            // ms becomes "59s…".
            tv_dianji.setClickable(false);
            tv_dianji.setText(millisUntilFinished / 1000 + "s重新发送");

        }

        @Override
        public void onFinish() {
            // At the end of the countdown the button label resets and the button can be tapped
            // again.
            tv_dianji.setText("重新获取验证码");
            tv_dianji.setClickable(true);
        }
    }

    /*重置密码*/
    private class ResetPasswordSubscriber extends DefaultSubscriber<GetLivePlanList> {

        @Override
        public void onNext(GetLivePlanList response) {
            super.onNext(response);
            // After a reset succeeds, the phone and the current password text are kept in
            // Constants, then SucceedActivity opens and this screen closes.
            Constants.phone = phone1;
            Constants.password = mima.getText().toString().trim();
            startActivity(SucceedActivity.class);
            finish();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Beyond DefaultSubscriber's own handling, the error is only logged and the user stays
            // on this screen.
            Log.e("异常",e.toString());
        }

        @Override
        public void onCompleted() {
            super.onCompleted();

        }
    }

    /*注册*/
    private class RegisterSubscriber extends DefaultSubscriber<GetLivePlanList> {

        @Override
        public void onNext(GetLivePlanList response) {
            super.onNext(response);
            // After a register succeeds, the credentials are stored the same way, and finishing
            // returns to whatever screen launched this one.
            Constants.phone = phone1;
            Constants.password = mima.getText().toString().trim();
            finish();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("异常",e.toString());

        }

        @Override
        public void onCompleted() {
            super.onCompleted();

        }
    }

    /*获取验证码*/
    private class UseCaseSubscriber extends DefaultSubscriber<Object> {

        @Override
        public void onNext(Object response) {
            super.onNext(response);
            // myCountDownTimer is assigned before the request is executed, so it is already set
            // when this success callback runs.
            myCountDownTimer.start();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("异常",e.toString());

        }

        @Override
        public void onCompleted() {
            super.onCompleted();

        }
    }
}
