/*
 * Settings screen that shows or hides account rows depending on whether a login token is stored,
 * measures and clears cache folders, and checks for and installs app updates. Cache size is
 * computed on a worker thread and posted back through the handler field, and clearing the cache
 * recomputes it the same way. An update check runs only after storage permission is granted and
 * compares the installed version code with the server's. If the user confirms, the package is
 * downloaded into the install directory while a translucent overlay with a progress bar covers the
 * screen, and the file is then handed to the installer. The VersionInfo passed in at launch is
 * only forwarded to the about screen.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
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
import com.pelvolix.framework.util.DevicePermissionHelper;
import com.pelvolix.framework.util.DeviceUtil;
import com.pelvolix.framework.util.FileUtil;
import com.pelvolix.framework.util.StringUtil;
import com.pelvolix.framework.util.ToastUitl;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.VersionInfo;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.util.CommonCallBack;
import com.pelvolix.mira.util.Configuration;
import com.pelvolix.mira.util.DialogUtil;
import com.pelvolix.mira.util.DownFileUtil;
import com.pelvolix.mira.util.ResourceHelper;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.rl_xiugai)
    RelativeLayout rlXiugai;
    @BindView(R.id.rl_huancun)
    RelativeLayout rlHuancun;
    @BindView(R.id.rl_fankui)
    RelativeLayout rl_fankui;
    @BindView(R.id.ll_jiancha)
    RelativeLayout ll_jiancha;
    @BindView(R.id.ll_about)
    RelativeLayout llAbout;
    @BindView(R.id.sds)
    ImageView sds;
    @BindView(R.id.ll_tuichu)
    RelativeLayout llTuichu;
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.tv_huancun)
    TextView tvHuancun;

    @BindView(R.id.tv_mixian)
    TextView tvMixian;
    private String newVersion;
    private String newVersionUrl;
    private HttpRepository mHttpRepository;
    private GetContentListRequest mRequest;
    @BindView(R.id.update_parent)
    RelativeLayout updateParent;
    @BindView(R.id.update_text)
    TextView updateText;
    @BindView(R.id.update_bar)
    ProgressBar updateBar;
    private String description;
    /**
     * Gives the app cache folder that both cache measurement and cache clearing work on.
     */
    ResourceHelper mResourceHelper = new ResourceHelper(this);
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it from
     * the sizing thread run on the main thread, where the text view may be updated.
     */
    Handler handler = new Handler();
    /**
     * Replaced in initialize by the extra from startAction, and null when the intent carries no
     * such extra.
     */
    VersionInfo versionInfos = new VersionInfo();

    /**
     * Starts this screen from any context. NEW_TASK lets a non-activity context launch it, and
     * CLEAR_TOP drops activities above an existing instance. The version info travels as a
     * serializable extra under the key that initialize reads back.
     */
    public static void startAction(Context mContext, VersionInfo versionInfo) {
        Intent intent = new Intent(mContext, SettingActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("versionInfo", versionInfo);
        mContext.startActivity(intent);
    }

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_setting);
    }

    /**
     * Cache sizing starts first, on its own thread, before the rest of setup. The logout row, the
     * tv_mixian view and the rl_xiugai row are shown only when a token is stored, so a guest
     * cannot reach logout or the password screen.
     */
    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        calcCacheSize();
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        versionInfos = (VersionInfo) getIntent().getSerializableExtra("versionInfo");
        if (!TextUtils.isEmpty(DataUtil.getToken(this))) {
            llTuichu.setVisibility(View.VISIBLE);
            tvMixian.setVisibility(View.VISIBLE);
            rlXiugai.setVisibility(View.VISIBLE);
        } else {
            llTuichu.setVisibility(View.GONE);
            tvMixian.setVisibility(View.GONE);
            rlXiugai.setVisibility(View.GONE);
        }
        //设置透明度
        updateParent.getBackground().mutate().setAlpha(60);
        // The overlay's background above is made translucent (alpha 60 of 255), and mutate() keeps
        // that change on this view's drawable. This listener returns true, so every touch on the
        // overlay is consumed and nothing behind it reacts while a download runs.
        updateParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }


    /**
     * Feedback needs a stored token and otherwise sends the user to the login screen.
     */
    @OnClick({R.id.back_img, R.id.rl_xiugai, R.id.rl_fankui, R.id.ll_jiancha, R.id.rl_huancun, R.id.ll_about, R.id.ll_tuichu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.rl_xiugai:
                startActivity(ModifyPasswordActivity.class);
                break;
            case R.id.rl_fankui:
                if (!TextUtils.isEmpty(DataUtil.getToken(this))) {
                    startActivity(new Intent(this, FeedbackActivity.class));
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_jiancha:
                // The update check first asks for external storage read permission with request
                // code 79, and runs only once that permission is granted.
                requestDevicePermissions(79, DevicePermissionHelper.PermissionType.READ_EXTERNAL_STORAGE, new DevicePermissionHelper.OnPermissionListener() {
                    @Override
                    public void onHasPermission(int requestCode) {
                        checkUpdate();
                    }

                    @Override
                    public void onPermissionDenied(int requestCode) {
                        showMessage("无法获取到储存权限");
                    }
                });
                break;
            case R.id.rl_huancun:
                //清除缓存
                clearCache();
                break;
            case R.id.ll_about:
                AboutUsActivity.startAction(this, versionInfos);
                break;
            case R.id.ll_tuichu:
                // Logout waits for the dialog's confirm button and then clears stored data. It
                // opens login with NEW_TASK and CLEAR_TASK, which empties the back stack, so Back
                // cannot return to this screen.
                DialogUtil.showNormalDialog(this, "您确定退出该账号吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DataUtil.clearData(mContext);
                        Intent intent = new Intent();
                        intent.setClass(SettingActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * 检查版本更新
     */
    private void checkUpdate() {
        ((LoadingUseCaseExecutor) getUseCaseExecutor())
                .setShowLoading(false)
                .setObservable(mHttpRepository.checkUpdate(mRequest))
                .execute(new DefaultSubscriber<VersionInfo>() {
                    // The loading indicator is turned off for this request. The installed version
                    // code is compared with the server's. For example, 12 against 13 shows the
                    // update dialog, whose confirm callback downloads from the returned URL. 13
                    // against 13, or a lower server code, only shows the up-to-date message.
                    @Override
                    public void onNext(VersionInfo versionInfo) {
                        super.onNext(versionInfo);
                        if (DeviceUtil.getVersionCode(mContext) < versionInfo.getVersionCode()) {//如果后台的版本大就升级
                            DialogUtil.showUpdateAppView(mContext, versionInfo, new CommonCallBack() {
                                @Override
                                public void getCallBack() {
                                    downLoadAPK(versionInfo.getUrl());

                                }
                            });
                        } else {
                            showMessage("当前版本已是最新版本");
                        }
                    }


                });


    }

    /**
     * 删除内部缓存文件夹的文件
     */
    private void clearCache() {
        // Empties the helper's cache folder and the activity's internal cache folder. When
        // FileUtil.deleteFiles("mira") returns true, it also empties the mira folder at the root
        // of external storage. This runs on the calling thread, and the size label is then
        // recomputed from disk rather than set to zero.
        File appCacheFile = mResourceHelper.getCacheDir();
        File file1 = getCacheDir();
        FileUtil.deleteFilesByDirectory(appCacheFile);
        FileUtil.deleteFilesByDirectory(file1);
        if (FileUtil.deleteFiles("mira")) {
            FileUtil.deleteFilesByDirectory(new File(Environment.getExternalStorageDirectory() + "/mira"));
        }
        calcCacheSize();
    }

    /**
     * 计算缓存大小
     */
    private void calcCacheSize() {
        // Folder sizes are summed off the main thread, and only the formatted string is handed
        // back through handler. The external mira folder is counted under the same deleteFiles
        // condition that clearCache uses, so the label covers the folders the clear empties.
        new Thread(() -> {
            File appCacheFile = mResourceHelper.getCacheDir();
            File file1 = getCacheDir();
            // Without an external cache the helper's folder is this one, counted once.
            if (file1.equals(appCacheFile)) {
                file1 = null;
            }
            File file = null;
            if (FileUtil.deleteFiles("mira")) {
                file = new File(Environment.getExternalStorageDirectory() + "/mira");
            }
            final long fileCacheSize = FileUtil.getFolderSize(appCacheFile) + FileUtil.getFolderSize(file1) + FileUtil.getFolderSize(file);
            String cacheSize = getFormatSize(fileCacheSize);
            handler.post(() -> tvHuancun.setText(cacheSize));
        }).start();
    }

    /**
     * Bytes become megabytes through two divisions by 1024 and are then rounded half-up to two
     * decimals. For example, 5,000,000 bytes is 4.76837158203125 MB and shows as "4.77 MB", and 0
     * shows as "0.00 MB". The double goes through Double.toString, so BigDecimal rounds its short
     * decimal form rather than the exact binary value.
     */
    private String getFormatSize(long sum) {
        double kiloByte = sum / 1024.0;
        double megaByte = kiloByte / 1024.0;
        String result1 = Double.toString(megaByte);
        BigDecimal bigDecimal1 = new BigDecimal(result1);
        String result = bigDecimal1.setScale(2, RoundingMode.HALF_UP).toPlainString();  /*四舍五入*/
        return result + " MB";
    }

    /**
     * 下载apk并安装
     */
    private void downLoadAPK(final String fileUrl) {
        // 判断是否连网
        if (!NetWorkUtils.isNetConnected(this)) {
            // Without a network connection, or with an empty URL just below, a toast is shown and
            // the method returns before anything is deleted or downloaded.
            ToastUitl.showShort(getString(R.string.no_net));
            return;
        }
        // 判断下载链接是否为空
        if (StringUtil.isEmpty(fileUrl)) {
            ToastUitl.showShort("下载链接不能为空");
            return;
        }

        // 判断文件是否存在
        String fileToPath = Configuration.getInstallDirectoryPath() + "mira.apk";
        // The package always goes to the same file name, appended directly to the install
        // directory path. Any earlier copy is deleted first, so the new download does not land on
        // an old file.
        if (FileUtil.fileIsExists(fileToPath)) {
            FileUtil.deleteFile(fileToPath);
        }
        // The callbacks drive the overlay: start shows it, and success and failure both hide it.
        // Success then passes the saved file to the installer.
        DownFileUtil.getInstance().downFile(fileUrl, fileToPath, new DownFileUtil.FileDownInterface() {
            @Override
            public void start() {
                try {
                    updateParent.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                try {
                    // Progress is drawn only once some bytes have arrived, and the bar's maximum
                    // is reset to the total each time. For example, 2 MB of 8 MB shows both sizes
                    // as text and fills a quarter of the bar. Exceptions from updating the views
                    // are caught here and not passed back to the caller.
                    if (current > 0) {
                        updateText.setText(StringUtil.formatFileSize(current) + "/" + StringUtil.formatFileSize(total));
                        updateBar.setMax((int) total);
                        updateBar.setProgress((int) current);
                    }
                } catch (Exception e) {
                    // 刷新控件异常
                }
            }


            @Override
            public void onSuccess(File file) {
                //下载完成后 隐藏updateParent
                updateParent.setVisibility(View.GONE);
                FileUtil.installApk(mContext, file);

            }

            @Override
            public void onFailure(String errorStr) {
                updateParent.setVisibility(View.GONE);
                ToastUitl.showShort("文件下载失败，请重新点击下载...");
            }
        });

    }

}
