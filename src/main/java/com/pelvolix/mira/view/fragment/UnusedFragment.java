/*
 * Loads the member's coupons through HttpRepository.getMyCoupon and shows them in a
 * pull-to-refresh RecyclerView, with a no-data panel for empty responses. instantiateView inflates
 * the layout, then initView wires the refresh layout, repository and request, and fetches member
 * info when a token is stored. It then creates the pager and adapter and triggers the first page.
 * The pager's load sends the request through the use-case executor to UseCaseSubscriber, which
 * replaces or appends adapter rows depending on isRefresh and reports back to the pager.
 * Refresh-layout callbacks set isRefresh and call the pager again, and completion or error ends
 * the running animation.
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
import com.pelvolix.mira.util.TimeUtil;

import java.math.BigDecimal;

public class UnusedFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Tells UseCaseSubscriber whether results replace the list (true) or are appended (false). It
     * starts false, so the first page loaded from initView is appended to the empty adapter.
     */
    private boolean isRefresh; // 刷新
    /**
     * Checked by onBGARefreshLayoutBeginLoadingMore; while it is false, no further page is
     * requested.
     */
    private boolean canLoadMore; // 是否能加载更多
    private IndexAndSizePager pager;
    private HttpRepository mHttpRepository;
    /**
     * One request object is shared by the member-info call and every coupon page request.
     */
    private GetContentListRequest mRequest;
    private BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList> mAdapter;
    GetLivePlanList getLivePlanList = new GetLivePlanList();

    RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    /**
     * Root view kept from instantiateView so initView() can find the list and the refresh layout
     * inside it.
     */
    private View view;
    int num;
    RatingBar mRatingBar;
    /**
     * Shown when a response has no rows and hidden when rows arrive; assigned by
     * UnusedFragment_ViewBinding.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    Unbinder unbinder;


    public static UnusedFragment newInstance(Intent intent) {
        return new UnusedFragment();
    }

    @Override
    protected View instantiateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_discout, null, false);
        return view;
    }

    @Override
    protected void initView(View fragmentView, Bundle savedInstanceState) {
        // Delegates to the no-argument initView, which searches the view saved by instantiateView
        // rather than fragmentView.
        initView();

    }

    protected void initView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.refreshLayout);

        // From here on, this fragment receives the refresh and load-more callbacks.
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
        // The repository and the request must exist before the pager loads, because load() reads
        // both.
        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        // Member info is requested only when the stored token is non-empty, and its result is
        // saved to shared preferences.
        if (!TextUtils.isEmpty(DataUtil.getToken(getActivity()))) {//用于wo的信息
            getUserBasicInfo();
        }
        // The order is pager, then adapter, then the first page, because the response handler uses
        // both pager and mAdapter.
        initPager();

        initRecyclerView();
        pager.loadPage(true);
    }

    private void initRecyclerView() {
        mAdapter = new BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList>(recyclerView, R.layout.item_adapter) {

            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, GetLivePlanList.GetTeacherList model) {

                // A "C01" coupon shows its value as an amount with a ￥ sign; any other type is
                // shown as a discount.
                if ("C01".equals(model.getCoupon_type())) {
                    helper.setText(R.id.tv_num, "￥" + model.getCoupon_value());
                } else {
                    // Trailing zeros are dropped, so "8.50" shows as 8.5; a value that is not
                    // numeric throws NumberFormatException.
                    helper.setText(R.id.tv_num, new BigDecimal(model.getCoupon_value()).stripTrailingZeros().toPlainString() + "折优惠券");
                }
                helper.setText(R.id.tv_leixing, model.getName());
                helper.setBackgroundRes(R.id.tv_tu, R.mipmap.youhuib);
                helper.setBackgroundRes(R.id.ll_bg, R.mipmap.lan_bbg);
                helper.setText(R.id.tv_tishi, "购买课程满" + model.getUse_condition_fee() + "元使用");
                // valid_to is parsed with Long.decode as seconds and scaled to milliseconds, so
                // "1700000000" becomes 1700000000000; a non-numeric value throws
                // NumberFormatException.
                helper.setText(R.id.tv_time, "有效期至：" + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(model.getValid_to()) * 1000));
            }

            @Override
            public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return super.onCreateViewHolder(parent, viewType);
            }

        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Handles each coupon page; both the empty branch and the filled branch tell the pager whether
     * the load produced data.
     */
    private class UseCaseSubscriber extends DefaultSubscriber<GetLivePlanList> {
        @Override
        public void onNext(GetLivePlanList rankingList) {
            super.onNext(rankingList);
            // A null response, a null list and zero rows all count as empty.
            if (rankingList == null || rankingList.getList() == null || rankingList.getList().size() <= 0) {
                pager.finishLoad(false);
                llNodata.setVisibility(View.VISIBLE);
                // A refresh that finds nothing drops the rows shown before.
                if (isRefresh) {
                    mAdapter.clear();
                }
            } else {
                llNodata.setVisibility(View.GONE);
                if (isRefresh) {
                    mAdapter.setData(rankingList.getList());
                } else {
                    mAdapter.addMoreData(rankingList.getList());
                }
                // Reported only after the adapter has been updated.
                pager.finishLoad(true);
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Ends the animation once the stream completes, after onNext has updated the list.
            stopRefresh();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A failed page is reported to the pager as a load without data.
            pager.finishLoad(false);
            stopRefresh();
        }
    }


    private void getUserBasicInfo() {
        ((LoadingUseCaseExecutor) getUseCaseExecutor())
                .setShowLoading(false)
                .setObservable(mHttpRepository.getUserBasicInfo(mRequest))
                .execute(new DefaultSubscriber<MemberInfo>() {

                    @Override
                    public void onNext(MemberInfo versionInfo) {
                        super.onNext(versionInfo);
                        // The member info received is written to shared preferences under
                        // "sp_key_member_info".
                        SPUtils.setSharedObjectData(getActivity(), "sp_key_member_info", versionInfo);

                    }

                });
    }

    private void initPager() {
        // Created once; later calls keep the existing pager.
        if (pager == null) {

            pager = new IndexAndSizePager() {
                @Override
                public void load(int page, int size) {
                    // The type is set on every load because the same mRequest also goes to
                    // getUserBasicInfo.
                    mRequest.type = "1";
                    ((LoadingUseCaseExecutor) getUseCaseExecutor())
                            .setShowLoading(false)
                            .setObservable(mHttpRepository.getMyCoupon(mRequest))
                            .execute(new UseCaseSubscriber());
                }
            };
        }
    }

    public void stopRefresh() {
        // Ends whichever animation is running: load-more if it is active, otherwise the pull-down
        // refresh.
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.endLoadingMore();
        } else {
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Marks the coming result as a replacement before calling loadPage(true).
        isRefresh = true;
        pager.loadPage(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout not to begin loading more; returning true means
        // an appending page request was started.
        if (canLoadMore) {
            isRefresh = false;
            pager.loadPage(false);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
