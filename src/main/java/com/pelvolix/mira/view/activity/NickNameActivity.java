/*
 * Lets the user change their nickname. initialize takes the HttpRepository singleton and creates
 * one Nickname request object that every save reuses. The save view checks the trimmed text and
 * sends it through the use-case executor. On a successful response the screen posts the string
 * "NickNameActivity" on the default EventBus, shows a message and closes. The back view simply
 * closes the screen.
 */
package com.pelvolix.mira.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.util.StringUtil;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.request.Nickname;
import com.pelvolix.mira.net.HttpRepository;

import de.greenrobot.event.EventBus;

/**
 * Sets the nickname (the English name the teachers see).
 */
public class NickNameActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.nick_name_edit)
    EditText nickNameEdit;

    private HttpRepository mHttpRepository;
    /**
     * Created once in initialize and refilled on every save, so it is null until initialize has
     * run.
     */
    private Nickname mNickname;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_nick_name);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        mHttpRepository = HttpRepository.getInstance();
        mNickname = new Nickname();
    }

    @OnClick({R.id.back_img, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.save_btn:
                // Trimming first turns a name made only of spaces into an empty string, which the
                // next check rejects.
                String name = nickNameEdit.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    showMessage("昵称不能为空");
                    return;
                }
                // Runs only after the empty test passes. Either failure shows a message and
                // returns before any request is built.
                if (StringUtil.isEmoji(name)) {
                    showMessage("昵称不能包含表情符号哦");
                    return;
                }
                mNickname.nick_name = name;
                // Only onNext is overridden here, so finish runs only after a response arrives. If
                // the request fails, the screen stays where it is.
                getUseCaseExecutor().setObservable(mHttpRepository.editUserInfoNic(mNickname)).execute(new DefaultSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // PersonalInformationActivity reloads the profile on this event.
                        EventBus.getDefault().post("NickNameActivity");
                        showMessage("设置完成！");
                        finish();
                    }
                });
                break;
        }
    }
}
