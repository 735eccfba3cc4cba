/*
 * Shows the user's profile (phone, nickname, the tv_qq value, assessed level, avatar, sex and
 * birthday) and lets the user change several of them. initialize creates the request objects and
 * calls initview, which fetches the member info and fills every label with fallbacks; initview
 * runs again whenever a "NickNameActivity" string arrives on EventBus. Sex and birthday are chosen
 * in pickers and sent to the server at once, each through a request object that is reused. The
 * avatar goes from a popup menu through a permission check, a camera or gallery intent,
 * onActivityResult, compression and a preview to an upload, with profileImageUri carrying the
 * source image through those steps and across recreation.
 */
package com.pelvolix.mira.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvolix.framework.di.glide.GlideApp;
import com.pelvolix.framework.executor.LoadingUseCaseExecutor;
import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.framework.util.MemberInfo;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.request.Birthday;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.model.request.Sex;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.net.UpdateUserIconRequest;
import com.pelvolix.mira.util.CropUtil;
import com.pelvolix.mira.util.FileCallBack;
import com.pelvolix.mira.util.ImageUtil;
import com.pelvolix.mira.util.PickUtil;
import com.pelvolix.mira.util.ResourceHelper;
import com.pelvolix.mira.util.SoftHideKeyBoardUtil;
import com.pelvolix.mira.util.TimeUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

