/*
 * Shows the company website, phone and email from a VersionInfo passed in the launching Intent,
 * plus the installed app version. startAction stores the VersionInfo as a Serializable extra under
 * "versionInfo", and initialize reads it back before init fills the text views. The activity
 * therefore has to be launched through startAction, or with an equivalent extra.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.util.DeviceUtil;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.VersionInfo;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.current_version_text)
    TextView currentVersionText;
    @BindView(R.id.website_text)
    TextView websiteText;//公司官网
    @BindView(R.id.phone_text)
    TextView phoneText;//公司电话
    @BindView(R.id.email_text)
    TextView emailText;//公司邮箱
    private HttpRepository mHttpRepository;
    private GetContentListRequest mRequest;
    VersionInfo versionInfos = new VersionInfo();

    public static void startAction(Context mContext, VersionInfo versionInfo) {
        Intent intent = new Intent(mContext, AboutUsActivity.class);
        // NEW_TASK allows a non-Activity context to start this activity; CLEAR_TOP clears any
        // activities above an existing instance of it in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("versionInfo", versionInfo);
        mContext.startActivity(intent);
    }

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        // The white status bar is applied before setContentView.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // The extra is cast to VersionInfo, and init dereferences it right after, so it must be
        // present before init runs.
        versionInfos =(VersionInfo) getIntent().getSerializableExtra("versionInfo");
        init();
        // The installed version comes from DeviceUtil and is shown with a "V" prefix.
        currentVersionText.setText("V" + DeviceUtil.getVersion(this));
    }

    private void init() {
        websiteText.setText(versionInfos.getCompanywebsite());
        phoneText.setText(versionInfos.getCompanytel());
        emailText.setText(versionInfos.getCompanyemail());
    }

    /**
     * Only back_img is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
}
