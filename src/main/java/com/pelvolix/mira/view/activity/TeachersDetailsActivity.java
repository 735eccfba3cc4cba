/*
 * Shows a teacher's profile and a bookable time grid, then passes the chosen slots to the next
 * screen. initialize looks up the date header and fifteen ListView columns, loads the avatar from
 * the launching intent and requests the teacher detail. The response fills in the name, rating,
 * tags, texts and voice clip, then builds one ActNewsAdapter per column and routes each column's
 * item clicks into fanfa. fanfa keeps jiLuInfos, the running list of picked slots, in step with
 * those clicks. Pressing tv_yuyue publishes the picks and teacher fields to static Constants
 * fields, calls getLockTime with type "1" and opens SelectMaterialActivity. onDestroy clears the
 * teacher fields, releases the player and calls getLockTime with type "2" for the same timestamps.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hedgehog.ratingbar.RatingBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvolix.framework.Presenter.JiLuInfo;
import com.pelvolix.framework.di.glide.GlideApp;
import com.pelvolix.framework.executor.LoadingUseCaseExecutor;
import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.framework.util.SPUtils;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.adapter.ActNewsAdapter;
import com.pelvolix.mira.adapter.DateItemAdapter;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.util.Constants;
import com.pelvolix.mira.util.DateUtils;
import com.pelvolix.mira.util.DialogUtil;
import com.pelvolix.mira.util.TimeUtil;
import com.pelvolix.mira.view.widget.SyncHorizontalScrollView;
import com.pelvolix.mira.view.widget.XCFlowLayout;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Bound views come from the table_layout layout set in createContentView; the grid and header
 * views are not bound and are looked up by id in findByid.
 */
