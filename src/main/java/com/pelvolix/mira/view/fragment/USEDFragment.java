/*
 * Shows a pull-to-refresh list of the user's coupons, each drawn with the same grey styling and
 * "已使用" status. initView finds the list and refresh views, makes this fragment the refresh
 * delegate, caches the member profile when logged in, then builds the pager and adapter and loads
 * the first page. Each pager load requests getMyCoupon with type "2". UseCaseSubscriber either
 * replaces or appends the rows depending on isRefresh, toggles the empty-state view and ends
 * whichever refresh indicator is running. ButterKnife binds llNodata in onCreateView and releases
 * it in onDestroyView.
 */
package com.pelvolix.mira.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.hedgehog.ratingbar.RatingBar;
import com.pelvolix.framework.executor.LoadingUseCaseExecutor;
import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.framework.util.MemberInfo;
import com.pelvolix.framework.util.SPUtils;
import com.pelvolix.framework.view.fragment.BaseFragment;
import com.pelvolix.framework.view.pager.IndexAndSizePager;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;

import java.math.BigDecimal;

public class USEDFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    BGARefreshLayout refreshLayout;
    RecyclerView recyclerView;
    RatingBar mRatingBar;
    private HttpRepository mHttpRepository;
    private GetContentListRequest mRequest;
    private BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList> mAdapter;
    GetLivePlanList getLivePlanList = new GetLivePlanList();
    private IndexAndSizePager pager;
    int num;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    /**
     * The only ButterKnife-bound view; the list and refresh layout are looked up by hand in
     * initView.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private View view;

    public static USEDFragment newInstance(Intent intent) {
        return new USEDFragment();
    }

    @Override
    protected View instantiateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_discout, null, false);
        return view;
    }


    @Override
    protected void initView(View fragmentView, Bundle savedInstanceState) {
        // Delegates to the no-argument overload, which reads the stored root view.
        initView();
    }

    protected void initView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.refreshLayout);
        // Registering this fragment routes pull-to-refresh and load-more gestures to the two
        // delegate methods below.
        refreshLayout.setDelegate(this);
        // The true flag turns on the load-more footer in the refresh header holder.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
        // These must exist before initPager, because the pager's load reads both of them.
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        if (!TextUtils.isEmpty(DataUtil.getToken(getActivity()))) {
            getUserBasicInfo();
        }
        initPager();
        initRecyclerView();

        // This first load runs with isRefresh still false, so its rows are appended to the empty
        // adapter.
        pager.loadPage(true);
    }

    private void initRecyclerView() {
        mAdapter = new BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList>(recyclerView, R.layout.item_adapter) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, GetLivePlanList.GetTeacherList model) {

                // Type "C01" shows the raw value after a currency sign; every other type is shown
                // as a discount rate.
                if ("C01".equals(model.getCoupon_type())) {
                    helper.setText(R.id.tv_num, "￥" + model.getCoupon_value());

                } else {
                    // Trailing zeros are dropped, e.g. "8.50" shows "8.5折优惠券"; a non-numeric
                    // value throws.
                    String zhekou = new BigDecimal(model.getCoupon_value()).stripTrailingZeros().toPlainString();
                    helper.setText(R.id.tv_num, zhekou + "折优惠券");


                }
                helper.setText(R.id.tv_leixing, model.getName());
                // Every row gets the same grey backgrounds, text colours and fixed status text,
                // whatever the model holds.
                helper.setBackgroundRes(R.id.tv_tu, R.mipmap.youhuis);
                helper.setBackgroundRes(R.id.ll_bg, R.mipmap.huibgg);

                helper.setTextColorRes(R.id.tv_leixing, R.color.hui1);
                helper.setTextColorRes(R.id.tv_num, R.color.hui2);
                helper.setTextColorRes(R.id.tv_tishi, R.color.hui2);
                helper.setTextColorRes(R.id.tv_time, R.color.hui3);
                // For example, a condition fee of "100" gives "购买课程满100元使用".
                helper.setText(R.id.tv_tishi, "购买课程满" + model.getUse_condition_fee() + "元使用");
                helper.setText(R.id.tv_time, "已使用");

            }

            @Override
            public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Adds nothing; it returns the base adapter's holder unchanged.
                return super.onCreateViewHolder(parent, viewType);
            }
        };


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
    }

    private void getUserBasicInfo() {
        ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false).setObservable(mHttpRepository.getUserBasicInfo(mRequest)).execute(new DefaultSubscriber<MemberInfo>() {

            @Override
            public void onNext(MemberInfo versionInfo) {
                super.onNext(versionInfo);
                // The profile is cached under the same key that MyFragment uses; nothing else here
                // reads it.
                SPUtils.setSharedObjectData(getActivity(), "sp_key_member_info", versionInfo);

            }
        });

    }

    private void initPager() {
        // The pager is created only once, so a repeated initView keeps the existing one.
        if (pager == null)
            pager = new IndexAndSizePager() {
                @Override
                public void load(int index, int size) {

                    // The request carries only this type. The index and size arguments are not
                    // used, so every page request is the same query.
                    mRequest.type = "2";
                    ((LoadingUseCaseExecutor) getUseCaseExecutor()).setShowLoading(false).setObservable(mHttpRepository.getMyCoupon(mRequest)).execute(new UseCaseSubscriber());

                }
            };

    }

    /**
     * isRefresh decides between replacing and appending rows. canLoadMore decides whether a
     * load-more gesture is accepted.
     */
    private boolean isRefresh;
    private boolean canLoadMore;

    private class UseCaseSubscriber extends DefaultSubscriber<GetLivePlanList> {
        @Override
        public void onNext(GetLivePlanList rankingList) {
            super.onNext(rankingList);
            // A page counts as data only when its list is present and non-empty.
            if (rankingList != null && rankingList.getList() != null&&rankingList.getList().size()>0) {
                llNodata.setVisibility(View.GONE);
                if (isRefresh) {
                    mAdapter.setData(rankingList.getList());
                } else {
                    mAdapter.addMoreData(rankingList.getList());
                }
                // The pager is told whether this page produced rows.
                pager.finishLoad(true);

            } else {
                pager.finishLoad(false);
                llNodata.setVisibility(View.VISIBLE);
                // A refresh that finds nothing drops the rows shown before.
                if (isRefresh) {
                    mAdapter.clear();
                }
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // The spinner is ended on completion, and also in onError, because Rx delivers no
            // onCompleted after an error.
            stopRefresh();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            pager.finishLoad(false);
            stopRefresh();
        }
    }

    /**
     * Ends the load-more footer if one is running; otherwise it ends the pull-to-refresh header.
     */
    public void stopRefresh() {
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.endLoadingMore();
        } else {
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isRefresh = true;
        pager.loadPage(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns the gesture down, so the layout shows no loading footer.
        if (canLoadMore) {
            isRefresh = false;
            pager.loadPage(false);
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binds llNodata against the root returned by the base class.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears llNodata; calling unbind a second time would throw.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
