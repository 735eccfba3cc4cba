/*
 * Drives the "mine" home screen: a RecyclerView whose single header holds an announcement banner,
 * a package list, upcoming and past-week class lists and a trial-class entry, plus one main item
 * below. initView wires the views, then pager.loadPage(true) calls load, which fetches user info
 * when a token exists and the product list into UseCaseSubscriber. getUserBasicInfo picks visible
 * sections from the purchase and audition flags and starts the class-list requests, whose results
 * meet in myyl. Every request shares mRequest. EventBus strings posted by other screens re-trigger
 * those fetches between the register in initView and the unregister in onDestroy.
 */
package com.pelvolix.mira.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvolix.framework.di.glide.GlideApp;
import com.pelvolix.framework.executor.LoadingUseCaseExecutor;
import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.framework.util.MemberInfo;
import com.pelvolix.framework.util.SPUtils;
import com.pelvolix.framework.view.fragment.BaseFragment;
import com.pelvolix.framework.view.pager.IndexAndSizePager;
import com.pelvolix.mira.R;
import com.pelvolix.mira.adapter.NexTextClasssAdapter;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.VersionInfo;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.util.DateUtils;
import com.pelvolix.mira.util.DialogUtil;
import com.pelvolix.mira.util.ScreenUtil;
import com.pelvolix.mira.util.TimeUtil;
import com.pelvolix.mira.view.activity.AdWebViewActivity;
import com.pelvolix.mira.view.activity.ClasShistoryActivity;
import com.pelvolix.mira.view.activity.ClassDetailsActivity;
import com.pelvolix.mira.view.activity.ClassSetmealActivity;
import com.pelvolix.mira.view.activity.LecturerApplication;
import com.pelvolix.mira.view.activity.LoginActivity;
import com.pelvolix.mira.view.activity.MyNewsActivity;
import com.pelvolix.mira.view.activity.SetmealDetailsActivity;
import com.pelvolix.mira.view.activity.TeachersDetailsActivity;
import com.pelvolix.mira.view.activity.TeachersDetailssActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the refresh layout's delegate for pull-to-refresh and load-more, and as the click
 * listener for several header views wired in initRecyclerView.
 */
public class MineFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {
    /**
     * One request object is shared by every call below. Each method overwrites only the fields it
     * needs (type, start_time, end_time, notic_id), so values set by an earlier call stay on the
     * object until something replaces them.
     */
    private GetContentListRequest mRequest;
    RecyclerView recyclerView;
    private BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList> adapter;
    private BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList> wadapter;
    private BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList> taodapter;
    private IndexAndSizePager pager;
    /**
     * Chooses how list results land: true makes getAuditDetail and getProductList replace adapter
     * data with setData, false makes them append with addMoreData. It starts false, so the first
     * product-list result is appended to the empty adapter.
     */
    private boolean isRefresh = false;
    /**
     * Read only by onBGARefreshLayoutBeginLoadingMore, where false refuses the load-more gesture.
     */
    private boolean canLoadMore;
    private HttpRepository mHttpRepository;
    private LinearLayout ll_youshi;
    private BGABanner banner;
    RecyclerView rc_taocan;
    /**
     * Static, so every bound main-list item posts its delayed show through this one handler.
     */
    private static Handler handler = new Handler();
    RecyclerView rc_yigoumai;
    RecyclerView rc_weigoumai;
    BGARefreshLayout refreshLayout;
    private TextView tv_xiayijie_biaoti;
    private NexTextClasssAdapter planAdapter;
    private LinearLayout ll_guoquyizhou, ll_taocan_all;
    private RelativeLayout ll_wg_wyd, ll_taocan;
    RecyclerView rc_guoquyizhou;
    private TextView tv_allclass;
    private String is_audition;
    private String url;
    private String publishUrl;
    private String liveId;
    private RelativeLayout rl_ygm_wyd;
    private View view;
    private String fanhui;
    /**
     * Set from the "flag" extra in onActivityResult: "0" gives false, anything else gives true.
     */
    private boolean flag = false;
    private final int FIRST_FANHUI_CODE = 1;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    //提示 新消息
    @BindView(R.id.tv_hongdian)
    View tv_hongdian;
    private TextView tv_allguoqu;
    /**
     * Number of past-week classes left after trimming to three, or 0 when the response is empty;
     * myyl reads it together with YuekeList_size.
     */
    private int LishiList_size;
    private int YuekeList_size;
    /**
     * Turned true once the upcoming-class result is known (yeke) or the past-week result has
     * arrived (lishi); myyl acts only when both are true. No code here sets them back to false.
     */
    private boolean yeke = false;
    private boolean lishi = false;
    private String VerifyStatus;


