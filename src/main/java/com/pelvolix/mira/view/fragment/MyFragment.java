/*
 * Builds the account tab: it shows the user's profile, study counters and weekly target, and
 * routes taps on its rows to other screens. initView chooses by login token. With a token,
 * initview fetches the member profile and fills the views. Without one, it hides the level panel
 * and shows "未登录". Either way, init fetches the app config, which the service-contact and settings
 * taps read. Fields filled by the profile callback (mubiao, dengji, url) feed the click handlers.
 * The weekly-target dialog edits num, editUserInfo posts it, and a successful save re-runs
 * initview so the shown target and mubiao update.
 */
package com.pelvolix.mira.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvolix.framework.di.glide.GlideApp;
import com.pelvolix.framework.executor.LoadingUseCaseExecutor;
import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.framework.util.DeviceUtil;
import com.pelvolix.framework.util.MemberInfo;
import com.pelvolix.framework.util.SPUtils;
import com.pelvolix.framework.util.StringUtil;
import com.pelvolix.framework.view.fragment.BaseFragment;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.VersionInfo;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.model.request.UserTargetNum;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.view.activity.AdWebViewActivity;
import com.pelvolix.mira.view.activity.ClasShistoryActivity;
import com.pelvolix.mira.view.activity.ClassSetmealActivity;
import com.pelvolix.mira.view.activity.CommentActivity;
import com.pelvolix.mira.view.activity.DiscountsActivity;
import com.pelvolix.mira.view.activity.LoginActivity;
import com.pelvolix.mira.view.activity.MyClassTimeActivity;
import com.pelvolix.mira.view.activity.MyOrderActivity;
import com.pelvolix.mira.view.activity.PersonalInformationActivity;
import com.pelvolix.mira.view.activity.SettingActivity;

public class MyFragment extends BaseFragment {

