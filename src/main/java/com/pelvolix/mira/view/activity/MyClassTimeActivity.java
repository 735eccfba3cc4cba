/*
 * Shows the user's current card and a paged list of its entries. initView first asks
 * HttpRepository for the card and fills the name and counts. Only after that reply does it pass
 * the card's prod_id to the presenter for page 1 of the list. The presenter calls back into
 * getMyCurrDetailSuccess or getMyCurrDetailFail, and the pull-to-refresh handlers share the Page
 * cursor with those callbacks.
 */
package com.pelvolix.mira.view.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.Presenter.BaseaActivity;
import com.pelvolix.framework.Presenter.MyNewMessageList;
import com.pelvolix.framework.Presenter.MyNewsContract;
import com.pelvolix.framework.Presenter.MyNewsPresenter;
import com.pelvolix.framework.Presenter.Pagination;
import com.pelvolix.framework.PullToRefresh.PullToRefreshBase;
import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.mira.R;
import com.pelvolix.mira.adapter.MyClassTimeAdapter;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.view.widget.ExpandListView;
import com.pelvolix.mira.view.widget.MyPullToRefreshScrollView;

import java.util.List;

/**
 * The current card (getMyCurr) and its ledger of booked (-1) and cancelled (+1) lessons.
 */
public class MyClassTimeActivity extends BaseaActivity<MyNewsPresenter> implements MyNewsContract.View, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.tv_prod_name)
    TextView tvProdName;
    @BindView(R.id.tv_class_num)
    TextView tvClassNum;
    @BindView(R.id.pullToRefreshScrollView)
    MyPullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.newListView)
    ExpandListView newListView;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;

    MyClassTimeAdapter adapter;
    /**
     * Page cursor shared by the pull handlers and the result callbacks; size stays 20, and page
     * moves up on pull-up and back down on failure.
     */
    Pagination Page;
    /**
     * Set only by the card reply and reused by every later page request; it stays null if no card
     * arrived.
     */
    private String prod_id;

    @Override
    public int getLayoutId() {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.activity_my_class_time;
    }

    @Override
    public void initView() {
        pullToRefreshScrollView.setOnRefreshListener(this);
        // BOTH enables pull-down to reload from page 1 and pull-up to fetch the next page.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        Page = new Pagination(1, 20);
        adapter = new MyClassTimeAdapter(this);
        newListView.setAdapter(adapter);
        getUseCaseExecutor().setObservable(HttpRepository.getInstance().getMyCurr(new GetContentListRequest()))
                .execute(new DefaultSubscriber<GetLivePlanList>() {
                    @Override
                    public void onNext(GetLivePlanList model) {
                        super.onNext(model);
                        // No card yet: no data; the ledger is then asked without a prod_id.
                        if (model != null) {
                            tvProdName.setText(model.getProd_name());
                            // Shows total and used counts as one text, for example total 10 and
                            // used 3 become the string with 10 and 3 filled in.
                            tvClassNum.setText("共" + model.getTotal_num() + "次，已用" + model.getConsume_num() + "次");
                            prod_id = model.getProd_id();
                        }
                        // The list request waits for the card reply, because it needs prod_id.
                        mPresenter.getMyCurrDetail(prod_id, Page);
                    }
                });
    }

    @OnClick({R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to 1 makes the success callback clear the adapter and recheck the empty view.
        Page.page = 1;
        mPresenter.getMyCurrDetail(prod_id, Page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is raised before the request, so the failure callback must undo it.
        Page.page++;
        mPresenter.getMyCurrDetail(prod_id, Page);
    }

    @Override
    public void getMyCurrDetailSuccess(MyNewMessageList model) {
        // Ends the refresh spinner whether or not rows came back.
        pullToRefreshScrollView.onRefreshComplete();
        // A null model is handled like an empty list.
        List<MyNewMessageList.MessageList> list = model == null ? null : model.getList();
        // Only page 1 replaces the rows and decides between the empty view and the list. An empty
        // later page leaves both as they are.
        if (Page.page == 1) {
            adapter.clearData();
            noDataView.setVisibility(list == null || list.size() == 0 ? View.VISIBLE : View.GONE);
            newListView.setVisibility(list == null || list.size() == 0 ? View.GONE : View.VISIBLE);
        }
        if (list != null) {
            adapter.addData(list);
        }
    }

    @Override
    public void getMyCurrDetailFail() {
        pullToRefreshScrollView.onRefreshComplete();
        // Undoes the pull-up increment so the next pull asks for the same page again. For example,
        // a failed page 3 drops back to 2, and the next pull-up requests 3. Page 1 is never
        // lowered.
        if (Page.page > 1) {
            Page.page--;
        }
    }

    @Override
    public void getgetMyNewsSuccess(MyNewMessageList model) {

    }

    @Override
    public void getgetMyNewsFail() {

    }
}
