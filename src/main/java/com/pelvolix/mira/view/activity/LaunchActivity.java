/*
 * Shows a splash screen with a skip button, then routes to `MainActivity` when a stored token
 * exists and to `GuideActivity` otherwise. It first shows a previously downloaded local image and
 * asks the server for the launch ad. The response may make the image clickable, and it downloads
 * the ad image again for the next launch. The flag `tiao` is shared by the countdown, the skip
 * button and the ad taps: any manual navigation clears it so the countdown's `startView` does
 * nothing later.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvolix.framework.Presenter.NetWorkUtils;
import com.pelvolix.framework.di.glide.GlideApp;
import com.pelvolix.framework.executor.LoadingUseCaseExecutor;
import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.framework.util.FileUtil;
import com.pelvolix.framework.util.SPUtils;
import com.pelvolix.framework.util.StringUtil;
import com.pelvolix.framework.util.ToastUitl;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.VersionInfo;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.util.Configuration;
import com.pelvolix.mira.util.Constants;
import com.pelvolix.mira.util.DownFileUtil;

import java.io.File;

/**
 * @Description: 启动页面
 */
public class LaunchActivity extends BaseActivity {
    private static final long DELAY_MILLIS = 2 * 1000L;
    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.image_bg)
    ImageView image_bg;

    @BindView(R.id.skip_text)
    TextView skipText;

    /**
     * Stays true until the user skips or taps the ad; `startView` navigates only while it is true.
     */
    boolean tiao=true;

    private HttpRepository mHttpRepository;
    private GetContentListRequest mRequest;
    private LoadingUseCaseExecutor useCaseExecutor;

    Handler handler = new Handler() {

    };

    int min = 4;
    /**
     * Trace from `min` = 4: the first run shows "跳过3s", and the next three show 2, 1 and 0, one
     * second apart. The run after that finds `min` at 0 and calls `startView`, about four seconds
     * after start.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (min > 0) {
                    min -= 1;
                    skipText.setText("跳过" + min + "s");
                    handler.postDelayed(timeRunnable, 1000);
                } else {
                    startView();
                }
            } catch (Exception e) {

            }
        }
    };
    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_launch);
        // After this step `Constants.islog` is true whatever it held before.
        if (!Constants.islog) {
            Constants.islog = true;
        }
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        // The cast needs the base executor to be a `LoadingUseCaseExecutor`, or it throws
        // `ClassCastException`; loading is turned off so no progress UI covers the splash.
        useCaseExecutor = (LoadingUseCaseExecutor) getUseCaseExecutor();
        useCaseExecutor.setShowLoading(false);
        skipText.setBackgroundResource(R.drawable.black_shape_bg);
        // `mutate` gives this view its own drawable copy, so setting alpha 150 of 255 does not
        // change other views sharing that resource.
        skipText.getBackground().mutate().setAlpha(150);
        getLaunchPage();

        // This file comes from `downLoads` on an earlier launch; if it is absent, the subscriber
        // loads the image from its URL instead.
        String fileToPath = Configuration.getHomeImagPath() + "shanping.jpg";

        GlideApp.with(this)
                .load(fileToPath)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into((ImageView) findViewById(R.id.image_bg));


        skipText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Clearing the flag before navigating stops the pending countdown from starting a
                // second screen.
                tiao=false;
                if(!TextUtils.isEmpty(DataUtil.getToken(LaunchActivity.this))) {
                    startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                    finish();
                }else{
                    startActivity(new Intent(LaunchActivity.this, GuideActivity.class));
                    finish();
                }
            }
        });

        // Called directly rather than posted, so the first decrement and label update happen at
        // once.
        timeRunnable.run();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed splash starts no screen when its countdown would have ended.
        handler.removeCallbacks(timeRunnable);
    }

    public void startView() {
        // Token present leads to `MainActivity`, and no token leads to `GuideActivity`; both
        // finish the splash.
        if(tiao==true) {
            if (!TextUtils.isEmpty(DataUtil.getToken(this))) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, GuideActivity.class));
                finish();
            }
        }
    }


    private class UseCaseSubscribera extends DefaultSubscriber<VersionInfo> {
        @Override
        public void onNext(final VersionInfo response) {
            super.onNext(response);
            if (response != null) {
                // Click targets are attached only for a logged-in user: link route "1" opens a web
                // view and "2" opens a plan detail. Any other route leaves no listener set here.
                if(!TextUtils.isEmpty(DataUtil.getToken(LaunchActivity.this))) {
                    if ("1".equals(response.getLink_route())) {
                        image_bg.setOnClickListener(new View.OnClickListener(){
                            public void onClick(View v) {
                                tiao=false;
                                // `MainActivity` is started first, so the ad screen opens above
                                // it.
                                startActivity(MainActivity.class);
                                AdWebViewActivity.startAction(LaunchActivity.this, response.getLink_value(), "", "4");
                                finish();


                            }
                        });


                    }

                    if ("2".equals(response.getLink_route())) {
                        image_bg.setOnClickListener(new View.OnClickListener(){
                            public void onClick(View v) {
                                tiao=false;
                                startActivity(MainActivity.class);
                                SetmealDetailsActivity.startAction(LaunchActivity.this, response.getLink_value());
                                finish();
                            }
                        });
                    }
                }
                // The ad URL is stored whether or not the user is logged in.
                SPUtils.setSharedStringData(mContext, "sp_key_splash_img", response.getAdImageUrl());

                String fileToPath = Configuration.getHomeImagPath() + "shanping.jpg";
                // The remote image is loaded only when no local copy exists; otherwise the local
                // image set in `initialize` stays.
                if (!FileUtil.fileIsExists(fileToPath)) {
                    Log.e("aaa", "fileToPath: ==" + fileToPath + "==本地无图");
                    GlideApp.with(LaunchActivity.this)
                            .load(response.getAdImageUrl())
                            .dontTransform()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop()
                            .into((ImageView) findViewById(R.id.image_bg));
                }
                // Refreshes the local file so the next launch shows this response's image without
                // waiting for the network.
                downLoads(mContext, response.getAdImageUrl());

            }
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

    private void getLaunchPage() {
        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false).
                setObservable(mHttpRepository.getLaunchPage(mRequest))
                .execute(new UseCaseSubscribera());
    }


    /**
     * Skips the download with a toast when offline or when the URL is empty. Otherwise it deletes
     * any existing local image and downloads into the same path; its callbacks only log.
     */
    public void downLoads(Context context, final String fileUrl) {
        if (!NetWorkUtils.isNetConnected(context)) {
            ToastUitl.showShort(getString(R.string.no_net));
            return;
        }
        if (StringUtil.isEmpty(fileUrl)) {
            ToastUitl.showShort("下载链接不能为空");
            return;
        }

        String fileToPath = Configuration.getHomeImagPath() + "shanping.jpg";
        // Because the old file is deleted first, a failed download leaves no local image, and the
        // next launch falls back to the URL.
        if (FileUtil.fileIsExists(fileToPath)) {
            FileUtil.deleteFile(fileToPath);
        }

        DownFileUtil.getInstance().downFile(fileUrl, fileToPath, new DownFileUtil.FileDownInterface() {
            @Override
            public void start() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(File file) {
                String fileToPath = Configuration.getHomeImagPath() + "shanping.jpg";
                Log.e("aaa", "fileToPath: ==" + fileToPath + "==下载成功");


            }

            @Override
            public void onFailure(String errorStr) {
                Log.e("aaa", "fileToPath: ==" + errorStr + "==下载失败");


            }
        });
    }
}