    /**
     * Kept so the avatar load in initview can look up R.id.image after inflation.
     */
    private View view;
    @BindView(R.id.image)
    RoundedImageView image;
    @BindView(R.id.name)
    TextView name;
    String Nickname;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.tv_leiji)
    TextView tvLeiji;
    @BindView(R.id.tv_benyue)
    TextView tvBenyue;
    @BindView(R.id.tv_mubiao)
    TextView tvMubiao;
    @BindView(R.id.tv_youli)
    TextView tv_youli;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.ll_buyclass)
    LinearLayout ll_buyclass;
    @BindView(R.id.ll_kefu)
    LinearLayout ll_kefu;
    @BindView(R.id.ll_shezhi)
    LinearLayout ll_shezhi;
    @BindView(R.id.tv_zongci)
    TextView tv_zongci;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.ll_keci)
    LinearLayout ll_keci;
    @BindView(R.id.ll_qqkefu)
    LinearLayout ll_qqkefu;
    @BindView(R.id.ll_mubiao)
    LinearLayout ll_mubiao;
    @BindView(R.id.ll_youhui)
    LinearLayout ll_youhui;
    @BindView(R.id.ll_lishi)
    LinearLayout ll_lishi;
    @BindView(R.id.pingyu)
    LinearLayout pingyu;
    @BindView(R.id.ll_ziliao)
    LinearLayout ll_ziliao;

    /**
     * Only mubiao gets an initial value. url is set by the profile callback and opened by the
     * recommendation tap, and dengji is the level text shown in the target dialog.
     */
    private String url, dengji, mubiao = "1";
    /**
     * Working value of the weekly-target dialog; editUserInfo sends whatever it holds when the
     * confirm button is pressed.
     */
    private int num = 1;

    /**
     * Starts as an empty object so the service and settings taps have a non-null config before
     * getAppConfig answers; init replaces it.
     */
    VersionInfo versionInfos = new VersionInfo();
    private HttpRepository mHttpRepository;
    private GetContentListRequest mRequest;
    private UserTargetNum mUserTargetNum;

    /**
     * The intent is ignored; every call returns a fresh fragment with no arguments.
     */
    public static MyFragment newInstance(Intent intent) {
        return new MyFragment();
    }

    @Override
    protected View instantiateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout params are not resolved
        // against the container.
        view = inflater.inflate(R.layout.fragment_my, null, false);

        // Every request in this fragment goes through these shared request objects. initView and
        // the click handlers depend on them existing.
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        mUserTargetNum = new UserTargetNum();
        return view;
    }

    @Override
    protected void initView(View fragmentView, Bundle savedInstanceState) {
        // A non-empty token is the login test used by every gated action below.
        if (!TextUtils.isEmpty(DataUtil.getToken(getActivity()))) {
            initview();
        } else {
            rlLevel.setVisibility(View.GONE);
            name.setText("未登录");
        }
        // App config is fetched whether or not the user is logged in.
        init();
    }

    /**
     * Loads the profile with the loading indicator turned off. It is called from initView,
     * onResume and after a successful target edit, so each call simply refreshes the same views.
     */
    private void initview() {

        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false).setObservable(mHttpRepository.getUserBasicInfo(mRequest)).execute(new DefaultSubscriber<MemberInfo>() {

            @Override
            public void onNext(MemberInfo versionInfo) {
                super.onNext(versionInfo);
                // A null profile leaves every view as it was.
                if (versionInfo != null) {
                    SPUtils.setSharedStringData(getActivity(), "sp_key_qq", versionInfo.getQq());
                    rlLevel.setVisibility(View.VISIBLE);
                    // A null or empty count shows "0节".
                    tvLeiji.setText(TextUtils.isEmpty(versionInfo.getTotal_appoint_num()) ? "0节" : versionInfo.getTotal_appoint_num() + "节");
                    tvBenyue.setText(TextUtils.isEmpty(versionInfo.getMonth_appoint_num()) ? "0节" : versionInfo.getMonth_appoint_num() + "节");
                    // The weekly progress shows as "done/target节". For example, week count "2" and
                    // an empty target give "2/1节", and mubiao becomes "1" for the dialog.
                    String shang = versionInfo.getWeek_appoint_num();
                    mubiao = versionInfo.getWeek_target_appoint_num();
                    if (TextUtils.isEmpty(shang) || shang == null) {
                        shang = "0";
                    }
                    if (TextUtils.isEmpty(mubiao) || mubiao == null) {
                        mubiao = "1";
                    }
                    tvMubiao.setText(shang + "/" + mubiao + "节");
                    Nickname = versionInfo.getNick_name();
                    name.setText(!TextUtils.isEmpty(versionInfo.getNick_name()) && versionInfo.getNick_name() != null ? versionInfo.getNick_name() : "未设置");
                    dengji = versionInfo.getLevel();
                    level.setText(!TextUtils.isEmpty(versionInfo.getLevel()) && versionInfo.getLevel() != null ? "英语水平 " + versionInfo.getLevel() : "未测评");
                    // Caches the whole profile under the same key that USEDFragment writes.
                    SPUtils.setSharedObjectData(getActivity(), "sp_key_member_info", versionInfo);

                    // The avatar is fetched into the stored root view, disk-cached with every
                    // strategy and centre-cropped, with tou_zhan shown until it arrives.
                    GlideApp.with(getActivity()).load(versionInfo.getAvatar()).dontTransform().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().placeholder(R.mipmap.tou_zhan).into((ImageView) view.findViewById(R.id.image));
                    // A null or non-numeric count shows no card.
                    if (!TextUtils.isEmpty(versionInfo.getAppoint_countnum()) && TextUtils.isDigitsOnly(versionInfo.getAppoint_countnum())
                            && Integer.parseInt(versionInfo.getAppoint_countnum()) > 0) {
                        // The value must be digits and above zero. "5" shows "5次卡"; "0" and "-1"
                        // (which is not digits-only) both hide the label.
                        tv_zongci.setVisibility(View.VISIBLE);
                        tv_zongci.setText(versionInfo.getAppoint_countnum() + "次卡");
                    } else {
                        tv_zongci.setVisibility(View.GONE);
                    }
                    // Opened later by the recommendation tap; it stays null until a profile
                    // arrives.
                    url = versionInfo.getRecommen_courtesy();


                }

            }
        });

    }

    /**
     * One handler serves every bound view and switches on the id; an id matching no case does
     * nothing.
     */
    @OnClick({2131755490, 2131755510, 2131755505, 2131755502, 2131755506, 2131755501, 2131755187, 2131755499, 2131755500, 2131755497, 2131755509, 2131755507, 2131755508})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ziliao:
                // Same gate as the other rows: logged in opens the target screen, otherwise the
                // login screen.
                if (!TextUtils.isEmpty(DataUtil.getToken(getActivity())))
                    startActivity(PersonalInformationActivity.class);
                else startActivity(LoginActivity.class);
                break;
            case R.id.ll_mubiao:
                if (!TextUtils.isEmpty(DataUtil.getToken(getActivity()))) {
                    // num starts from the last fetched weekly target, "1" until a profile arrives.
                    num = Integer.parseInt(mubiao);

                    // A new dialog is built on each tap. It is made non-cancelable, so only its
                    // two buttons close it.
                    final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).customView(R.layout.dialog_ok_cancel_tou, false).show();

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    final TextView tvMessage = (TextView) dialog.getCustomView().findViewById(R.id.tvMessage);
                    TextView tvdengli = (TextView) dialog.getCustomView().findViewById(R.id.tvdengli);
                    TextView tv_quxiao = (TextView) dialog.getCustomView().findViewById(R.id.tv_quxiao);
                    final TextView item_product_num = (TextView) dialog.getCustomView().findViewById(R.id.item_product_num);
                    Button btnCancel = (Button) dialog.getCustomView().findViewById(R.id.btnCancel);
                    LinearLayout item_btn_sub = (LinearLayout) dialog.getCustomView().findViewById(R.id.item_btn_sub);
                    LinearLayout item_btn_add = (LinearLayout) dialog.getCustomView().findViewById(R.id.item_btn_add);
                    // Pre-fills the level and the current target into the dialog.
                    tvdengli.setText(dengji);
                    tvMessage.setText(mubiao);
                    item_product_num.setText(mubiao);
                    // This button submits num through editUserInfo and then closes the dialog.
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editUserInfo();
                            dialog.dismiss();

                        }
                    });
                    // Closing here saves nothing. The next open resets num from mubiao, so unsaved
                    // steps are discarded.
                    tv_quxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    item_btn_sub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The target never goes below 1. From 2, one tap gives 1; further taps
                            // only show the message.
                            if (num > 1) {
                                num--;
                                tvMessage.setText(String.valueOf(num));
                                item_product_num.setText(String.valueOf(num));
                            } else {
                                showMessage("设置周目标不得为0");
                            }
                        }
                    });
                    item_btn_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No upper limit is applied when incrementing.
                            num++;
                            tvMessage.setText(String.valueOf(num));
                            item_product_num.setText(String.valueOf(num));
                        }
                    });
                } else
                    startActivity(LoginActivity.class);
                break;
            case R.id.tv_youli:
                if (!TextUtils.isEmpty(DataUtil.getToken(getActivity()))) {
                    // Even when logged in, the link opens only if the recommendation switch from
                    // DataUtil is on.
                    if (DataUtil.getrecommen_courtesy_isOpen(getActivity())) {
                        AdWebViewActivity.startAction(getActivity(), url, "推荐有礼", "2");
                    } else {
                        showMessage("敬请期待!");
                    }
                } else startActivity(LoginActivity.class);

                break;
            // Buying classes is the one listed row that needs no login.
            case R.id.ll_buyclass:
                startActivity(ClassSetmealActivity.class);
                break;
            case R.id.ll_order:
                if (!TextUtils.isEmpty(DataUtil.getToken(getActivity())))
                    startActivity(MyOrderActivity.class);
                else startActivity(LoginActivity.class);
                break;
            case R.id.ll_keci:
                if (!TextUtils.isEmpty(DataUtil.getToken(getActivity())))
                    startActivity(MyClassTimeActivity.class);
                else startActivity(LoginActivity.class);
                break;
            case R.id.pingyu:
                if (!TextUtils.isEmpty(DataUtil.getToken(getActivity())))
                    startActivity(CommentActivity.class);
                else startActivity(LoginActivity.class);
                break;
            case R.id.ll_lishi:
                if (!TextUtils.isEmpty(DataUtil.getToken(getActivity())))
                    ClasShistoryActivity.startAction(getActivity(), "3");
                else startActivity(LoginActivity.class);
                break;
            case R.id.ll_youhui:
                if (!TextUtils.isEmpty(DataUtil.getToken(getActivity())))
                    startActivity(DiscountsActivity.class);
                else startActivity(LoginActivity.class);
                break;
            case R.id.ll_qqkefu:
                if (!TextUtils.isEmpty(DataUtil.getToken(getActivity()))) {
                    // The QQ jump needs the QQ package installed and uses the service QQ from the
                    // fetched config.
                    if (DeviceUtil.checkApkExist(getActivity(), "com.tencent.mobileqq")) {
                        DeviceUtil.skipQQ(getActivity(), versionInfos.getServiceqq());
                    } else {
                        showMessage("本机未安装QQ应用");
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_kefu:
                // Dials only when the config carries a service phone number; otherwise the tap
                // does nothing.
                if (!StringUtil.isEmpty(versionInfos.getServicetel())) {
                    DeviceUtil.dialPhone(getActivity(), versionInfos.getServicetel());
                }
                break;
            case R.id.ll_shezhi:
                // Passes whatever config is held, which is the empty initial object if
                // getAppConfig has not answered yet.
                SettingActivity.startAction(getActivity(), versionInfos);
                break;
        }
    }

    public void editUserInfo() {
        // The same request object is reused, so only the target field changes between saves.
        mUserTargetNum.user_target_num = String.valueOf(num);
        getUseCaseExecutor().setObservable(mHttpRepository.editUserInfo(mUserTargetNum)).execute(new DefaultSubscriber<Object>() {
            @Override
            public void onNext(Object versionInfo) {
                // On success, reloading the profile makes tvMubiao and mubiao show the saved
                // target.
                super.onNext(versionInfo);
                showMessage("修改完成");
                initview();
            }
        });
    }

    private void init() {
        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false).setObservable(mHttpRepository.getAppConfig(mRequest)).execute(new DefaultSubscriber<VersionInfo>() {
            @Override
            public void onNext(VersionInfo versionInfo) {
                super.onNext(versionInfo);
                versionInfos = versionInfo;//客服qq联系和电话联系
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches the profile on every resume while logged in, so coming back from login or
        // other screens refreshes the counters.
        if (!TextUtils.isEmpty(DataUtil.getToken(getActivity()))) {
            initview();
        }
    }
}
