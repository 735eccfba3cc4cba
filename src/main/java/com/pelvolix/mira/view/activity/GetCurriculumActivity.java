/*
 * Collects a learner profile and submits it: the learning purpose, the English level, and whether
 * the user has studied on another platform. Purpose and level options come from the dictionary
 * endpoint, and the chosen entry's code is kept while its text is shown. Both the dictionary
 * lookups and the final submit reuse the single `mRequest`, so fields set by one call are still
 * set on later ones. A successful submit replaces the whole task with `MainActivity`.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.util.PickUtil;

import java.util.ArrayList;
import java.util.List;

public class GetCurriculumActivity extends BaseActivity {
    @BindView(R.id.fanhui)
    LinearLayout fanhui;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.ll_zhiye)
    LinearLayout llZhiye;
    @BindView(R.id.tv_mudi)
    TextView tvMudi;
    @BindView(R.id.ll_mudi)
    LinearLayout llMudi;
    @BindView(R.id.tv_shuipin)
    TextView tvShuipin;
    @BindView(R.id.ll_shuipin)
    LinearLayout llShuipin;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tv_pingtai)
    TextView tvPingtai;
    @BindView(R.id.ll_pingtai)
    LinearLayout llPingtai;



    private HttpRepository mHttpRepository;

    /**
     * One request object is shared by `userAudi` (type, label) and `setUserType` (userType, grade,
     * purpose, selfLevel, isSop).
     */
    private GetContentListRequest mRequest;

    /**
     * Taken from the launching intent; sent as the label for the purpose lookup and as `userType`
     * on submit.
     */
    private String userType;

    /**
     * Taken from the intent and sent as `grade` on submit; it is never shown.
     */
    private String value;

    private String text;
    /**
     * Holds the dictionary code, not the display text, of the chosen purpose; it stays null until
     * a pick is made, which blocks submit.
     */
    private String purpose;

    private String selfLevel;

    /**
     * Becomes "1" when the platform answer is "没有" and "0" otherwise, right before submit.
     */
    private String isSop;


    /**
     * This list and `codes` run in parallel: entry i of one matches entry i of the other, and the
     * picker's index is looked up in `codes`.
     */
    List<String> texts=new ArrayList<String>();
    List<String> codes=new ArrayList<String>();


    /**
     * The extra keys written here must match the ones `initialize` reads back.
     */
    public static void startAction(Context mContext, String userType, String value, String text) {
        Intent intent = new Intent(mContext, GetCurriculumActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("userType", userType);
        intent.putExtra("value", value);
        intent.putExtra("text", text);

        mContext.startActivity(intent);
    }

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_getcurriculum);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Any extra that was not supplied comes back as null; `text` is shown in the first row as
        // it stands.
        userType = getIntent().getStringExtra("userType");
        value = getIntent().getStringExtra("value");
        text = getIntent().getStringExtra("text");
        tvZhiye.setText(text);
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();

    }


    @OnClick({R.id.fanhui, R.id.tv_mudi, R.id.tv_shuipin,R.id.tv_pingtai,R.id.btnLogin, 2131755296})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.tv_mudi:
                // Flag "1" sends `userType` as the label and stores the result in `purpose`; flag
                // "2" sends an empty label and fills `selfLevel`.
                userAudi("purpose","1","请选择学习目的");
                break;
            case R.id.tv_shuipin:
                userAudi("selfLevel","2","请选择您的英语水平");
                break;
            case R.id.tv_pingtai:
                // The submit branch reads the chosen option back from `tvPingtai`'s text, not from
                // a field.
                final String[] arr1 =new String[]{"没有","有"};
                PickUtil.optionPickera(tvPingtai,this,arr1);

                break;
            case R.id.btnLogin:
                // The checks run in order (purpose, level, platform), and only the first missing
                // one is reported.
                if (TextUtils.isEmpty(purpose)) {
                    showMessage("请选择您的学习目的");
                } else if (TextUtils.isEmpty(selfLevel)) {
                    showMessage("请选择您的英语水平");
                } else if (TextUtils.isEmpty(tvPingtai.getText().toString().trim())) {
                    showMessage("请选择是否在别的平台学习过");
                } else {
                    isSop=tvPingtai.getText().toString().trim();
                    // For example, "没有" gives isSop "1" and "有" gives "0"; any other non-empty
                    // text also gives "0".
                    if("没有".equals(isSop)){
                        isSop="1";
                    }else{
                        isSop="0";
                    }
                    setUserType(purpose,selfLevel,isSop);
                }
                break;
            default:
                break;
        }
    }

    /**
     * `type` names the dictionary, `flag` picks both the label rule and which field the pick
     * fills, and `leixing` is the picker title.
     */
    private void userAudi(final String type, final String flag, String leixing) {
        mRequest.type = type;
        if(!"2".equals(flag)){
            mRequest.label = userType;
        }else{
            mRequest.label = "";
        }

        getUseCaseExecutor().setObservable(mHttpRepository.getDict(mRequest))
                .execute(new DefaultSubscriber<GetLivePlanList>() {

                             @Override
                             public void onNext(GetLivePlanList versionInfo) {
                                 super.onNext(versionInfo);
                                 // drop entries left over from a picker that was dismissed without a choice
                                 texts.clear();
                                 codes.clear();
                                 // Builds both lists from the same response entries so their
                                 // indexes stay aligned.
                                 for (int i = 0; i < versionInfo.getList().size(); i++) {
                                     texts.add(versionInfo.getList().get(i).getText());
                                     codes.add(versionInfo.getList().get(i).getValue());
                                 }
                                 PickUtil.optionPickerlista(GetCurriculumActivity.this, texts, leixing, new OptionPicker.OnOptionPickListener() {
                                     @Override
                                     public void onOptionPicked(int index, String item) {
                                         // Picking the second row, for example, stores
                                         // `codes.get(1)` as the code and shows `item` as the
                                         // text.
                                         if ("1".equals(flag)) {
                                             purpose = codes.get(index);
                                             tvMudi.setText(item);
                                         }
                                         if ("2".equals(flag)) {
                                             selfLevel = codes.get(index);
                                             tvShuipin.setText(item);
                                         }
                                         // The lists are emptied once a pick is made, so they hold
                                         // data only while a picker is open.
                                         texts.clear();
                                         codes.clear();

                                     }
                                 });
                             }
                         }

                );
    }
        /**
         * Fills the shared request with every profile field and sends it; only `onNext` moves on,
         * so a failed call leaves the form open.
         */
        private void setUserType(String purpose,String selfLevel,String isSop){
            mRequest.userType=userType;
            mRequest.grade=value;
            mRequest.purpose=purpose;
            mRequest.selfLevel=selfLevel;
            mRequest.isSop=isSop;
            getUseCaseExecutor().setObservable(mHttpRepository.setUserType(mRequest)).execute(new DefaultSubscriber<Object>() {
                @Override
                public void onNext(Object versionInfo) {
                    super.onNext(versionInfo);
                    Intent intent = new Intent();
                    intent.setClass(mContext, MainActivity.class);
                    // `NEW_TASK` with `CLEAR_TASK` empties the existing task, so Back cannot
                    // return to this form or to earlier screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            });
    }


}
