/*
 * Login screen. It prefills phone and password from static Constants values and checks that
 * neither is empty. It then sends both in a GetContentListRequest through HttpRepository. On
 * success the returned LoginInfo gets the phone and is saved to shared preferences. A second call
 * reuses the same mRequest to fetch the member's basic info. That result decides whether
 * MainActivity replaces the whole task or LecturerApplication is opened on top. The zhuce and
 * wangji links open RegisterActivity with true and false respectively.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.executor.LoadingUseCaseExecutor;
import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.util.LoginInfo;
import com.pelvolix.framework.util.MemberInfo;
import com.pelvolix.framework.util.SPUtils;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.util.Constants;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.zhuce)
    TextView zhuce;
    @BindView(R.id.wangji)
    TextView wangji;
    private HttpRepository mHttpRepository;
    private GetContentListRequest mRequest;
    private String phone;
    private String password;
    SharedPreferences sp;

    public static void startAction(Context mContext) {
        // NEW_TASK lets a context that is not an activity start this screen; CLEAR_TOP finishes
        // anything above an existing LoginActivity instead of stacking a new one.
        Intent intent = new Intent(mContext, LoginActivity.class);
        // 清除activity栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        // Constants.phone holds the last phone that logged in successfully. The password is
        // refilled only while Constants.password is non-empty, and onNext empties it after a
        // login.
        edPhone.setText(Constants.phone);
        if (!TextUtils.isEmpty(Constants.password)) {
            edPassword.setText(Constants.password);
        }
    }

    @OnClick({R.id.btnLogin, R.id.zhuce, R.id.wangji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                login();
                break;
            case R.id.zhuce:
                RegisterActivity.startAction(this, true);
                break;
            case R.id.wangji:
                RegisterActivity.startAction(this, false);
                break;
        }
    }

    private void login() {

        // Both values are trimmed, so input made only of spaces counts as empty in checkInput.
        password = edPassword.getText().toString().trim();
        phone = edPhone.getText().toString().trim();

        // Nothing is sent when checkInput rejects the input; it has already shown a message.
        if (checkInput(phone, password)) {
            mRequest.phone = phone;
            mRequest.password = password;
            getUseCaseExecutor().setObservable(mHttpRepository.getLogin(mRequest))
                    .execute(new UseCaseSubscriber());
        }
    }

    /**
     * The phone is checked first, so when both fields are empty only the phone message appears.
     */
    private boolean checkInput(String phoneNo, String password) {

        if (TextUtils.isEmpty(phoneNo)) {
            showMessage("手机号或邮箱号不能为空！");
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            showMessage("请输入密码");
            return false;
        }

        return true;
    }

    private class UseCaseSubscriber extends DefaultSubscriber<LoginInfo> {

        @Override
        public void onNext(LoginInfo response) {
            super.onNext(response);
            // Storing the phone in Constants lets onResume and the next initialize refill the
            // phone box.
            Constants.phone = phone;
            response.setPhone(phone);
            // The login info is saved before getUserBasicInfo runs, and that call sends mRequest,
            // which still carries this phone and password.
            SPUtils.setSharedObjectData(mContext, "sp_key_login_info", response);
            getUserBasicInfo();
            // Emptying the password stops onResume and initialize from putting it back into the
            // box.
            Constants.password = "";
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

    /**
     * Runs without a loading indicator, which relies on getUseCaseExecutor returning a
     * LoadingUseCaseExecutor, or the cast throws.
     */
    private void getUserBasicInfo() {

        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false)
                .setObservable(mHttpRepository.getUserBasicInfo(mRequest))
                .execute(new DefaultSubscriber<MemberInfo>() {
                    @Override
                    public void onNext(MemberInfo versionInfo) {
                        super.onNext(versionInfo);

                        String is_set_user_typeString = versionInfo.getIs_set_user_type();

                        // The literal "1" is the receiver, so a null value takes the else branch
                        // without throwing. Any value other than "1" opens LecturerApplication and
                        // leaves this screen in the stack.
                        if (("1").equals(is_set_user_typeString)) {
                            Intent intent = new Intent();
                            intent.setClass(LoginActivity.this, MainActivity.class);
                            // NEW_TASK with CLEAR_TASK removes every activity in the task, so
                            // pressing back in MainActivity does not return to login.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            startActivity(LecturerApplication.class);
                        }


                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilled on every resume, so Constants values changed while this screen was hidden show
        // up in the boxes.
        edPhone.setText(Constants.phone);
        if (!TextUtils.isEmpty(Constants.password)) {
            edPassword.setText(Constants.password);
        }
    }
}