    /**
     * The intent argument is not read; the fragment is always built with no arguments.
     */
    public static MineFragment newInstance(Intent intent) {
        return new MineFragment();
    }



    /**
     * Keeps the inflated root in the view field because the no-argument initView looks up its
     * views through it.
     */
    @Override
    protected View instantiateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       view= inflater.inflate(R.layout.fragment_mine, null, false);
        return view;
    }

    @Override
    protected void initView(View fragmentView, Bundle savedInstanceState) {
        initView();

    }

    /**
     * The order matters: initRecyclerView finds the header views (ll_guoquyizhou,
     * tv_xiayijie_biaoti, ll_wg_wyd, ll_taocan_all) that lines below use, and initPager must
     * create pager before loadPage is called on it.
     */
    protected void initView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout=(BGARefreshLayout)view. findViewById(R.id.refreshLayout);
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        initPager();
        initRecyclerView();
        // Starts the first load with isRefresh still false; the pager's load fetches user info if
        // logged in and the product list for the main item.
        pager.loadPage(true);
        ll_guoquyizhou.setVisibility(View.GONE);
        tv_xiayijie_biaoti.setVisibility(View.GONE);
        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users open the news screen and get the unread count re-checked; users
                // with no token are sent to login instead.
                if (!TextUtils.isEmpty(DataUtil.getToken(getActivity()))) {
                    startActivity(MyNewsActivity.class);
                    messageNum();
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
        // Fetches the product list a second time, here to fill the package list in the header (up
        // to three entries), separate from the single main item filled through UseCaseSubscriber.
        getProductList();
        // Registration pairs with the unregister in onDestroy so onEventMainThread receives the
        // strings other screens post.
        EventBus.getDefault().register(this);
        // With no token no user-info request runs (load skips it), so the banner is fetched here
        // directly and the trial entry and package section are shown while the red dot is hidden.
        if(TextUtils.isEmpty(DataUtil.getToken(getActivity()))){
            getAnnounceMents();


            ll_wg_wyd.setVisibility(View.VISIBLE);
            tv_hongdian.setVisibility(View.GONE);
            ll_taocan_all.setVisibility(View.VISIBLE);

        }
    }
    /**
     * Requests the unread message count and toggles the red dot. The count comes back as a string
     * and is parsed with Integer.parseInt, so a non-numeric value would throw inside onNext.
     */
    private void messageNum(){
        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false)
                .setObservable(mHttpRepository.getUnReadMessageCount(mRequest))
                .execute(new DefaultSubscriber<GetLivePlanList>() {
                    @Override
                    public void onNext(GetLivePlanList versionInfo) {
                        super.onNext(versionInfo);
                        // A count of "0" hides the dot; any other number, for example "3", shows
                        // it.
                        if (Integer.parseInt(versionInfo.getCount()) == 0) {
                            tv_hongdian.setVisibility(View.GONE);
                        } else {
                            tv_hongdian.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
    /**
     * Loads the member profile and from it decides which header sections appear. The banner and
     * unread-count requests at the end are issued on every call, whatever the profile says.
     */
    private void getUserBasicInfo() {
        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false)
                .setObservable(mHttpRepository.getUserBasicInfo(mRequest))
                .execute(new DefaultSubscriber<MemberInfo>() {
                    @Override
                    public void onNext(MemberInfo versionInfo) {
                        super.onNext(versionInfo);

                        // Is_set_user_type "0" sends the user to LecturerApplication and finishes
                        // the host activity, so no section logic runs for that profile.
                        if ("0".equals(versionInfo.getIs_set_user_type())) {
                            startActivity(LecturerApplication.class);
                            getActivity().finish();
                        } else {
                            // Caches the QQ number, material level id and whole member object in
                            // shared preferences for other screens before the view logic below
                            // runs.
                            SPUtils.setSharedStringData(getActivity(), "sp_key_qq", versionInfo.getQq());
                            SPUtils.setSharedStringData(getActivity(), "material_level_id", versionInfo.getMaterial_level_id());
                            SPUtils.setSharedObjectData(getActivity(), "sp_key_member_info", versionInfo);
                            is_audition = versionInfo.getIs_audition();
                            // The past-week list is requested for every profile that gets this
                            // far, whether or not the user has bought anything.
                            getAppointLists();
                            // Is_buy "1" means a purchased user: the package section and the
                            // not-bought list are hidden and the purchased upcoming list is shown.
                            if("1".equals(versionInfo.getIs_buy())){
                                ll_taocan_all.setVisibility(View.GONE);
                                rc_weigoumai.setVisibility(View.GONE);
                                rc_yigoumai.setVisibility(View.VISIBLE);
                                // With audition "0" no upcoming request is made; the upcoming
                                // count is set to 0 and yeke marked done by hand, so myyl can
                                // still show packages once the past-week result arrives. Any
                                // previous upcoming list is cleared.
                                if("0".equals(is_audition)){
                                    YuekeList_size=0;
                                    Log.e("aaaa", "YuekeList_size1: "+ YuekeList_size);
                                    yeke=true;
                                    myyl();

                                    tv_xiayijie_biaoti.setVisibility(View.GONE);
                                    ll_wg_wyd.setVisibility(View.GONE);
                                    rl_ygm_wyd.setVisibility(View.VISIBLE);
                                    if(planAdapter!=null){
                                        planAdapter.clearData();
                                    }
                                }else  if ("1".equals(is_audition)) {
                                    // Audition "1" for a purchased user loads the upcoming classes
                                    // with type "1"; that callback sets yeke and calls myyl.
                                    getAppointList("1");

                                    ll_wg_wyd.setVisibility(View.GONE);
                                }
                            }else{

                                // Not-bought users: packages are always shown and the
                                // purchased-only views hidden; the audition value then picks the
                                // trial section.
                                tv_xiayijie_biaoti.setVisibility(View.GONE);
                                ll_taocan_all.setVisibility(View.VISIBLE);
                                rl_ygm_wyd.setVisibility(View.GONE);
                                tv_allclass.setVisibility(View.GONE);
                                if ("0".equals(is_audition)) {
                                    ll_wg_wyd.setVisibility(View.VISIBLE);
                                } else if ("1".equals(is_audition)) {
                                    tv_xiayijie_biaoti.setVisibility(View.GONE);
                                    ll_wg_wyd.setVisibility(View.VISIBLE);
                                    rc_weigoumai.setVisibility(View.GONE);
                                    rc_yigoumai.setVisibility(View.GONE);
                                } else if ("2".equals(is_audition)) {
                                    // Audition "2" loads the trial class detail into the
                                    // not-bought list, which initweigoumaiRecycleView (re)creates
                                    // right after with a fresh wadapter.
                                    getAuditDetail();
                                    tv_xiayijie_biaoti.setVisibility(View.VISIBLE);
                                    rc_weigoumai.setVisibility(View.VISIBLE);
                                    initweigoumaiRecycleView(rc_weigoumai, "2");
                                    ll_wg_wyd.setVisibility(View.GONE);
                                } else if ("3".equals(is_audition)) {
                                    // Audition "3" hides the trial entry and the not-bought list
                                    // and empties wadapter if one was created earlier.
                                    tv_xiayijie_biaoti.setVisibility(View.GONE);
                                    rc_weigoumai.setVisibility(View.GONE);
                                    if (wadapter != null) {
                                        wadapter.clear();
                                    }
                                    ll_wg_wyd.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
        // Both calls sit outside the callback, so they run as soon as the user-info request is
        // dispatched, independent of its result.
        getAnnounceMents();
        messageNum();
    }

    /**
     * Claims a free trial class only when is_audition is "0"; on success the page reloads with
     * isRefresh true and a confirmation dialog is shown. getUserBasicInfo runs in every case so
     * the sections follow the new audition state.
     */
    private void userAudi() {
        if ("0".equals(is_audition)) {
            ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false)
                    .setObservable(mHttpRepository.userAudi(mRequest))
                    .execute(new DefaultSubscriber<Object>() {
                        @Override
                        public void onNext(Object versionInfo) {
                            super.onNext(versionInfo);
                            isRefresh = true;
                            pager.loadPage(true);
                            DialogUtil.showTitleMessageDialog(getActivity(), "成功领取试听课", "  您的私人助教稍后会打电话与您沟通试听课程的具体上课时间，请务必保持手机畅通。");

                        }
                    });
        }
        getUserBasicInfo();
    }

    /**
     * Builds the main adapter for recyclerView and a header view that carries almost every other
     * section, then finds and wires the header's child views. The header must be added before the
     * list gets the wrapping adapter.
     */
    private void initRecyclerView() {
        adapter = new BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList>(recyclerView, R.layout.fragment_class_youshi) {
            @Override
            protected void fillData(final BGAViewHolderHelper helper, int position, final GetLivePlanList.GetTeacherList model) {
                // Each bind starts a thread that only posts a one-second delayed Runnable; the
                // Runnable then fetches ll_youshi from this holder and makes it visible.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //一秒后显示该项
                                ll_youshi = helper.getView(R.id.ll_youshi);
                                ll_youshi.setVisibility(View.VISIBLE);
                            }
                        }, 1000);
                    }
                }).start();

                RoundedImageView riZuo = helper.getView(R.id.ri_zuo);
                RoundedImageView riYou = helper.getView(R.id.ri_you);

                // The left image opens column content "1" and the right image column content "2";
                // getAppColumnContent picks the page title from that type.
                riZuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAppColumnContent("1");
                    }
                });
                riYou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAppColumnContent("2");

                    }
                });

            }
        };
        // Inflated without a parent, so it gets explicit RecyclerView layout params of full width
        // and wrapped height before being added as a header.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine_header, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        rootView.setLayoutParams(params);

        banner = (BGABanner) ButterKnife.findById(rootView, R.id.banner);
        int screenWidth = ScreenUtil.getScreenWidth(getActivity());
        // The banner's height is 40% of the screen width, cut to an int; a 1080 px wide screen
        // gives 432 px.
        int height = (int) (screenWidth * 0.4);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        banner.setLayoutParams(layoutParams);
        TextView wg_wyd_className = ButterKnife.findById(rootView, R.id.wg_wyd_className);
        tv_xiayijie_biaoti = ButterKnife.findById(rootView, R.id.tv_xiayijie_biaoti);


        rc_yigoumai = ButterKnife.findById(rootView, R.id.rc_yigoumai);
        rc_weigoumai = ButterKnife.findById(rootView, R.id.rc_weigoumai);
        rc_taocan = ButterKnife.findById(rootView, R.id.rc_taocan);
        ll_taocan = ButterKnife.findById(rootView, R.id.ll_taocan);
        rc_guoquyizhou = ButterKnife.findById(rootView, R.id.rc_guoquyizhou);
        tv_allclass = ButterKnife.findById(rootView, R.id.tv_allclass);
        tv_allguoqu = ButterKnife.findById(rootView, R.id.tv_allguoqu);
        ll_guoquyizhou = ButterKnife.findById(rootView, R.id.ll_guoquyizhou);
        ll_wg_wyd = ButterKnife.findById(rootView, R.id.ll_wg_wyd);
        ll_taocan_all = ButterKnife.findById(rootView, R.id.ll_taocan_all);
        rl_ygm_wyd = ButterKnife.findById(rootView, R.id.rl_ygm_wyd);
        inittaocanRecycleView(rc_taocan);
        wg_wyd_className.setOnClickListener(this);
        ll_taocan.setOnClickListener(this);
        rl_ygm_wyd.setOnClickListener(this);
        tv_allclass.setOnClickListener(this);
        tv_allguoqu.setOnClickListener(this);
        // The header is added to the adapter, and the RecyclerView receives
        // getHeaderAndFooterAdapter rather than the adapter itself, so the header renders above
        // the items.
        adapter.addHeaderView(rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter.getHeaderAndFooterAdapter());

    }

    /**
     * Binds the package list: picture, name and subtitle per product, with a click that opens the
     * package details by prod_id for logged-in users and the login screen otherwise.
     */
    private void inittaocanRecycleView(RecyclerView recyclerView) {
        taodapter = new BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList>(recyclerView, R.layout.item_taocan_list) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, final GetLivePlanList.GetTeacherList model) {
                changtu(model.getProd_pic(), (ImageView) helper.getView(R.id.image_taocan));
                helper.setText(R.id.tv_taocan_name, model.getProd_name());
                helper.setText(R.id.tv_taocan_ziname, model.getProd_sub_name());
                LinearLayout ll_taocan = helper.getView(R.id.ll_taocan);
                ll_taocan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      if(!TextUtils.isEmpty(DataUtil.getToken(getActivity()))) {
                          SetmealDetailsActivity.startAction(getActivity(), model.getProd_id());
                      }else{
                          startActivity(LoginActivity.class);
                      }
                    }
                });
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(taodapter);


    }

    /**
     * Binds the trial-class list used for audition "2": Chinese and English material names, date
     * with weekday and time label, and the teacher's name and avatar. The flag argument is not
     * read in the body.
     */
    private void initweigoumaiRecycleView(RecyclerView recyclerView, String flag) {
        wadapter = new BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList>(recyclerView, R.layout.item_weigou) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, final GetLivePlanList.GetTeacherList model) {
                helper.setText(R.id.wg_yyd, "课程详情");
                helper.setText(R.id.wg_yd_className, model.getMaterial_name_ch());
                helper.setText(R.id.wg_yd_jianjie, model.getMaterial_name_en());
                // Builds text such as the expiry date, the weekday from DateUtils in full-width
                // brackets, then value_label.
                helper.setText(R.id.yd_classtime, model.getExp_date() + " （" + DateUtils.getDayOfWeek(model.getExp_date()) + "） " + model.getValue_label());
                helper.setText(R.id.nickName, model.getNick_name());
                LinearLayout ll_weigou_yd = helper.getView(R.id.ll_weigou_yd);

                touxiang(model.getPic(), (ImageView) helper.getView(R.id.image11));

                ll_weigou_yd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the class block opens ClassDetailsActivity with this entry's
                        // appoint_id.
                        ClassDetailsActivity.startAction(getActivity(), model.getAppoint_id());
                    }
                });


                LinearLayout ll_tea = helper.getView(R.id.ll_tea);
                ll_tea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The teacher tap opens one of two teacher-detail screens, chosen by the
                        // stored purchase flag from DataUtil.getIs_buy.
                        if(DataUtil.getIs_buy(getActivity())){
                            TeachersDetailsActivity.startAction(mContext, model.getTeacher_id(), model.getPic());
                        }else{
                            TeachersDetailssActivity.startAction(mContext, model.getTeacher_id(), model.getPic());

                        }

                    }
                });
            }


        };
        wadapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(wadapter);
    }

    /**
     * Fills wadapter with the trial-class detail, replacing or appending according to isRefresh,
     * and reports to the pager whether any data arrived.
     */
    private void getAuditDetail() {
        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false)
                .setObservable(mHttpRepository.getAuditDetail(mRequest))
                .execute(new DefaultSubscriber<GetLivePlanList>() {
                    @Override
                    public void onNext(GetLivePlanList rankingList) {
                        super.onNext(rankingList);
                        if (rankingList != null && rankingList.getList() != null && rankingList.getList().size() > 0) {
                            if (isRefresh) {
                                wadapter.setData(rankingList.getList());
                            } else {
                                wadapter.addMoreData(rankingList.getList());
                            }
                            pager.finishLoad(true);
                        } else {
                            pager.finishLoad(false);
                        }
                    }
                });
    }

    /**
     * Requests past classes with type "2", with end_time set from the current time and start_time
     * from DateUtils.getNextSevenDatas, both converted through TimeUtil.dateToTimestampss. These
     * times stay on mRequest until getAppointList clears them.
     */
    private void getAppointLists() {
        mRequest.end_time = String.valueOf(TimeUtil.dateToTimestampss(DateUtils.getCurrentTimes()));
        mRequest.start_time = String.valueOf(TimeUtil.dateToTimestampss(DateUtils.getNextSevenDatas()));
        mRequest.type = "2";
        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false)
                .setObservable(mHttpRepository.getAppointList(mRequest))
                .execute(new DefaultSubscriber<GetLivePlanList>() {
                    @Override
                    public void onNext(GetLivePlanList rankingList) {
                        super.onNext(rankingList);
                        if (rankingList != null && rankingList.getList() != null && rankingList.getList().size() > 0) {
                            // The "view all" link for past classes depends on the untrimmed size:
                            // 4 or more items show it, 3 or fewer hide it.
                            if (rankingList.getList().size() > 3) {
                                tv_allguoqu.setVisibility(View.VISIBLE);
                            } else {
                                tv_allguoqu.setVisibility(View.GONE);
                            }
                            // Deletes from the end down to index 3, leaving indices 0 to 2; a list
                            // of 5 loses indices 4 and 3 and keeps 3 entries.
                            if (rankingList.getList().size() > 2) {
                                int size = rankingList.getList().size();
                                for (int i = size - 1; i > 2; i--) {
                                    rankingList.getList().remove(i);
                                }
                            }
                            ll_guoquyizhou.setVisibility(View.VISIBLE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            layoutManager.setOrientation(OrientationHelper.VERTICAL);
                            rc_guoquyizhou.setLayoutManager(layoutManager);
                            // A new NexTextClasssAdapter with mode "0" is built for each response
                            // instead of updating an existing one.
                            NexTextClasssAdapter nexTextClasssAdapter = new NexTextClasssAdapter(rankingList.getList(), getActivity(), "0");
                            rc_guoquyizhou.setAdapter(nexTextClasssAdapter);
                            LishiList_size=rankingList.getList().size();
                        } else {
                            LishiList_size=0;
                            ll_guoquyizhou.setVisibility(View.GONE);
                        }
                        // lishi is set after both the empty and the non-empty outcome, so myyl can
                        // judge the empty-list case.
                        lishi=true;
                        myyl();

                    }
                });
    }

    /**
     * Requests upcoming classes of the given type with both time bounds emptied, so the window
     * left by getAppointLists is not sent. The result fills rc_yigoumai through planAdapter, which
     * myyl and getUserBasicInfo also use.
     */
    private void getAppointList(String type) {
        mRequest.type = type;
        mRequest.end_time = "";
        mRequest.start_time = "";
        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false)
                .setObservable(mHttpRepository.getAppointList(mRequest))
                .execute(new DefaultSubscriber<GetLivePlanList>() {
                    @Override
                    public void onNext(GetLivePlanList rankingList) {
                        super.onNext(rankingList);
                        // Marks the upcoming result as arrived before myyl() reads it below.
                        yeke=true;
                        if (rankingList != null && rankingList.getList() != null && rankingList.getList().size() > 0) {
                            // As with past classes, "view all" depends on the size before
                            // trimming; 4 or more items show it.
                            if (rankingList.getList().size() > 3) {
                                tv_allclass.setVisibility(View.VISIBLE);
                            } else {
                                tv_allclass.setVisibility(View.GONE);
                            }
                            if (rankingList.getList().size() > 2) {
                                int size = rankingList.getList().size();
                                for (int i = size - 1; i > 2; i--) {
                                    rankingList.getList().remove(i);
                                }
                            }
                            // The single-entry banner rl_ygm_wyd appears only when exactly one
                            // class remains, for example a response of 1 item; 2 or 3 items hide
                            // it.
                            if(rankingList.getList().size()==1){
                                rl_ygm_wyd.setVisibility(View.VISIBLE);
                            }else{
                                rl_ygm_wyd.setVisibility(View.GONE);

                            }
                            tv_xiayijie_biaoti.setVisibility(View.VISIBLE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            layoutManager.setOrientation(OrientationHelper.VERTICAL);
                            rc_yigoumai.setLayoutManager(layoutManager);
                            planAdapter = new NexTextClasssAdapter(rankingList.getList(), getActivity(), "1");
                            rc_yigoumai.setAdapter(planAdapter);
                            // Stores the trimmed count, so a response of 5 items records 3.
                            YuekeList_size=rankingList.getList().size();
                            myyl();
                        } else {
                            YuekeList_size=0;
                            myyl();
                            tv_xiayijie_biaoti.setVisibility(View.GONE);
                        }

                    }
                });
    }
    /**
     * Shows the package section only after both class lists have reported and both are empty. For
     * example, yeke and lishi true with YuekeList_size 0 and LishiList_size 2 leaves packages as
     * they are. Nothing here hides the section.
     */
    public void myyl() {
        if (yeke==true && lishi==true){
        if(YuekeList_size==0 && LishiList_size==0){
            ll_taocan_all.setVisibility(View.VISIBLE);
        }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_ygm_wyd:
                // Posts the plain string "MineFragment" on EventBus for whichever subscriber
                // handles that key.
                EventBus.getDefault().post("MineFragment");
                break;
            case R.id.wg_wyd_className:
                // The trial entry needs a token. Audition "0" asks for confirmation before
                // userAudi claims the class, and "1" shows the same confirmation message the claim
                // shows; other values do nothing.
                if (!TextUtils.isEmpty(DataUtil.getToken(getActivity()))) {
                    if ("0".equals(is_audition)) {
                        DialogUtil.showNormalDialogs(getActivity(), "温馨提示", "是否要领取免费试听课程？", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                userAudi();
                            }
                        });

                    }
                    if ("1".equals(is_audition)) {
                        DialogUtil.showTitleMessageDialog(getActivity(), "成功领取试听课", "  您的私人助教稍后会打电话与您沟通试听课程的具体上课时间，请务必保持手机畅通。");

                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Both links open the class history screen: "1" for upcoming classes, "2" for past
            // ones.
            case R.id.tv_allclass:
                ClasShistoryActivity.startAction(getActivity(), "1");
                break;
            case R.id.tv_allguoqu:
                ClasShistoryActivity.startAction(getActivity(), "2");
                break;
            case R.id.ll_taocan:
                startActivity(ClassSetmealActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * Fetches column content for type "1" or "2" and opens it in AdWebViewActivity with the title
     * matching that type; any other type gets no page. Only type is set, so other request fields
     * carry over from earlier calls.
     */
    private void getAppColumnContent(String type) {
        mRequest.type = type;
        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false)
                .setObservable(mHttpRepository.getAppColumnContent(mRequest))
                .execute(new DefaultSubscriber<GetLivePlanList>() {
                    @Override
                    public void onNext(GetLivePlanList rankingList) {
                        super.onNext(rankingList);
                            if ("1".equals(type)) {
                                AdWebViewActivity.startAction(getActivity(), rankingList.getContent(), "专业课程体系", "1");
                            }
                            if ("2".equals(type)) {
                                AdWebViewActivity.startAction(getActivity(), rankingList.getContent(), "精选外教师资", "1");
                            }

                    }
                });
    }

    /**
     * Fetches announcements and rebuilds the banner from their list; initBanner accepts a null or
     * empty list and then shows no images.
     */
    private void getAnnounceMents() {
        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false)
                .setObservable(mHttpRepository.getAnnounceMents(mRequest))
                .execute(new DefaultSubscriber<GetLivePlanList>() {
                    @Override
                    public void onNext(GetLivePlanList rankingList) {
                        super.onNext(rankingList);
                        initBanner(banner, rankingList.getList());

                    }
                });
    }

    /**
     * Fills the header's package list with at most three products, using the same trim as the
     * class lists, and replaces or appends according to isRefresh.
     */
    private void getProductList() {
        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false)
                .setObservable(mHttpRepository.getProductList(mRequest))
                .execute(new DefaultSubscriber<GetLivePlanList>() {
                    @Override
                    public void onNext(GetLivePlanList rankingList) {
                        super.onNext(rankingList);
                        if (rankingList != null && rankingList.getList() != null && rankingList.getList().size() > 0) {

                            if (rankingList.getList().size() > 2) {
                                int size = rankingList.getList().size();
                                for (int i = size - 1; i > 2; i--) {
                                    rankingList.getList().remove(i);
                                }
                            }
                            if (isRefresh) {
                                taodapter.setData(rankingList.getList());
                            } else {
                                taodapter.addMoreData(rankingList.getList());
                            }
                            // Also reports to the pager, the same as UseCaseSubscriber does for
                            // the product request the pager's load sends.
                            pager.finishLoad(true);
                        } else {
                            pager.finishLoad(false);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FIRST_FANHUI_CODE && requestCode == 1) {
            if (data != null) {
                // A result with no intent leaves flag unchanged; with one, the "flag" extra
                // decides it. A missing extra gives null, and calling equals on it would throw.
                fanhui = data.getStringExtra("flag");
                if (fanhui.equals("0")) {
                    flag = false;
                } else {
                    flag = true;
                }
            }
        }

    }


    /**
     * Invoked by greenrobot EventBus on the main thread for each posted String.
     * "MaterialSuccessActivity" and "ClassDetailsActivity" reload the user profile and so all
     * sections; "MyNewsActivity" re-checks unread messages; other strings are ignored.
     */
    public void onEventMainThread(String position) {
        switch (position) {
            case "MaterialSuccessActivity":
                getUserBasicInfo();
                break;
            case "MyNewsActivity":
                messageNum();
                break;
            case "ClassDetailsActivity":
                getUserBasicInfo();
                break;
        }

    }

    /**
     * Created once; load ignores pageIndex and pageSize and issues the same two requests for a
     * first load, a refresh or a next page.
     */
    private void initPager() {
        if (pager == null) {
            pager = new IndexAndSizePager() {
                @Override
                public void load(int pageIndex, int pageSize) {
                    // Without a token the profile and the sections that depend on it are skipped;
                    // the product request below runs for everyone.
                    if (!TextUtils.isEmpty(DataUtil.getToken(getActivity()))) {
                        getUserBasicInfo();
                    }
                    ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false)
                            .setObservable(mHttpRepository.getProductList(mRequest))
                            .execute(new UseCaseSubscriber());

                }
            };
        }
    }

    /**
     * Handles the pager's product request, which feeds the main list below the header. Both the
     * completed and the error path end the refresh animation.
     */
    private class UseCaseSubscriber extends DefaultSubscriber<GetLivePlanList> {
        @Override
        public void onNext(GetLivePlanList rankingList) {
            super.onNext(rankingList);
            if (rankingList != null && rankingList.getList() != null && rankingList.getList().size() > 0) {
                //只保留一项
                while (rankingList.getList().size() > 1) {
                    // Removes from the end until one remains, so a response of 4 products ends as
                    // just the first.
                    rankingList.getList().remove(rankingList.getList().size() - 1);
                }
                if (isRefresh) {
                    adapter.setData(rankingList.getList());
                } else {
                    adapter.setData(rankingList.getList());
                }
                // finishLoad(true) tells the pager data arrived; an empty or null list reports
                // false instead.
                pager.finishLoad(true);
            } else {
                pager.finishLoad(false);
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            stopRefresh();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            stopRefresh();
        }
    }

    /**
     * Ends whichever animation is running: load-more if that is active, otherwise the
     * pull-to-refresh.
     */
    public void stopRefresh() {
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.endLoadingMore();
        } else {
            refreshLayout.endRefreshing();
        }
    }

    /**
     * A pull-to-refresh sets isRefresh so the list callbacks replace data rather than append, then
     * reruns the pager's load.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isRefresh = true;
        pager.loadPage(true);
    }

    /**
     * Returns true and loads the next page with isRefresh false only when canLoadMore holds;
     * returning false tells the layout not to start loading more.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (canLoadMore) {
            isRefresh = false;
            pager.loadPage(false);
            return true;
        }
        return false;
    }

    /**
     * Maps each announcement to its picture URL in the same order, so banner position n matches
     * list entry n; the click handler relies on that to find the notice id.
     */
    private void initBanner(BGABanner banner, final List<GetLivePlanList.GetTeacherList> list) {
        banner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                // Each banner page loads its picture with Glide, disk-caching all versions,
                // center-cropped, and showing the wide placeholder until loaded.
                GlideApp.with(getActivity()).load(model).dontTransform().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                        .placeholder(R.mipmap.changzhan).into((ImageView) itemView);
            }
        });
        List<String> lists = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (GetLivePlanList.GetTeacherList bean : list) {
                lists.add(bean.getPic());
            }
        }
        banner.setData(lists, null);
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Reads the clicked entry's notic_id from the original list, not from the URL list
                // shown in the banner.
                getAnnounceMentDetail(list.get(position).getNotic_id());
            }
        });
    }

    /**
     * Sets notic_id on the shared request, fetches the notice and opens its content in
     * AdWebViewActivity with the notice's main title and mode "3".
     */
    public void getAnnounceMentDetail(String notic_id) {
        mRequest.notic_id = notic_id;
        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false)
                .setObservable(mHttpRepository.getAnnounceMentDetail(mRequest))
                .execute(new DefaultSubscriber<VersionInfo>() {
                    @Override
                    public void onNext(VersionInfo rankingList) {
                        super.onNext(rankingList);
                        AdWebViewActivity.startAction(getActivity(), rankingList.getList().getContent(), rankingList.getList().getMain_title(), "3");
                    }
                });
    }


    /**
     * Loads an avatar picture with the avatar placeholder; dontTransform and dontAnimate are
     * applied before the crop.
     */
    private void touxiang(String model, ImageView imageView) {
        GlideApp.with(getActivity()).load(model).dontTransform().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .placeholder(R.mipmap.tou_zhan).into(imageView);
    }

    /**
     * Loads a wide picture with the wide placeholder, with no dontTransform or dontAnimate, used
     * for package images.
     */
    private void changtu(String model, ImageView imageView) {
        GlideApp.with(getActivity()).load(model).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().fitCenter().placeholder(R.mipmap.changzhan).into(imageView);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView; without it EventBus would keep delivering events to
        // this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