public class PersonalInformationActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout         backImg;
    @BindView(R.id.image)
    RoundedImageView     image;
    @BindView(R.id.ed_ceping)
    TextView             edCeping;
    @BindView(R.id.rl_qq)
    RelativeLayout       rlQq;
    @BindView(R.id.rl_xingbie)
    RelativeLayout       rlXingbie;
    @BindView(R.id.rl_shengri)
    RelativeLayout       rlShengri;
    @BindView(R.id.tv_qq)
    TextView             tvQq;
    @BindView(R.id.tv_name)
    TextView             tv_name;
    @BindView(R.id.tv_phone)
    TextView             tvPhone;
    @BindView(R.id.ed_xingbie)
    TextView             edXingbie;
    @BindView(R.id.ed_day)
    TextView             edDay;
    @BindView(R.id.rl_name)
    RelativeLayout       rl_name;
    /**
     * Compressed avatar file that was last previewed and uploaded; it is set only inside the
     * compression callback.
     */
    private File                 touimage;
    private ResourceHelper       mResourceHelper;
    /**
     * Source image for the next avatar upload. It is generated before the camera or gallery
     * intent, replaced by the picked file's path when the result carries a resolvable URI, and
     * saved across recreation.
     */
    private Uri                  profileImageUri;
    /**
     * Only REQ_ALBUM and REQ_CAMERA are handled in onActivityResult, and both take the same
     * compress-and-upload path.
     */
    private static final int     REQ_ALBUM    = 100;
    private static final int     REQ_NICKNAME = 1;
    private static final int     REQ_CAMERA   = 200;
    private static final int     REQ_CROP     = 300;
    private HttpRepository       mHttpRepository;
    /**
     * Shared avatar upload request; onUpdateIcon overwrites its file on each upload.
     */
    private UpdateUserIconRequest mRequest;
    private GetContentListRequest mRequests;
    private String                strsex;
    private String                strlecturerIdentity;

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_personal_information);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // Registering lets onEventMainThread receive posted strings; onDestroy undoes it.
        EventBus.getDefault().register(this);

        //进入时自动上推界面，解决底部导航被软键盘覆盖
        SoftHideKeyBoardUtil.assistActivity(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        mResourceHelper = new ResourceHelper(this);
        // Restores the camera target so a photo taken while the screen was recreated still finds
        // its file.
        if (savedInstanceState != null) {
            profileImageUri = savedInstanceState.getParcelable("profileImageUri");
        }
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new UpdateUserIconRequest();
        mRequests = new GetContentListRequest();
        // mSex and mbirthday are created once. Each pick overwrites their single field before
        // sending.
        mSex = new Sex();
        mbirthday = new Birthday();
        initview();
    }

    @OnClick({R.id.image, R.id.back_img, R.id.rl_name, R.id.rl_qq, R.id.rl_xingbie, R.id.rl_shengri})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                showTypeDialog();
                break;
            case R.id.back_img:
                finish();
                // finish only schedules teardown, so this screen is still registered and receives
                // its own post. onEventMainThread ignores it because only "NickNameActivity"
                // triggers a reload.
                EventBus.getDefault().post("PersonalInformationActivity");
                break;
            case R.id.rl_name:
                startActivity(NickNameActivity.class);
                break;
            case R.id.rl_qq:
                startActivity(GetQQActivity.class);
                break;
            case R.id.rl_xingbie:
                // The picked index is the sex code sent to the server: 0 for 女 and 1 for 男.
                // initview maps these same codes back to text.
                String[] arra = { "女", "男" };
                PickUtil.optionPickera(PersonalInformationActivity.this, arra, new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        edXingbie.setText(item);


                        editUserInfoa(String.valueOf(index));

                    }
                });

                break;
            case R.id.rl_shengri:
                PickUtil.yearPickere(PersonalInformationActivity.this, new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The label and the request both use the picker's strings joined as
                        // year-month-day, while initview reads the stored birthday back as epoch
                        // seconds.
                        edDay.setText("" + year + "-" + month + "-" + day);

                        editUserInfo(year + "-" + month + "-" + day);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the basic member info without a loading indicator and fills each label, using 未设置
     * (or 未测评 for the level) when a field is empty. It runs at start and again on the nickname
     * event, so every label must be set from the response alone.
     */
    private void initview() {
        tvPhone.setText(DataUtil.getPhone(this));

        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false)
                                                       .setObservable(mHttpRepository.getUserBasicInfo(mRequests))
                                                       .execute(new DefaultSubscriber<MemberInfo>() {

                                                           @Override
                                                           public void onNext(MemberInfo versionInfo) {
                                                               super.onNext(versionInfo);
                                                               if (versionInfo != null) {
                                                                   tvQq.setText(!TextUtils.isEmpty(versionInfo.getQq()) && versionInfo.getQq() != null ? versionInfo.getQq() : "未设置");
                                                                   tv_name.setText(!TextUtils.isEmpty(versionInfo.getNick_name()) && versionInfo.getNick_name() != null ? versionInfo.getNick_name() : "未设置");


                                                                   edCeping.setText(!TextUtils.isEmpty(versionInfo.getLevel()) && versionInfo.getLevel() != null ? "英语水平 " + versionInfo.getLevel() : "未测评");


                                                                   ImageUtil.touxiang(PersonalInformationActivity.this, versionInfo.getAvatar(), image);

                                                                   // Only a null sex shows 未设置. An empty string, or any
                                                                   // value other than "0" or "1", leaves the label as
                                                                   // it was.
                                                                   if (TextUtils.isEmpty(versionInfo.getSex()) && versionInfo.getSex() == null) {
                                                                       edXingbie.setText("未设置");
                                                                   } else {
                                                                       if ("0".equals(versionInfo.getSex())) {
                                                                           edXingbie.setText("女");
                                                                       }
                                                                       if ("1".equals(versionInfo.getSex())) {
                                                                           edXingbie.setText("男");
                                                                       }
                                                                   }

                                                                   // Birthday is stored as epoch seconds, and "0" or
                                                                   // empty means unset. Multiplying by 1000 gives
                                                                   // milliseconds for formatting; for example,
                                                                   // 946684800 becomes 946684800000L.
                                                                   edDay.setText(!TextUtils.isEmpty(versionInfo.getBirthday()) && versionInfo.getBirthday() != null && !"0".equals(versionInfo.getBirthday()) ? TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(versionInfo.getBirthday()) * 1000L) : "未设置");
                                                               }
                                                           }
                                                       });

    }

    /**
     * Puts the compressed file on the shared request and uploads it; UseCaseSubscriber handles the
     * reply.
     */
    public void onUpdateIcon(File Cropimgurl) {
        mRequest.file = Cropimgurl;
        getUseCaseExecutor().setObservable(mHttpRepository.uploadAvatar(mRequest)).execute(new UseCaseSubscriber());
    }

    /**
     * Handles the avatar upload. The response body is not read: success shows 保存成功 and failures
     * are logged.
     */
    private class UseCaseSubscriber extends DefaultSubscriber<GetLivePlanList> {
        @Override
        public void onNext(GetLivePlanList response) {
            super.onNext(response);
            showMessage("保存成功");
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

    private Sex mSex;
    /**
     * Sends the birthday string exactly as the picker built it. A success toast is the only
     * feedback; errors are left to DefaultSubscriber.
     */
    public void editUserInfo(String birthday) {
        mbirthday.birthday = birthday;
        getUseCaseExecutor().setObservable(mHttpRepository.editUserInfoBir(mbirthday)).execute(new DefaultSubscriber<Object>() {
            @Override
            public void onNext(Object versionInfo) {
                super.onNext(versionInfo);
                showMessage("设置完成！");
            }
        });
    }

    /**
     * Sends the sex code, "0" or "1", derived from the picker index.
     */
    public void editUserInfoa(String sex) {
        mSex.sex = sex;
        getUseCaseExecutor().setObservable(mHttpRepository.editUserInfoSex(mSex)).execute(new DefaultSubscriber<Object>() {
            @Override
            public void onNext(Object versionInfo) {
                super.onNext(versionInfo);
                showMessage("设置完成！");
            }
        });
    }

    private Birthday mbirthday;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored and leave the current avatar in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_ALBUM:
                case REQ_CAMERA:
                    // When the result carries no URI, as with a camera that wrote to EXTRA_OUTPUT,
                    // profileImageUri keeps the URI generated before the intent. A gallery pick
                    // returns a URI that CropUtil turns into a file path.
                    if (data != null && data.getData() != null) {
                        Uri tmpUri = data.getData();
                        String thePath = CropUtil.getPath(this, tmpUri);
                        // A URI that cannot be resolved to a path aborts the whole update, so
                        // nothing is compressed or uploaded.
                        if (thePath == null) {
                            break;
                        }
                        profileImageUri = Uri.fromFile(new File(thePath));
                    }
                    // The picture is compressed twice. lubanPic's result path is ignored, and
                    // Luban is run again synchronously inside the callback. If that second run
                    // throws, nothing is shown or uploaded.
                    ImageUtil.lubanPic(mContext, profileImageUri.getPath(), new FileCallBack() {
                        @Override
                        public void getCallBack(String filePath) {

                            try {
                                touimage = ImageUtil.compress(getContext(), profileImageUri.getPath());
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }
                            // The preview is shown from the compressed file before the upload
                            // starts, so it appears even if the upload later fails.
                            GlideApp.with(PersonalInformationActivity.this)
                                    .load(touimage)
                                    .dontTransform()
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .centerCrop()
                                    .placeholder(R.mipmap.tou_zhan)
                                    .into((ImageView) findViewById(R.id.image));
                            onUpdateIcon(touimage);

                        }
                    });

                    break;
            }
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept for a camera result that reaches a recreated screen.
        outState.putParcelable("profileImageUri", profileImageUri);
    }

    /**
     * Generates a new target URI for each attempt and passes it as EXTRA_OUTPUT, so the camera
     * writes the photo there and not into the result data.
     */
    private void openCamera() {
        profileImageUri = mResourceHelper.generateProfileImageUri();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.profileImageUri);
        startActivityForResult(intent, REQ_CAMERA);
    }

    private void openAlbum() {
        // The gallery intent also gets a generated output URI. onActivityResult replaces it
        // whenever the pick returns a resolvable URI.
        profileImageUri = mResourceHelper.generateProfileImageUri();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, profileImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQ_ALBUM);
    }

    /**
     * Shows a bottom popup with gallery, camera and cancel options. It is as wide as the screen
     * and a third of its height, so a 1920 px tall screen gives 640. The window is dimmed to half
     * opacity while the popup is open.
     */
    private void showTypeDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog          dialog  = builder.create();
        View                 popView = View.inflate(this, R.layout.paizhao, null);
        TextView             tv_select_gallery, tv_select_camera, btn_pop_cancel;
        tv_select_gallery = (TextView) popView.findViewById(R.id.btn1); // 选相册
        tv_select_camera = (TextView) popView.findViewById(R.id.btn2); // 选相机
        btn_pop_cancel = (TextView) popView.findViewById(R.id.btn_pop_cancel); // 取消
        int weight = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        final PopupWindow popupWindow = new PopupWindow(popView, weight,
                height);
        // Being focusable and outside-touchable lets a tap outside the popup or the back key
        // dismiss it, and that also runs the listener that restores opacity.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        tv_select_gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                selectPhoto();
                // Every button closes through dismiss, so the dismiss listener returns the window
                // to full opacity.
                popupWindow.dismiss();

            }
        });
        tv_select_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                takePhoto();
                popupWindow.dismiss();
            }
        });
        btn_pop_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // 添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        //设置屏幕透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * On API 23 and up, the camera opens only once CAMERA is granted. Otherwise request code 1
     * passes the decision to onRequestPermissionsResult, which opens the camera if permission is
     * granted.
     */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 如果 SDK 版本 >= 23
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 未授予时请求权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        1);
            } else {
                openCamera();
            }
        } else {
            openCamera();
        }
    }

    /**
     * Same flow for the gallery: it needs WRITE_EXTERNAL_STORAGE, and request code 2 routes the
     * user's answer back.
     */
    private void selectPhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 如果 SDK 版本 >= 23
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 未授予时请求权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);
            } else {
                openAlbum();
            }
        } else {
            openAlbum();
        }
    }

    /**
     * Codes 1 and 2 must match takePhoto and selectPhoto. A denial, or an empty result from an
     * interrupted request, shows a toast and does nothing else.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showMessage("请在设置中打开储存权限");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    showMessage("请在设置中打开相册权限");
                }
                break;
            default:
                break;
        }
    }

    /**
     * greenrobot EventBus calls this on the main thread for each posted String while the screen is
     * registered. Only "NickNameActivity" reloads the labels.
     */
    public void onEventMainThread(String content) {
        if ("NickNameActivity".equals(content)) {
            initview();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initialize so the bus drops its reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }


}
