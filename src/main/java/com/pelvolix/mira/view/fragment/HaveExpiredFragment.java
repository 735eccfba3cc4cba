/*
 * Shows the user's expired coupons in a grey list inside a BGA refresh layout. initView finds the
 * views, refreshes stored member info when signed in, builds the pager and adapter, and loads the
 * first page. Each page load sends a type "3" coupon request. UseCaseSubscriber then replaces or
 * appends rows based on isRefresh, toggles the empty view and ends the refresh animation. Pull to
 * refresh and load more both go through the same pager and subscriber.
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

import java.math.BigDecimal;

public class HaveExpiredFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList> mAdapter;
    RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    /**
     * Gates load more; while it is false, no load-more starts.
     */
    private boolean canLoadMore;
    Unbinder unbinder;
    /**
     * True for a pull-down refresh, so results replace the rows. It is false otherwise, including
     * the first load, so results are appended.
     */
    private boolean isRefresh;
    private IndexAndSizePager pager;
    RatingBar mRatingBar;
    int num;
    /**
     * Root view from instantiateView; initView looks its children up here, so instantiateView must
     * run first.
     */
    private View view;
    private HttpRepository mHttpRepository;
    /**
     * One request object is reused by the member-info and coupon calls.
     */
    private GetContentListRequest mRequest;
    GetLivePlanList getLivePlanList = new GetLivePlanList();

    public static HaveExpiredFragment newInstance(Intent intent) {
        return new HaveExpiredFragment();
    }


    @Override
    protected View instantiateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_discout, null, false);
        return view;
    }

    @Override
    protected void initView(View fragmentView, Bundle savedInstanceState) {
        initView();
    }


    protected void initView() {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);


        refreshLayout.setDelegate(this);
        // 实例化BGANormalRefreshViewHolder
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);

        mHttpRepository = HttpRepository.getInstance();
        mRequest = new GetContentListRequest();
        // Member info is fetched only when a token is stored, so a signed-out user skips that
        // call.
        if (!TextUtils.isEmpty(DataUtil.getToken(getActivity()))) {
            getUserBasicInfo();
        }
        initPager();
        initRecyclerView();

        // isRefresh is still false here, so the first page is appended to the empty adapter.
        pager.loadPage(true);
    }

    private void initRecyclerView() {
        mAdapter = new BGARecyclerViewAdapter<GetLivePlanList.GetTeacherList>(recyclerView, R.layout.item_adapter) {
            @Override
            protected void fillData(final BGAViewHolderHelper helper, final int position, GetLivePlanList.GetTeacherList model) {
                // Type C01 shows the value as an amount with a yuan sign; any other type shows it
                // as a discount with the 折优惠券 suffix.
                if ("C01".equals(model.getCoupon_type())) {
                    helper.setText(R.id.tv_num, "￥" + model.getCoupon_value());
                } else {
                    // Trailing zeros are dropped, so "8.50" shows as 8.5; a non-numeric value
                    // throws NumberFormatException.
                    helper.setText(R.id.tv_num, new BigDecimal(model.getCoupon_value()).stripTrailingZeros().toPlainString() + "折优惠券");
                }
                helper.setText(R.id.tv_leixing, model.getName());
                // Every row gets the same grey background, icon and text colours and the fixed 已过期
                // label.
                helper.setBackgroundRes(R.id.tv_tu, R.mipmap.youhuis);
                helper.setBackgroundRes(R.id.ll_bg, R.mipmap.huibgg);
                helper.setTextColorRes(R.id.tv_leixing, R.color.hui1);
                helper.setTextColorRes(R.id.tv_num, R.color.hui2);
                helper.setTextColorRes(R.id.tv_tishi, R.color.hui2);
                helper.setTextColorRes(R.id.tv_time, R.color.hui3);
                helper.setText(R.id.tv_tishi, "购买课程满" + model.getUse_condition_fee() + "元使用");
                helper.setText(R.id.tv_time, "已过期");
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

    private void getUserBasicInfo() {
        ((LoadingUseCaseExecutor) getUseCaseExecutor())
                .setShowLoading(false)
                .setObservable(mHttpRepository.getUserBasicInfo(mRequest))
                .execute(new DefaultSubscriber<MemberInfo>() {

                    @Override
                    public void onNext(MemberInfo versionInfo) {
                        super.onNext(versionInfo);
                        // Stored with SPUtils under the key sp_key_member_info; nothing else is
                        // done with the result here.
                        SPUtils.setSharedObjectData(getActivity(), "sp_key_member_info", versionInfo);
                    }
                });
    }


    private void initPager() {
        if (pager == null) {
            pager = new IndexAndSizePager() {
                @Override
                public void load(int index, int size) {
                    // Sets type "3" on the shared request before every page call, so a type left
                    // by another call does not carry over.
                    mRequest.type = "3";
                    ((LoadingUseCaseExecutor) getUseCaseExecutor())
                            .setShowLoading(false)
                            .setObservable(mHttpRepository.getMyCoupon(mRequest))
                            .execute(new UseCaseSubscriber());
                }
            };
        }

    }


    /**
     * 停止刷新
     */
    public void stopRefresh() {
        // Ends whichever animation is running: load more if it is active, otherwise the pull-down
        // refresh.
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
        // Returning false tells the layout not to start a load-more.
        if (canLoadMore) {
            isRefresh = false;
            pager.loadPage(false);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private class UseCaseSubscriber extends DefaultSubscriber<GetLivePlanList> {


        @Override
        public void onNext(GetLivePlanList rankingList) {
            super.onNext(rankingList);
            // A null response, a null list and an empty list all count as no data.
            if (rankingList != null && rankingList.getList() != null && rankingList.getList().size() > 0) {
                llNodata.setVisibility(View.GONE);
                if (isRefresh) {
                    mAdapter.setData(rankingList.getList());
                } else {
                    mAdapter.addMoreData(rankingList.getList());
                }
                // finishLoad gets true only when rows came back.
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
            // The animation is stopped both on completion and on error, so it ends either way.
            stopRefresh();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            pager.finishLoad(false);
            stopRefresh();
        }
    }

}