public class TeachersDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pinyu_num)
    TextView tv_pinyu_num;
    @BindView(R.id.image11)
    RoundedImageView image11;
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.tv_shanchang)
    TextView tvShanchang;
    @BindView(R.id.flowlayout)
    XCFlowLayout flowlayout;
    @BindView(R.id.tv_jianjie_biaoti)
    TextView tvJianjieBiaoti;
    @BindView(R.id.tv_jianjie)
    TextView tv_jianjie;
    @BindView(R.id.tv_pingyu_biaoti)
    TextView tvPingyuBiaoti;
    @BindView(R.id.tv_pingyu)
    TextView tvPingyu;
    @BindView(R.id.tv_keci)
    TextView tv_keci;
    @BindView(R.id.tv_yuyue)
    TextView tv_yuyue;
    @BindView(R.id.ll_bai)
    LinearLayout llBai;
    @BindView(R.id.ll_zhankai)
    LinearLayout llZhankai;
    @BindView(R.id.ll_shouqi)
    LinearLayout llShouqi;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * The fifteen columns of the booking grid: listviewN shows adapter mAd(N+1) and reports its
     * clicks to fanfa as column N.
     */
    private ListView listview0, listview1, listview2, listview3, listview4, listview5, listview6, listview7, listview8, listview9, listview10, listview11, listview12, listview13, listview14;
    private SyncHorizontalScrollView contentHorScv;//内容横向滚动条
    private SyncHorizontalScrollView titleHorScv;//表头横向滚动条
    private Context mContext;
    /**
     * Comma-joined timestamps of the picked slots, built when tv_yuyue is pressed; onDestroy sends
     * them again with type "2" when this is non-empty.
     */
    private String time_chuo;
    private String teacher_id;
    private String teacher_image;
    private String teacher_name;
    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it, here
     * the thread that loads this class; initview posts the grid setup to it.
     */
    private static Handler handler = new Handler();
    private RecyclerView title_HorizontalScroll;
    /**
     * Filled only when the teacher detail arrives; initTableView and the click listeners read them
     * after that.
     */
    private ActNewsAdapter mAd1, mAd2, mAd3, mAd4, mAd5, mAd6, mAd7, mAd8, mAd9, mAd10, mAd11, mAd12, mAd13, mAd14, mAd15;
    private HttpRepository mHttpRepository;
    /**
     * One request object is reused by initview and getLockTime, so the lock calls carry the same
     * teacher_id along with their own exp_timestamp and type.
     */
    private GetContentListRequest mRequest;
    @BindView(R.id.ratingbar)
    RatingBar mRatingBar;
    @BindView(R.id.ll_queren)
    LinearLayout ll_queren;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.play)
    ImageView play;

    /**
     * Header dates, replaced in lieinitTableView; fanfa reads the entry at the clicked column's
     * index as that slot's day.
     */
    List<String> dateList = new ArrayList<>();
    DateItemAdapter planAdapter;
    /**
     * Slots picked across all columns; fanfa adds and removes entries, and tv_yuyue hands this
     * same list object to Constants.TEA_AND_MATER.
     */
    private List<JiLuInfo> jiLuInfos = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    // Set once the clip is prepared; before that the player is neither started nor stopped.
    private boolean prepared;
    private int themeId;

    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Opens this screen with the teacher id and an avatar URL as extras, which initialize reads
     * back under the same keys. The new-task flag lets a non-activity context start it, and
     * clear-top drops any screens above an existing instance.
     */
    public static void startAction(Context mContext, String teacher_id, String Pic) {
        Intent intent = new Intent(mContext, TeachersDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("teacher_id", teacher_id);
        intent.putExtra("Pic", Pic);
        mContext.startActivity(intent);
    }

    @Override
    protected void createContentView(Bundle saveInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.table_layout);
    }

    @Override
    protected void initialize(Bundle saveInstanceState) {
        // ll_bai is shown while the detail loads and is hidden at the end of onNext.
        llBai.setVisibility(View.VISIBLE);
        themeId = R.style.picture_default_style;
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        // The application context is kept for the shared-preference lookup in onViewClicked.
        mContext = getApplicationContext();
        teacher_id = getIntent().getStringExtra("teacher_id");
        GlideApp.with(this).load(getIntent().getStringExtra("Pic")).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().placeholder(R.mipmap.tou_zhan).into(image11);
        // findByid fills dateList and sets up the views that the response handler and fanfa later
        // use.
        findByid();
        initview();
        // On completion, the idle background comes back and the animated icon is cleared, as in
        // the pause branch of onViewClicked.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                rlPlay.setBackground(getResources().getDrawable(R.mipmap.yuyin));
                // Loading null into the ImageView clears the image that the play branch put there.
                GlideApp.with(TeachersDetailsActivity.this).load((Object) null).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).into(play);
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
        // Only teacher_id is set here; getLockTime adds its own fields to the same object later.
        mRequest.teacher_id = teacher_id;
        getUseCaseExecutor().setObservable(mHttpRepository.getTeacherDetail(mRequest)).execute(new DefaultSubscriber<GetLivePlanList>() {
            @Override
            public void onNext(GetLivePlanList versionInfo) {
                super.onNext(versionInfo);
                if (versionInfo != null) {
                    // The "老师" fallback is for display only; teacher_name keeps the raw nick name
                    // even when it is empty or null.
                    tvName.setText(TextUtils.isEmpty(versionInfo.getNick_name()) ? "老师" : versionInfo.getNick_name());
                    teacher_image = versionInfo.getPic();
                    teacher_name = versionInfo.getNick_name();
                    // The voice intro row is shown only when a sound URL is present. prepareAsync
                    // returns at once, and play does nothing until the player has prepared.
                    if (versionInfo.getSound() != null && !TextUtils.isEmpty(versionInfo.getSound())) {
                        rlPlay.setVisibility(View.VISIBLE);
                        try {
                            mediaPlayer.setDataSource(TeachersDetailsActivity.this, Uri.parse(versionInfo.getSound()));
                            mediaPlayer.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // If setting the source fails, the row is hidden and prepared stays
                            // false, so taps on play are ignored.
                            rlPlay.setVisibility(View.GONE);
                        }
                    } else {
                        rlPlay.setVisibility(View.GONE);
                    }
                    // Adds one tag view per evaluation to the flow layout.
                    initChildViews(versionInfo.getEvaluate_list());
                    // These ternaries give "" only when the value is null, because isEmpty is also
                    // true in that case; any other value, including an empty one, is shown as is.
                    tvShanchang.setText(TextUtils.isEmpty(versionInfo.getSkill()) && versionInfo.getSkill() == null ? "" : versionInfo.getSkill());
                    tv_jianjie.setText(TextUtils.isEmpty(versionInfo.getIntroduce_cn()) && versionInfo.getIntroduce_cn() == null ? "" : versionInfo.getIntroduce_cn());
                    tvPingyu.setText(TextUtils.isEmpty(versionInfo.getIntroduce_sys()) && versionInfo.getIntroduce_sys() == null ? "" : versionInfo.getIntroduce_sys());

                    // The stars default to five and become read-only, which overrides the
                    // clickable setting from findByid.
                    mRatingBar.setStar(5f);
                    mRatingBar.halfStar(true);//设置支持显示半颗星
                    mRatingBar.setmClickable(false);//设置是否可点击
                    mRatingBar.setImagePadding(5f);
                    if (versionInfo.getStar_level() != null) {
                        // star_level must be numeric text; parseFloat throws NumberFormatException
                        // on anything else.
                        Float num = Float.parseFloat(versionInfo.getStar_level());
                        mRatingBar.setStar(num);
                        // The label is rounded half-up to one decimal, for example 4.25 becomes
                        // 4.3 and 4.0 becomes "4.0". The BigDecimal is built from the float's
                        // decimal text, so 4.35 becomes 4.4.
                        double value = new BigDecimal(String.valueOf(num)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                        tv_num.setText(String.valueOf(value));
                    } else {
                        // With no star_level, five stars are shown and tv_num keeps whatever text
                        // it had.
                        mRatingBar.setStar(5f);
                    }
                    llBai.setVisibility(View.GONE);
                    // The grid setup is posted with zero delay to the static handler, so it runs
                    // as a later message on that handler's thread, not inside onNext; the extra
                    // thread only does the posting.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Exactly the first fifteen entries of appoint_time_list are
                                    // read, one per column, so the list needs at least fifteen;
                                    // each entry's exp list becomes that column's rows.
                                    mAd1 = new ActNewsAdapter(versionInfo.getAppoint_time_list().get(0).getExp(), TeachersDetailsActivity.this);
                                    mAd2 = new ActNewsAdapter(versionInfo.getAppoint_time_list().get(1).getExp(), TeachersDetailsActivity.this);
                                    mAd3 = new ActNewsAdapter(versionInfo.getAppoint_time_list().get(2).getExp(), TeachersDetailsActivity.this);
                                    mAd4 = new ActNewsAdapter(versionInfo.getAppoint_time_list().get(3).getExp(), TeachersDetailsActivity.this);
                                    mAd5 = new ActNewsAdapter(versionInfo.getAppoint_time_list().get(4).getExp(), TeachersDetailsActivity.this);
                                    mAd6 = new ActNewsAdapter(versionInfo.getAppoint_time_list().get(5).getExp(), TeachersDetailsActivity.this);
                                    mAd7 = new ActNewsAdapter(versionInfo.getAppoint_time_list().get(6).getExp(), TeachersDetailsActivity.this);
                                    mAd8 = new ActNewsAdapter(versionInfo.getAppoint_time_list().get(7).getExp(), TeachersDetailsActivity.this);
                                    mAd9 = new ActNewsAdapter(versionInfo.getAppoint_time_list().get(8).getExp(), TeachersDetailsActivity.this);
                                    mAd10 = new ActNewsAdapter(versionInfo.getAppoint_time_list().get(9).getExp(), TeachersDetailsActivity.this);
                                    mAd11 = new ActNewsAdapter(versionInfo.getAppoint_time_list().get(10).getExp(), TeachersDetailsActivity.this);
                                    mAd12 = new ActNewsAdapter(versionInfo.getAppoint_time_list().get(11).getExp(), TeachersDetailsActivity.this);
                                    mAd13 = new ActNewsAdapter(versionInfo.getAppoint_time_list().get(12).getExp(), TeachersDetailsActivity.this);
                                    mAd14 = new ActNewsAdapter(versionInfo.getAppoint_time_list().get(13).getExp(), TeachersDetailsActivity.this);
                                    mAd15 = new ActNewsAdapter(versionInfo.getAppoint_time_list().get(14).getExp(), TeachersDetailsActivity.this);
                                    // Runs only after all fifteen adapters exist, because it
                                    // attaches them and their listeners.
                                    initTableView();
                                }
                            }, 0);
                        }
                    }).start();
                }
            }
        });
    }

    private void initChildViews(final List<GetLivePlanList.EvaluateList> evaluateLists) {
        //这里是给每个子view的一些外边距的设置
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, and this one params object is shared by every tag view.
        lp.leftMargin = 5;
        lp.rightMargin = 25;
        lp.topMargin = 5;
        lp.bottomMargin = 5;
        // evaluateLists must be non-null; an empty list adds no tags.
        for (int i = 0; i < evaluateLists.size(); i++) {
            TextView view = new TextView(this);
            // The count is appended only when present, so evaluate "Patient" with eval_num "12"
            // shows "Patient • 12", and with an empty count shows "Patient".
            String s = (TextUtils.isEmpty(evaluateLists.get(i).getEval_num()) ? "" : " • " + evaluateLists.get(i).getEval_num());
            view.setText(evaluateLists.get(i).getEvaluate() + s);
            view.setTextSize(12);
            view.setTextColor(getResources().getColor(R.color.qianlaan));
            view.setBackground(getResources().getDrawable(R.drawable.item_textbg));
            flowlayout.addView(view, lp);
        }
    }

    /**
     * Looks up the grid views, links the two scroll views, fills the date header and sets the
     * rating bar's images and size.
     */
    public void findByid() {
        title_HorizontalScroll = (RecyclerView) this.findViewById(R.id.right_title_container);
        titleHorScv = (SyncHorizontalScrollView) this.findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) this.findViewById(R.id.content_horsv);
        // The two scroll views are linked both ways, each holding a reference to the other.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        listview0 = (ListView) this.findViewById(R.id.right_title_container0);
        listview1 = (ListView) this.findViewById(R.id.right_title_container1);
        listview2 = (ListView) this.findViewById(R.id.right_title_container2);
        listview3 = (ListView) this.findViewById(R.id.right_title_container3);
        listview4 = (ListView) this.findViewById(R.id.right_title_container4);
        listview5 = (ListView) this.findViewById(R.id.right_title_container5);
        listview6 = (ListView) this.findViewById(R.id.right_title_container6);
        listview7 = (ListView) this.findViewById(R.id.right_title_container7);
        listview8 = (ListView) this.findViewById(R.id.right_title_container8);
        listview9 = (ListView) this.findViewById(R.id.right_title_container9);
        listview10 = (ListView) this.findViewById(R.id.right_title_container10);
        listview11 = (ListView) this.findViewById(R.id.right_title_container11);
        listview12 = (ListView) this.findViewById(R.id.right_title_container12);
        listview13 = (ListView) this.findViewById(R.id.right_title_container13);
        listview14 = (ListView) this.findViewById(R.id.right_title_container14);
        // Runs here so dateList is filled before any column click can reach fanfa.
        lieinitTableView();
        mRatingBar = (RatingBar) findViewById(R.id.ratingbar);
        mRatingBar.setStarHalfDrawable(getResources().getDrawable(R.mipmap.banke));//设置半星资源图片
        mRatingBar.setStarFillDrawable(getResources().getDrawable(R.mipmap.xingxing));//设置满星资源图片
        mRatingBar.setStarCount(5);//设置显示星星的个数
        mRatingBar.setStar(1.0f);//设置星级
        mRatingBar.halfStar(true);//设置支持显示半颗星
        // Clickable only until the detail arrives; onNext then makes the bar read-only.
        mRatingBar.setmClickable(true);//设置是否可点击
        mRatingBar.setStarImageWidth(60f);//设置星星图片的宽度
        mRatingBar.setStarImageHeight(25f);//设置星星图片的高度
        mRatingBar.setImagePadding(5f);//设置图片间的间隔
    }

    /**
     * Every mAd field must be non-null here; listview index N gets adapter mAd(N+1).
     */
    public void initTableView() {
        listview0.setAdapter(mAd1);
        listview1.setAdapter(mAd2);
        listview2.setAdapter(mAd3);
        listview3.setAdapter(mAd4);
        listview4.setAdapter(mAd5);
        listview5.setAdapter(mAd6);
        listview6.setAdapter(mAd7);
        listview7.setAdapter(mAd8);
        listview8.setAdapter(mAd9);
        listview9.setAdapter(mAd10);
        listview10.setAdapter(mAd11);
        listview11.setAdapter(mAd12);
        listview12.setAdapter(mAd13);
        listview13.setAdapter(mAd14);
        listview14.setAdapter(mAd15);
        // Each listener passes its own column number, which fanfa uses as the index into dateList.
        mAd1.setOnItemClickLitener(new ActNewsAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String data, int position, List<Boolean> isClicks) {
                fanfa(mAd1, position, isClicks, 0);
            }
        });
        mAd2.setOnItemClickLitener(new ActNewsAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String data, int position, List<Boolean> isClicks) {
                fanfa(mAd2, position, isClicks, 1);
            }
        });
        mAd3.setOnItemClickLitener(new ActNewsAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String data, int position, List<Boolean> isClicks) {
                fanfa(mAd3, position, isClicks, 2);
            }
        });
        mAd4.setOnItemClickLitener(new ActNewsAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String data, int position, List<Boolean> isClicks) {
                fanfa(mAd4, position, isClicks, 3);
            }
        });
        mAd5.setOnItemClickLitener(new ActNewsAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String data, int position, List<Boolean> isClicks) {
                fanfa(mAd5, position, isClicks, 4);
            }
        });
        mAd6.setOnItemClickLitener(new ActNewsAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String data, int position, List<Boolean> isClicks) {
                fanfa(mAd6, position, isClicks, 5);
            }
        });
        mAd7.setOnItemClickLitener(new ActNewsAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String data, int position, List<Boolean> isClicks) {
                fanfa(mAd7, position, isClicks, 6);
            }
        });
        mAd8.setOnItemClickLitener(new ActNewsAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String data, int position, List<Boolean> isClicks) {
                fanfa(mAd8, position, isClicks, 7);
            }
        });
        mAd9.setOnItemClickLitener(new ActNewsAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String data, int position, List<Boolean> isClicks) {
                fanfa(mAd9, position, isClicks, 8);
            }
        });
        mAd10.setOnItemClickLitener(new ActNewsAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String data, int position, List<Boolean> isClicks) {
                fanfa(mAd10, position, isClicks, 9);
            }
        });
        mAd11.setOnItemClickLitener(new ActNewsAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String data, int position, List<Boolean> isClicks) {
                fanfa(mAd11, position, isClicks, 10);
            }
        });
        mAd12.setOnItemClickLitener(new ActNewsAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String data, int position, List<Boolean> isClicks) {
                fanfa(mAd12, position, isClicks, 11);
            }
        });
        mAd13.setOnItemClickLitener(new ActNewsAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String data, int position, List<Boolean> isClicks) {
                fanfa(mAd13, position, isClicks, 12);
            }
        });
        mAd14.setOnItemClickLitener(new ActNewsAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String data, int position, List<Boolean> isClicks) {
                fanfa(mAd14, position, isClicks, 13);
            }
        });
        mAd15.setOnItemClickLitener(new ActNewsAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String data, int position, List<Boolean> isClicks) {
                fanfa(mAd15, position, isClicks, 14);
            }
        });
    }

    /**
     * Updates jiLuInfos for one click in one column. Only the row at position whose time_status is
     * "0" is acted on, and isClicks.get(position) says whether that row is now selected. A
     * selected row adds one JiLuInfo; a deselected row removes the matching entries. tv_keci then
     * shows the new count.
     */
    private void fanfa(ActNewsAdapter actNewsAdapter, int position, List<Boolean> isClicks, int column) {
        for (int i = 0; i < actNewsAdapter.getData().size(); i++) {
            JiLuInfo jiLuInfoss = new JiLuInfo();
            String DSD = "";
            // Rows with any other time_status leave jiLuInfos unchanged, although the count is
            // still refreshed.
            if (position == i && "0".equals(actNewsAdapter.getData().get(i).getTime_status())) {
                if (isClicks.get(i)) {
                    // If getYear returns Y for header date D and the row label is L, data_id
                    // becomes "Y-D L". tv_yuyue later turns this into a timestamp.
                    DSD = DateUtils.getYear(dateList.get(column)) + "-" + dateList.get(column) + " " + actNewsAdapter.getData().get(i).getValue_label();
                    jiLuInfoss.setData_id(DSD);//大日子+小时间
                    jiLuInfoss.setTime_id(actNewsAdapter.getData().get(i).getTime_id());
                    jiLuInfoss.setLie(column);
                    jiLuInfoss.setNyr(DateUtils.getYear(dateList.get(column)) + "-" + dateList.get(column));
                    jiLuInfoss.setJidian(actNewsAdapter.getData().get(i).getValue_label());
                } else {
                    // Drops stored picks whose column and time_id match the deselected row.
                    for (int j = 0; j < jiLuInfos.size(); j++) {
                        if (column == jiLuInfos.get(j).getLie() && actNewsAdapter.getData().get(i).getTime_id().equals(jiLuInfos.get(j).getTime_id())) {
                            jiLuInfos.remove(j);
                        }
                    }
                }
            }
            // DSD is non-empty only on the selected branch, so at most one entry is added per
            // call.
            if (!TextUtils.isEmpty(DSD) && DSD != null) {
                jiLuInfos.add(jiLuInfoss);
                Log.e("aaaa", "DSD: " + DSD);
            }
        }
        // tv_keci shows how many slots are picked in total.
        tv_keci.setText(jiLuInfos.size() + "");
    }

    public void lieinitTableView() {
        // The header list comes from DateUtils.getNextSevenData, and the same list object is
        // handed to the header adapter below.
        dateList = DateUtils.getNextSevenData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        title_HorizontalScroll.setLayoutManager(layoutManager);
        planAdapter = new DateItemAdapter(dateList, this);
        title_HorizontalScroll.setAdapter(planAdapter);
    }

    @OnClick({R.id.back_img, R.id.tv_yuyue, R.id.play, R.id.ll_zhankai, R.id.ll_shouqi, R.id.ll_queren})
    public void onViewClicked(View view) {
        // Dispatches the six click targets bound by @OnClick.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_yuyue:
                // Checks run in order: login token, then a non-empty value under the preference
                // key sp_key_qq, then at least one picked slot. Without a token, the login screen
                // opens.
                if (!TextUtils.isEmpty(DataUtil.getToken(this))) {
                    if (!TextUtils.isEmpty(SPUtils.getSharedStringData(mContext, "sp_key_qq"))) {
                        if (jiLuInfos.size() != 0) {
                            // The next screen reads these static fields; onDestroy resets the
                            // teacher fields.
                            Constants.TEA_AND_MATER = jiLuInfos;
                            Constants.teacher_id = teacher_id;
                            Constants.teacher_image = teacher_image;
                            Constants.teacher_name = teacher_name;
                            StringBuilder timechuo = new StringBuilder();
                            StringBuilder timechuo1 = new StringBuilder();
                            // With two picks whose timestamps are A and B, the loop builds "A,B,"
                            // and the trim below leaves "A,B". A single pick gives "A" with no
                            // comma and no trim.
                            for (int i = 0; i < jiLuInfos.size(); i++) {
                                timechuo.append(TimeUtil.dateToTimestampsa(jiLuInfos.get(i).getData_id()));
                                if (jiLuInfos.size() == 1) {
                                    time_chuo = timechuo.toString();
                                    Log.e("aaaaa", "timechuo1: " + timechuo1.toString());
                                } else {
                                    timechuo.append(",");
                                    timechuo1.append(",");
                                    time_chuo = timechuo.toString();
                                }
                            }

                            Log.e("aaaaa", "timechuo11: " + time_chuo.toString());
                            //截取算出来的时间戳(以逗号分隔的),
                            if (jiLuInfos.size() != 1) {
                                time_chuo = time_chuo.substring(0, time_chuo.length() - 1);
                            }
                            // The lock request is sent without waiting for its result, and the
                            // next screen opens at once.
                            getLockTime(time_chuo, "1");
                            startActivity(SelectMaterialActivity.class);
                        } else {
                            showMessage("请选择上课时间");
                        }
                    } else {
                        // Shown when the preference value is missing; its "设置" button opens an
                        // activity to fill it in.
                        DialogUtil.showNormalDialogWithTitle(this, "温馨提示", "为了方便上课，请先设置QQ", "设置", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(GetQQActivity.class);
                            }
                        });
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Toggles between playing and paused based on the player's current state, once the
            // clip is prepared; the background and animated icon follow that state.
            case R.id.play:
                // Taps before the clip has prepared, or after a failed source, do nothing.
                if (!prepared) {
                    break;
                }
                if (!mediaPlayer.isPlaying()) {
                    rlPlay.setBackground(getResources().getDrawable(R.mipmap.mlanbg));
                    GlideApp.with(this).load(R.mipmap.bofanga).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.changzhan).into(play);
                    mediaPlayer.start();
                } else {
                    rlPlay.setBackground(getResources().getDrawable(R.mipmap.yuyin));
                    GlideApp.with(this).load((Object) null).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).into(play);
                    mediaPlayer.pause();
                }
                break;
            case R.id.ll_zhankai:
                // Expanding shows the full skill text plus both section titles and bodies, and
                // swaps the expand control for the collapse one.
                tvShanchang.setMaxLines(100);//设置最多显示的行数
                tvJianjieBiaoti.setVisibility(View.VISIBLE);
                tvPingyuBiaoti.setVisibility(View.VISIBLE);
                tvPingyu.setVisibility(View.VISIBLE);
                llZhankai.setVisibility(View.GONE);
                llShouqi.setVisibility(View.VISIBLE);
                tv_jianjie.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_shouqi:
                // Collapsing returns the skill text to one line ending in an ellipsis and hides
                // the extra sections.
                tvShanchang.setMaxLines(1);//设置最多显示的行数
                tvShanchang.setEllipsize(TextUtils.TruncateAt.END);
                tvJianjieBiaoti.setVisibility(View.GONE);
                tvPingyuBiaoti.setVisibility(View.GONE);
                tvPingyu.setVisibility(View.GONE);
                llShouqi.setVisibility(View.GONE);
                tv_jianjie.setVisibility(View.GONE);
                llZhankai.setVisibility(View.VISIBLE);
                break;
            // Bound to clicks but has no action.
            case R.id.ll_queren:
                break;
        }

    }

    /**
     * Sends teacher_id, the comma-joined timestamps and a type to the lock endpoint: "1" when
     * booking goes ahead and "2" from onDestroy. It writes into the shared mRequest, turns off the
     * loading indicator, and only logs success.
     */
    private void getLockTime(String exp_timestamp, String type) {
        mRequest.teacher_id = teacher_id;
        mRequest.exp_timestamp = exp_timestamp;
        mRequest.type = type;
        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false)
                .setObservable(mHttpRepository.getLockTime(mRequest)).execute(new DefaultSubscriber<Object>() {
            @Override
            public void onNext(Object versionInfo) {
                super.onNext(versionInfo);
                Log.e("锁定与解锁时间", "onNext: 成功");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop is called only after preparing has finished; release then frees the player in
        // either case.
        if (mediaPlayer != null) {
            if (prepared) {
                mediaPlayer.stop();//停止播放
            }
            mediaPlayer.release();
        }
        // Clears the teacher fields that tv_yuyue published.
        Constants.teacher_id = "";
        Constants.teacher_image = "";
        Constants.teacher_name = "";
        // time_chuo is set only after tv_yuyue went ahead with picks; those same timestamps are
        // then sent with type "2".
        if (!TextUtils.isEmpty(time_chuo)) {
            Log.e("aaaaa", "timechuo111: " + time_chuo.toString());
            getLockTime(time_chuo, "2");
        }
    }
}
