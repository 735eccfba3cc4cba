/*
 * Hosts three pages in a pager that cannot be swiped, and keeps the bottom bar's icons and text
 * colours matched to the page shown. On start it reads the requested tab from the intent and
 * registers for EventBus strings that switch tabs. It also asks for storage permission, sets a
 * push alias from the stored phone and checks for a newer version. It initialises the X5 web core
 * unless a previous start saved success. Accepting an update calls downLoadAPK, which shows a
 * touch-blocking progress overlay and downloads to one fixed path. It installs only a file whose
 * package name and signatures match this app.
 */
package com.pelvolix.mira.view.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.Presenter.NetWorkUtils;
import com.pelvolix.framework.executor.LoadingUseCaseExecutor;
import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.framework.util.DeviceUtil;
import com.pelvolix.framework.util.FileUtil;
import com.pelvolix.framework.util.SPUtils;
import com.pelvolix.framework.util.StringUtil;
import com.pelvolix.framework.util.ToastUitl;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.framework.view.adapter.SimpleFragmentPagerAdapter;
import com.pelvolix.framework.view.widget.ScrollableViewPager;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.VersionInfo;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.net.TagAliasOperatorHelper;
import com.pelvolix.mira.util.CommonCallBack;
import com.pelvolix.mira.util.Configuration;
import com.pelvolix.mira.util.Constants;
import com.pelvolix.mira.util.DialogUtil;
import com.pelvolix.mira.util.DownFileUtil;
import com.pelvolix.mira.view.fragment.CaseFragment;
import com.pelvolix.mira.view.fragment.MineFragment;
import com.pelvolix.mira.view.fragment.MyFragment;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class MainActivity extends BaseActivity {

    /**
     * Intent extra naming the page index, 0 to 2, to open first.
     */
    public static final String KEY_DEFAULT_SELECTED_TAB_ID = "KEY_DEFAULT_SELECTED_TAB_ID";

    @BindView(R.id.viewPager)
    ScrollableViewPager mViewPager;
    @BindView(R.id.three_radio_img)
    ImageView threeRadioImg;
    @BindView(R.id.three_radio_text)
    TextView threeRadioText;
    @BindView(R.id.three_radio_btn)
    LinearLayout threeRadioBtn;
    @BindView(R.id.first_radio_img)
    ImageView firstRadioImg;
    @BindView(R.id.first_radio_text)
    TextView firstRadioText;
    @BindView(R.id.first_radio_btn)
    LinearLayout firstRadioBtn;
    @BindView(R.id.four_radio_img)
    ImageView fourRadioImg;
    @BindView(R.id.four_radio_text)
    TextView fourRadioText;
    @BindView(R.id.four_radio_btn)
    LinearLayout fourRadioBtn;

    /**
     * Filled from KEY_DEFAULT_SELECTED_TAB_ID in preInitialize and used by initialize for both the
     * page and the highlight; it is 0 when the extra is absent.
     */
    private int defaultSelectedTabPosition;
    @BindView(R.id.update_text)
    TextView updateText;
    @BindView(R.id.update_bar)
    ProgressBar updateBar;
    @BindView(R.id.update_parent)
    RelativeLayout updateParent;
    private HttpRepository mHttpRepository;
    private GetContentListRequest mRequest;

    private SharedPreferences sp;

    /**
     * Same as asking for the first page, index 0.
     */
    public static Intent getCallingIntent(Context context) {
        return getCallingIntent(context, 0);
    }

    public static Intent getCallingIntent(Context context, int defaultSelectedTabPosition) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(KEY_DEFAULT_SELECTED_TAB_ID, defaultSelectedTabPosition);
        return intent;
    }

    public static void startAction(Context mContext) {
        // Opened this way, the activity always starts on page 0, because this intent carries no
        // KEY_DEFAULT_SELECTED_TAB_ID.
        Intent intent = new Intent(mContext, MainActivity.class);
        // 清除activity栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    @Override
    protected void preInitialize(Bundle savedInstanceState) {
        defaultSelectedTabPosition = getIntent().getIntExtra(KEY_DEFAULT_SELECTED_TAB_ID, 0);
    }

    private boolean x5;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();

        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager());
        // The order added here fixes the indexes used everywhere below: 0 is 首页, 1 is 约课 and 2 is
        // 我的.
        pagerAdapter
                .addPagerItem("首页", MineFragment.newInstance(null))//首页
                .addPagerItem("约课", CaseFragment.newInstance(null))///约课界面
                .addPagerItem("我的", MyFragment.newInstance(null));//个人中心
        mViewPager.setAdapter(pagerAdapter);
        // Swiping is off, so the page changes only through the bottom bar or EventBus. Both of
        // those also update the highlight, which a swipe would leave out of step.
        mViewPager.setScrollable(false);
        mViewPager.setOffscreenPageLimit(0);

        // The tab the caller asked for is shown and highlighted; 0 is the first.
        mViewPager.setCurrentItem(defaultSelectedTabPosition);
        // An index outside 0 to 2 passes three false flags, so setCurrentTabChecked changes no
        // icon or colour. For example, 1 gives (false, true, false), which highlights 约课.
        setCurrentTabChecked(defaultSelectedTabPosition == 0, defaultSelectedTabPosition == 1, defaultSelectedTabPosition == 2);

        // Registering lets onEventMainThread receive tab-switch strings; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);

        // mutate gives this view its own copy of the drawable's state, so the alpha of 60 out of
        // 255 does not dim other views that share the same background resource.
        updateParent.getBackground().mutate().setAlpha(60);
        // Returning true consumes every touch, so while the download overlay is visible nothing
        // underneath can be tapped.
        updateParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);

        //设置别名
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // The alias is the phone that DataUtil stores, and the action value 2 and sequence 1 are
        // passed to TagAliasOperatorHelper as they stand.
        String alias = DataUtil.getPhone(mContext);
        tagAliasBean.action = 2;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);
        checkUpdate();

        //X5  初始化
        boolean qbsdk_x5 = SPUtils.getSharedBooleanData(this, "sp_qbsdk_x5", false);
        // The saved flag becomes true only after a callback reports the X5 core as loaded, so a
        // failed or unfinished start tries again next time.
        if (!qbsdk_x5) {
            getX5();
        }
    }

    private void getX5() {

        // QbSdk calls these after initX5Environment; only onViewInitFinished saves a result.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.e("aaaa", " mainX5初始化成功 " + isX5Core);
                // isX5Core is false when X5 failed and the system web core is used; saving it makes
                // the next start try again.
                SPUtils.setSharedBooleanData(MainActivity.this, "sp_qbsdk_x5", isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
                Log.e("aaaa", " mainX5初始化失败");
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    @Override
    protected boolean canQuitApp() {
        return true;
    }

    /**
     * EventBus calls this on the main thread for any posted String. Only these two names switch
     * pages; any other string is ignored. Each case sets the page and the highlight together.
     */
    public void onEventMainThread(String position) {
        switch (position) {
            case "MineFragment":
                mViewPager.setCurrentItem(1);
                setCurrentTabChecked(false, true, false);
                break;
            case "TeachersDetailssActivity":
                mViewPager.setCurrentItem(0);
                setCurrentTabChecked(true, false, false);
                break;

        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    private void restartApplication1() {
        /** 重启应用 */
        Intent mStartActivity = new Intent(MainActivity.this, LaunchActivity.class);
        int mPendingIntentId = 123456;
        PendingIntent mPendingIntent = PendingIntent.getActivity(MainActivity.this, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) MainActivity.this.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        System.exit(0);
    }

    private void checkUpdate() {
        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false)
                .setObservable(mHttpRepository.checkUpdate(mRequest))
                .execute(new DefaultSubscriber<VersionInfo>() {
                    @Override
                    public void onNext(final VersionInfo versionInfo) {
                        super.onNext(versionInfo);
                        // The update is offered only when the server's version code is strictly
                        // greater than the installed one; an equal or lower code shows nothing.
                        if (DeviceUtil.getVersionCode(mContext) < versionInfo.getVersionCode()) {
                            // The download starts only from the dialog's callback, using the URL
                            // from the same VersionInfo.
                            DialogUtil.showUpdateAppView(mContext, versionInfo, new CommonCallBack() {
                                @Override
                                public void getCallBack() {
                                    downLoadAPK(versionInfo.getUrl());
                                }
                            });

                        }
                    }
                });
    }

    /**
     * The first two buttons just switch pages; the 我的 button may first show a nick name prompt.
     */
    @OnClick({R.id.first_radio_btn, R.id.three_radio_btn, R.id.four_radio_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_radio_btn:
                setCurrentTabChecked(true, false, false);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.three_radio_btn:
                mViewPager.setCurrentItem(1);
                setCurrentTabChecked(false, true, false);
                break;
            case R.id.four_radio_btn:
                //我的
                if (!TextUtils.isEmpty(DataUtil.getToken(MainActivity.this))) {
                    // This applies only with a token. With no nick name, the prompt appears only
                    // while Constants.islog is true, and showing it sets the flag false. The flag
                    // becomes true again only after a tap made when a nick name exists, so until
                    // then repeated taps skip the dialog.
                    if (TextUtils.isEmpty(DataUtil.getNick_name(MainActivity.this)) || DataUtil.getNick_name(MainActivity.this) == null) {
                        if (Constants.islog) {
                            Constants.islog = false;
                            DialogUtil.showNormalDialogb(MainActivity.this, "温馨提示", "请先设置英文名，让外教提前认识你", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(NickNameActivity.class);
                                }
                            });

                        }

                    } else {
                        Constants.islog = true;
                    }
                }
                // The 我的 page opens whether or not the prompt appeared or a token exists.
                mViewPager.setCurrentItem(2);
                setCurrentTabChecked(false, false, true);
                break;
        }
    }


    /**
     * Each true flag paints one tab active and the other two grey. Every block rewrites all six
     * views, so when several flags are true the last wins: (true, true, false) ends with 约课
     * highlighted. All false leaves the views unchanged.
     */
    private void setCurrentTabChecked(boolean onechk, boolean twochk, boolean threechk) {

        if (onechk) {
            firstRadioImg.setImageResource(R.drawable.shouye_true);//首页
            threeRadioImg.setImageResource(R.drawable.yueke_false);//约课
            fourRadioImg.setImageResource(R.drawable.wode_false);//个人中心
            firstRadioText.setTextColor(getResources().getColor(R.color.Buttonbar_black));
            threeRadioText.setTextColor(getResources().getColor(R.color.Buttonbar_hui));
            fourRadioText.setTextColor(getResources().getColor(R.color.Buttonbar_hui));
        }

        if (twochk) {
            firstRadioImg.setImageResource(R.drawable.shouye_false);//首页
            threeRadioImg.setImageResource(R.drawable.yueke_true);//约课
            fourRadioImg.setImageResource(R.drawable.wode_false);//个人中心
            firstRadioText.setTextColor(getResources().getColor(R.color.Buttonbar_hui));
            threeRadioText.setTextColor(getResources().getColor(R.color.Buttonbar_black));
            fourRadioText.setTextColor(getResources().getColor(R.color.Buttonbar_hui));
        }
        if (threechk) {
            firstRadioImg.setImageResource(R.drawable.shouye_false);//首页
            threeRadioImg.setImageResource(R.drawable.yueke_false);//约课
            fourRadioImg.setImageResource(R.drawable.wode_true);//个人中心
            firstRadioText.setTextColor(getResources().getColor(R.color.Buttonbar_hui));
            threeRadioText.setTextColor(getResources().getColor(R.color.Buttonbar_hui));
            fourRadioText.setTextColor(getResources().getColor(R.color.Buttonbar_black));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here, to match the registration in initialize, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    // 下载最新的安装包
    private void downLoadAPK(String fileUrl) {

        // No network or an empty URL shows a message and returns before any file is touched.
        if (!NetWorkUtils.isNetConnected(this)) {
            ToastUitl.showShort(getString(R.string.no_net));
            return;
        }

        if (StringUtil.isEmpty(fileUrl)) {
            ToastUitl.showShort("下载链接不能为空");
            return;
        }

        // One fixed file name is reused, and any earlier download at that path is deleted before
        // this one begins.
        final String fileToPath = Configuration.getInstallDirectoryPath() + "mira.apk";
        if (FileUtil.fileIsExists(fileToPath)) {
            FileUtil.deleteFile(fileToPath);
        }
        DownFileUtil.getInstance().downFile(fileUrl, fileToPath, new DownFileUtil.FileDownInterface() {
            @Override
            public void start() {
                try {
                    // Any exception from showing the overlay is only printed, so the download
                    // carries on.
                    updateParent.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                // Nothing is drawn until some bytes arrive. total and current are cast to int for
                // the bar, so they must fit in an int. For example, current 5,242,880 of total
                // 10,485,760 fills half the bar, and the text shows both sizes formatted.
                if (current > 0) {
                    try {
                        updateText.setText(StringUtil.formatFileSize(current) + "/" + StringUtil.formatFileSize(total));
                        updateBar.setMax((int) total);
                        updateBar.setProgress((int) current);
                    } catch (Exception e) {
                    }
                }

            }

            @Override
            public void onSuccess(File file) {
                // The overlay is hidden before the signature check, so it never stays up after a
                // finished download.
                updateParent.setVisibility(View.GONE);
                // A file that fails the check is deleted and reported with the same message as a
                // failed download, and it is not installed.
                if (!isSignedAsThisApp(file)) {
                    FileUtil.deleteFile(file.getAbsolutePath());
                    ToastUitl.showShort("文件下载失败，请重新点击下载...");
                    return;
                }
                FileUtil.installApk(mContext, file);
            }

            @Override
            public void onFailure(String errorStr) {
                // The overlay is hidden and the user is asked to tap again; the next attempt
                // clears fileToPath before downloading.
                updateParent.setVisibility(View.GONE);
                ToastUitl.showShort("文件下载失败，请重新点击下载...");
            }
        });
    }

    /**
     * Returns true only when the downloaded archive can be parsed, declares this app's package
     * name and carries the same set of signatures as the installed package. Comparing sets ignores
     * order and duplicates. A null file, an unreadable archive or an empty signature list gives
     * false.
     */
    private boolean isSignedAsThisApp(File apk) {
        if (apk == null) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // The package name check rejects an APK for a different app even when its signatures
            // match.
            if (!getPackageName().equals(archive.packageName)) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // Raised if this app's own package cannot be looked up; that case is treated as a
            // mismatch.
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each onPageStart here is paired with onPageEnd in onPause under the same page name, so
        // MobclickAgent sees matched start and end calls.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("主页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("主页");
    }
}
