/*
 * Shows a teacher's profile screen. The launch intent carries a teacher id and a picture URL.
 * initialize loads the picture, builds a seven-day date strip and sets up the rating bar, then
 * requests the teacher's details and fills in the name, skill, introduction texts, evaluation tags
 * and star rating from the response. An optional voice clip is prepared asynchronously in a
 * MediaPlayer, and its prepared flag gates both the play/pause toggle and the stop during destroy.
 * Taps on back, expand, collapse, play and tv_goumai1 all go through one handler that switches on
 * the view id.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hedgehog.ratingbar.RatingBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvolix.framework.di.glide.GlideApp;
import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.adapter.DateItemAdapter;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.util.Constants;
import com.pelvolix.mira.util.DateUtils;
import com.pelvolix.mira.view.widget.XCFlowLayout;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 预约教师详情
 */

public class TeachersDetailssActivity extends BaseActivity {

    @BindView(R.id.tv_shanchang)
    TextView tvShanchang;
    @BindView(R.id.ll_zhankai)
    LinearLayout llZhankai;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ratingbar)
    RatingBar mRatingBar;
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.tv_goumai1)
    TextView tv_goumai1;//预约
    @BindView(R.id.flowlayout)
    XCFlowLayout flowlayout;
    @BindView(R.id.ll_shouqi)
    LinearLayout llShouqi;
    @BindView(R.id.tv_jianjie)
    TextView tv_jianjie;
    @BindView(R.id.tv_jianjie_biaoti)
    TextView tvJianjieBiaoti;
    @BindView(R.id.tv_pingyu_biaoti)
    TextView tvPingyuBiaoti;
    @BindView(R.id.tv_pingyu)
    TextView tvPingyu;
    @BindView(R.id.tv_pinyu_num)
    TextView tv_pinyu_num;
    @BindView(R.id.tv_num)
    TextView tv_num;
    private HttpRepository mHttpRepository;
    private GetContentListRequest mRequest;
    /**
     * Looked up directly in findByid rather than bound, and must be set before lieinitTableView
     * runs.
     */
    private RecyclerView title_HorizontalScroll;
    private String teacher_id;
    @BindView(R.id.image11)
    RoundedImageView image11;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    private MediaPlayer mediaPlayer;
    // Set once the clip is prepared; before that the player is neither started nor stopped.
    private boolean prepared;
    /**
     * Replaced by the dates from DateUtils in lieinitTableView.
     */
    List<String> dateList = new ArrayList<>();
    DateItemAdapter planAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Both extras are read back in initialize. NEW_TASK lets a non-activity context start this
     * screen, and CLEAR_TOP closes any activities above an existing instance in the task.
     */
    public static void startAction(Context mContext, String teacher_id, String Pic) {
        Intent intent = new Intent(mContext, TeachersDetailssActivity.class);
        //在Application调用startActivity()的时候必须为Intent添加
        // Intent.FLAG_ACTIVITY_NEW_TASK flag。
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("teacher_id", teacher_id);
        intent.putExtra("Pic", Pic);
        mContext.startActivity(intent);
    }

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.table_layouts);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        // Stores the application context in the inherited mContext field.
        mContext = getApplicationContext();
        teacher_id = getIntent().getStringExtra("teacher_id");
        GlideApp.with(this).load(getIntent().getStringExtra("Pic")).diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.mipmap.tou_zhan)
                .into(image11);
        // findByid must run before initview: it builds the date strip and configures the rating
        // bar that the response handler later adjusts.
        findByid();
        initview();
        mediaPlayer = new MediaPlayer();
        // At the end of the clip, restores the idle background and clears the play image, matching
        // the pause branch in onViewClicked. The player stays prepared, so the next tap starts it
        // again from the beginning.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                rlPlay.setBackground(getResources().getDrawable(R.mipmap.yuyin));
                GlideApp.with(TeachersDetailssActivity.this).load((Object) null).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(play);
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
            }
        });
    }

    private void initview() {
        // Only the teacher id is set on the fresh request.
        mRequest.teacher_id = teacher_id;
        getUseCaseExecutor()
                .setObservable(mHttpRepository.getTeacherDetail(mRequest))
                .execute(new DefaultSubscriber<GetLivePlanList>() {
                    @Override
                    public void onNext(GetLivePlanList versionInfo) {
                        super.onNext(versionInfo);
                        // A null response leaves the screen with its initial values.
                        if (versionInfo != null) {

                            // TextUtils.isEmpty covers both null and "", so either case shows the
                            // default text.
                            tvName.setText(TextUtils.isEmpty(versionInfo.getNick_name()) ? "老师" : versionInfo.getNick_name());
                            // The voice block is shown only when a sound URL is present. If
                            // setDataSource throws IOException, the block is hidden again and
                            // prepared stays false, so play taps do nothing.
                            if (versionInfo.getSound() != null && !TextUtils.isEmpty(versionInfo.getSound())) {
                                rlPlay.setVisibility(View.VISIBLE);
                                try {
                                    mediaPlayer.setDataSource(TeachersDetailssActivity.this, Uri.parse(versionInfo.getSound()));
                                    // Preparation runs asynchronously. A play tap that arrives
                                    // before it finishes does nothing.
                                    mediaPlayer.prepareAsync();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    rlPlay.setVisibility(View.GONE);
                                }

                            } else {
                                rlPlay.setVisibility(View.GONE);
                            }
                            // initChildViews calls size() on this list, so evaluate_list must be
                            // non-null here.
                            initChildViews(versionInfo.getEvaluate_list());
                            // The condition holds only for null, which becomes ""; any other
                            // value, including an empty string, is shown unchanged. The same
                            // pattern is used on the next two lines.
                            tvShanchang.setText(TextUtils.isEmpty(versionInfo.getSkill()) && versionInfo.getSkill() == null ? "" : versionInfo.getSkill());
                            tv_jianjie.setText(TextUtils.isEmpty(versionInfo.getIntroduce_cn()) && versionInfo.getIntroduce_cn() == null ? "" : versionInfo.getIntroduce_cn());
                            tvPingyu.setText(TextUtils.isEmpty(versionInfo.getIntroduce_sys()) && versionInfo.getIntroduce_sys() == null ? "" : versionInfo.getIntroduce_sys());
                            // Resets to five half-star-capable stars with tapping disabled,
                            // overriding the clickable setup from findByid, so the bar is
                            // display-only from here on.
                            mRatingBar.setStar(5.0f);
                            mRatingBar.halfStar(true);
                            mRatingBar.setmClickable(false);
                            mRatingBar.setImagePadding(5);
                            if (versionInfo.getStar_level() != null) {
                                // star_level arrives as text; parseFloat throws
                                // NumberFormatException if it is not a number.
                                Float num = Float.parseFloat(versionInfo.getStar_level());
                                mRatingBar.setStar(num);
                                // The label uses one decimal place with half-up rounding, for
                                // example 4.25 becomes 4.3. The BigDecimal is built from the
                                // float's decimal text, so 4.35 becomes 4.4.
                                BigDecimal bigDecimal = new BigDecimal(String.valueOf(num));
                                bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                                // The rounded value is printed through double's toString, so a
                                // level of 4 shows as "4.0".
                                double f = bigDecimal.doubleValue();
                                tv_num.setText(String.valueOf(f));
                            } else {
                                // Without a star level the bar stays full and tv_num keeps
                                // whatever text the layout gave it.
                                mRatingBar.setStar(5.0f);
                            }

                        }
                    }
                });
    }

    private void initChildViews(List<GetLivePlanList.EvaluateList> evaluateLists) {
        // The same params instance is passed for every tag: 5 px left, top and bottom margins, and
        // 25 px on the right.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        margin.leftMargin = 5;
        margin.rightMargin = 25;
        margin.topMargin = 5;
        margin.bottomMargin = 5;
        for (int i = 0; i < evaluateLists.size(); i++) {
            TextView btn = new TextView(this);
            // For example, evaluate "X" with eval_num "3" yields "X • 3"; with an empty count the
            // tag is just the evaluate text.
            String eval_num = TextUtils.isEmpty(evaluateLists.get(i).getEval_num()) ? "" : " • " +
                    evaluateLists.get(i).getEval_num();
            btn.setText(evaluateLists.get(i).getEvaluate()
                    + eval_num);
            // setTextSize with a bare number uses sp units.
            btn.setTextSize(12);
            btn.setTextColor(getResources().getColor(R.color.qianlaan));
            btn.setBackground(getResources().getDrawable(R.drawable.item_textbg));
            flowlayout.addView(btn, margin);
        }
    }

    public void findByid() {
        title_HorizontalScroll = findViewById(R.id.right_title_container);
        lieinitTableView();
        // Reassigns the bound rating bar from the same id, then sets the half and full star
        // images, five stars at 60 by 25, one star to start, and half stars and tapping enabled.
        // initview later overrides the value and disables tapping.
        mRatingBar = findViewById(R.id.ratingbar);
        mRatingBar.setStarHalfDrawable(getResources().getDrawable(R.mipmap.banke));
        mRatingBar.setStarFillDrawable(getResources().getDrawable(R.mipmap.xingxing));
        mRatingBar.setStarCount(5);
        mRatingBar.setStar(1.0f);
        mRatingBar.halfStar(true);
        mRatingBar.setmClickable(true);
        mRatingBar.setStarImageWidth(60.0f);
        mRatingBar.setStarImageHeight(25.0f);
        mRatingBar.setImagePadding(5);
    }


    public void lieinitTableView() {
        // The adapter gets this list, and the horizontal layout manager makes the strip scroll
        // sideways.
        dateList = DateUtils.getNextSevenData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TeachersDetailssActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        title_HorizontalScroll.setLayoutManager(linearLayoutManager);
        planAdapter = new DateItemAdapter(dateList, TeachersDetailssActivity.this);
        title_HorizontalScroll.setAdapter(planAdapter);
    }

    /**
     * Every listed id routes its tap here, and the switch picks the action by view id.
     */
    @OnClick({R.id.back_img, R.id.play, R.id.ll_zhankai, R.id.ll_shouqi, R.id.tv_goumai1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ll_zhankai:
                // Expand lets the skill text grow to 100 lines and shows both titles and their
                // texts. Swapping llZhankai out for llShouqi keeps exactly one of the two toggles
                // visible.
                tvShanchang.setMaxLines(100);
                tvJianjieBiaoti.setVisibility(View.VISIBLE);
                tvPingyuBiaoti.setVisibility(View.VISIBLE);
                tvPingyu.setVisibility(View.VISIBLE);
                llZhankai.setVisibility(View.GONE);
                llShouqi.setVisibility(View.VISIBLE);
                tv_jianjie.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_shouqi:
                // Collapse reverses expand: the skill text goes back to one line ending in an
                // ellipsis, the sections are hidden, and the toggles are swapped back.
                tvShanchang.setMaxLines(1);
                tvShanchang.setEllipsize(TextUtils.TruncateAt.END);
                tvJianjieBiaoti.setVisibility(View.GONE);
                tvPingyuBiaoti.setVisibility(View.GONE);
                tvPingyu.setVisibility(View.GONE);
                llShouqi.setVisibility(View.GONE);
                tv_jianjie.setVisibility(View.GONE);
                llZhankai.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_goumai1:
                // Posts the plain string "TeachersDetailssActivity" on the default EventBus, so
                // subscribers to String events receive it, then closes this screen.
                EventBus.getDefault().post("TeachersDetailssActivity");
                finish();
                break;
            case R.id.play:
                // The button toggles between start and pause once the clip is prepared. The
                // background and animation are swapped before the player call.
                if (!prepared) {
                    break;
                }
                // Not playing: the active background and the bofanga image are shown, then start
                // resumes from the paused position, or from the beginning after a completed run.
                // Playing: the idle background returns, the image is cleared, and playback pauses.
                if (!mediaPlayer.isPlaying()) {
                    rlPlay.setBackground(getResources().getDrawable(R.mipmap.mlanbg));
                    GlideApp.with(this).load(R.mipmap.bofanga).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.changzhan).into(play);
                    mediaPlayer.start();
                } else {
                    rlPlay.setBackground(getResources().getDrawable(R.mipmap.yuyin));
                    GlideApp.with(this).load((Object) null).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(play);
                    mediaPlayer.pause();
                }
                break;

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // MediaPlayer allows stop only from a prepared state, so an unprepared player, or one
            // whose data source failed, goes straight to release, which frees the player in every
            // case.
            if (prepared) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        // Clears the teacher values held statically in Constants, so they do not outlive this
        // screen.
        Constants.teacher_id = "";
        Constants.teacher_image = "";
        Constants.teacher_name = "";
        EventBus.getDefault().unregister(this);
    }


}
