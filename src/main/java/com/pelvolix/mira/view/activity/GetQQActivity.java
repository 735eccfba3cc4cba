/*
 * Edits the user's QQ value. The field is prefilled from the shared-preference key "sp_key_qq",
 * and the trimmed input is checked for being empty or containing emoji before it is sent through
 * `editUserInfoQQ`. After the server accepts it, an event is posted, the value is saved locally
 * and the screen closes.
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
import com.pelvolix.framework.util.SPUtils;
import com.pelvolix.framework.util.StringUtil;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.request.GetQQ;
import com.pelvolix.mira.net.HttpRepository;

import de.greenrobot.event.EventBus;

public class GetQQActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.save_btn)
    Button saveBtn;

    @BindView(R.id.real_name_edit)
    EditText realNameEdit;

    private HttpRepository mHttpRepository;
    /**
     * One request object per screen; each save only overwrites its `qq` field.
     */
    private GetQQ mGetqq;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));

        setContentView(R.layout.act_qq);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        mHttpRepository = HttpRepository.getInstance();
        mGetqq = new GetQQ();

        // The prefill happens only when a non-empty value is stored; otherwise the field keeps its
        // layout default.
        if (!StringUtil.isEmpty(SPUtils.getSharedStringData(mContext, "sp_key_qq"))) {
            String realName = SPUtils.getSharedStringData(mContext, "sp_key_qq");
            realNameEdit.setText(realName);
            realNameEdit.setSelection(realName.length());//将光标移至文字末尾

        }
    }

    @OnClick({R.id.back_img, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.save_btn:
                // The input is trimmed, so "  123 " is sent and saved as "123"; all-space input
                // counts as empty.
                final String realName = realNameEdit.getText().toString().trim();
                // Each failed check returns before any request is built.
                if (StringUtil.isEmpty(realName)) {
                    showMessage("昵称不能为空");
                    return;
                }

                if (StringUtil.isEmoji(realName)) {
                    showMessage("昵称不能包含表情符号哦");
                    return;
                }

                mGetqq.qq=realName;
                getUseCaseExecutor().setObservable(mHttpRepository.editUserInfoQQ(mGetqq)).execute(new DefaultSubscriber<Object>() {
                    @Override
                    public void onNext(Object versionInfo) {
                        super.onNext(versionInfo);
                        // Subscribers receive the plain string "NickNameActivity" as the event.
                        EventBus.getDefault().post("NickNameActivity");
                        // The local copy is written only after the server call succeeds, so the
                        // next prefill shows a confirmed value.
                        SPUtils.setSharedStringData(mContext, "sp_key_qq", realName);
                        showMessage("设置完成！");
                        finish();
                    }
                });

                break;
            default:
                break;
        }
    }


}
