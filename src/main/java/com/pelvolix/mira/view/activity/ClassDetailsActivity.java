package com.pelvolix.mira.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.di.glide.GlideApp;
import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.util.DevicePermissionHelper;
import com.pelvolix.framework.util.FileUtil;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.util.DateUtils;
import com.pelvolix.mira.util.DialogUtil;
import com.pelvolix.mira.util.DownFileUtil;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * One booked lesson: cancel it, open its courseware, evaluate the teacher.
 */
public class ClassDetailsActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.image_teacher)
    ImageView imageTeacher;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_sub_name)
    TextView tvCourseSubName;
    @BindView(R.id.tv_class_time)
    TextView tvClassTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_teacher_impress)
    TextView tvTeacherImpress;
    @BindView(R.id.tv_courseware)
    TextView tvCourseware;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private HttpRepository mHttpRepository;
    private GetContentListRequest mRequest;
    private String appoint_id;
    private GetLivePlanList detail;

    /**
     * Opens the details of one booking; appoint_id is the key of every request this screen sends.
     */
    public static void startAction(Context mContext, String appoint_id) {
        Intent intent = new Intent(mContext, ClassDetailsActivity.class);
        // A receiver's context has no task of its own.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The key must match the one read back in initialize.
        intent.putExtra("appoint_id", appoint_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_class_details);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // Paired with the unregister in onDestroy; without it onEventMainThread never fires.
        EventBus.getDefault().register(this);
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        appoint_id = getIntent().getStringExtra("appoint_id");
        // The same request object carries the id for both the detail load and the cancel call.
        mRequest.appoint_id = appoint_id;
        getAppointDetail();
    }

    /**
     * Also reruns after a cancel and after an evaluation, so showDetail must set every view, not
     * only fill empty ones.
     */
    private void getAppointDetail() {
        getUseCaseExecutor().setObservable(mHttpRepository.getAppointDetail(mRequest))
                .execute(new DefaultSubscriber<GetLivePlanList>() {
                    @Override
                    public void onNext(GetLivePlanList model) {
                        super.onNext(model);
                        detail = model;
                        showDetail();
                    }
                });
    }

    private void showDetail() {
        GlideApp.with(this).load(detail.getTeacher_pic()).centerCrop().placeholder(R.mipmap.tou_zhan).into(imageTeacher);
        tvTeacherName.setText(detail.getTeacher_nick_name());
        tvCourseName.setText(detail.getCourse_name());
        tvCourseSubName.setText(detail.getCourse_sub_name());
        // Reads as date, the weekday in full-width brackets, then the time label.
        tvClassTime.setText(detail.getExp_date() + " （" + DateUtils.getDayOfWeek(detail.getExp_date()) + "） " + detail.getValue_label());
        String status = detail.getAppoint_status();
        tvStatus.setText(statusText(status));
        tvTeacherImpress.setText(TextUtils.isEmpty(detail.getTeacher_impress()) ? "暂无老师评语" : detail.getTeacher_impress());
        // Only a booked lesson can be cancelled; only a finished one not yet evaluated can be.
        tvCancel.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        // Evaluation needs status "9" and is_user_evaluat not "1"; a null flag counts as not
        // evaluated.
        tvEvaluate.setVisibility("9".equals(status) && !"1".equals(detail.getIs_user_evaluat()) ? View.VISIBLE : View.GONE);
        // A lesson without courseware hides the button, so openCourseware always has a non-empty
        // url.
        tvCourseware.setVisibility(TextUtils.isEmpty(detail.getMaterial_url()) ? View.GONE : View.VISIBLE);
    }

    /**
     * The labels of the lesson lists (NexTextClassaAdapter).
     */
    private String statusText(String status) {
        // Null is mapped to "" because a switch on a null String throws NullPointerException;
        // unknown codes show no label.
        switch (status == null ? "" : status) {
            case "0":
                return "已取消";
            case "1":
                return "已约课";
            case "2":
                return "教师已取消";
            case "3":
                return "系统已取消";
            case "4":
                return "已过期";
            case "5":
                return "外教缺席";
            case "9":
                return "已完成";
            default:
                return "";
        }
    }

    @OnClick({R.id.back_img, R.id.tv_cancel, R.id.tv_courseware, R.id.tv_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_cancel:
                DialogUtil.showNormalDialog(this, "您确定取消该课程吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelCourse();
                    }
                });
                break;
            case R.id.tv_courseware:
                // Reading the downloaded file needs storage permission; on denial only a message
                // is shown.
                requestDevicePermissions(80, DevicePermissionHelper.PermissionType.READ_EXTERNAL_STORAGE, new DevicePermissionHelper.OnPermissionListener() {
                    @Override
                    public void onHasPermission(int requestCode) {
                        openCourseware();
                    }

                    @Override
                    public void onPermissionDenied(int requestCode) {
                        showMessage("无法获取到储存权限");
                    }
                });
                break;
            case R.id.tv_evaluate:
                // Reads detail, which is only set after the first load has returned.
                StudEvaluationActivity.startAction(this, appoint_id, detail.getTeacher_id());
                break;
        }
    }

    /**
     * Sent only after the user confirms the dialog.
     */
    private void cancelCourse() {
        getUseCaseExecutor().setObservable(mHttpRepository.cancelCourse(mRequest))
                .execute(new DefaultSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        showMessage("课程已取消");
                        // Tells other EventBus subscribers, by this string, that a booking
                        // changed.
                        EventBus.getDefault().post("ClassDetailsActivity");
                        // Reloading moves the status off "1", which hides the cancel button again.
                        getAppointDetail();
                    }
                });
    }

    /**
     * Downloads the courseware to /mira/<appoint_id>.<extension>, where X5WebViewActivity reads it.
     */
    private void openCourseware() {
        String url = detail.getMaterial_url();
        // The extension is the text after the last dot, e.g. ".../lesson.pdf" gives "pdf".
        final String type = url.substring(url.lastIndexOf('.') + 1);
        String dir = Environment.getExternalStorageDirectory() + "/mira/";
        String path = dir + appoint_id + "." + type;
        // Any earlier copy is removed so the download writes a fresh file under the same name.
        if (FileUtil.fileIsExists(path)) {
            FileUtil.deleteFile(path);
        }
        // Creates /mira/ when absent; an existing directory is left as is.
        new File(dir).mkdirs();
        DownFileUtil.getInstance().downFile(url, path, new DownFileUtil.FileDownInterface() {
            @Override
            public void start() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(File result) {
                // Only the id and extension are passed; the reader rebuilds the path from them.
                X5WebViewActivity.startAction(mContext, appoint_id, type);
            }

            @Override
            public void onFailure(String e) {
                showMessage("课件下载失败");
            }
        });
    }

    /**
     * "StudEvaluationActivity" (an evaluation was sent) reloads the lesson.
     */
    public void onEventMainThread(String data) {
        // Any other string posted on the bus is ignored here.
        if ("StudEvaluationActivity".equals(data)) {
            getAppointDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
