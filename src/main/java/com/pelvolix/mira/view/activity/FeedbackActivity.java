/*
 * Reads the text in edContent and sends it through HttpRepository.feedback when tv_submit is
 * tapped, or closes when back_img is tapped. Input that is blank after trimming stops at a prompt
 * message and sends no request. When the response arrives, onNext shows a message and finishes the
 * screen. The repository and the request object are created once in initialize and reused for
 * every submit.
 */
package com.pelvolix.mira.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;

/**
 * Sends the user's feedback; thanks and closes once the server has it.
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private HttpRepository mHttpRepository;
    /**
     * Reused across submits; only its content field is set here, and each submit overwrites it.
     */
    private GetContentListRequest mRequest;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
    }

    @OnClick({R.id.back_img, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_submit:
                // Trimmed first, so input of only spaces counts as empty. For example, a field
                // holding three spaces becomes an empty string and is rejected.
                String content = edContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showMessage("请输入反馈内容");
                    return;
                }
                // Set only after the empty check passes, so a rejected tap leaves the previous
                // content in the request.
                mRequest.content = content;
                getUseCaseExecutor().setObservable(mHttpRepository.feedback(mRequest))
                        .execute(new DefaultSubscriber<Object>() {
                            @Override
                            public void onNext(Object o) {
                                super.onNext(o);
                                showMessage("感谢您的反馈");
                                // Only onNext in this class calls finish.
                                finish();
                            }
                        });
                break;
        }
    }
}
