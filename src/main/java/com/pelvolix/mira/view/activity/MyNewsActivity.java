/*
 * Lists the user's messages in pages of 20 through the presenter's getMyNews, with results coming
 * back to getgetMyNewsSuccess or getgetMyNewsFail. Tapping a row and swiping to delete both go
 * through operateMessage, which sends the message id and an action type to HttpRepository. A
 * delete removes the row locally only after the server replies. Pull-down reloads from page 1, and
 * pull-up appends the next page.
 */
package com.pelvolix.mira.view.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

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
import com.pelvolix.mira.adapter.MyNewAdapter;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.view.widget.ExpandListView;
import com.pelvolix.mira.view.widget.MyPullToRefreshScrollView;
import com.pelvolix.mira.view.widget.SwipeMenuLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The messages, page by page; a tap marks one read (type "1") and opens what its msg_type names, the
 * swipe menu deletes it ("2").
 */
public class MyNewsActivity extends BaseaActivity<MyNewsPresenter> implements MyNewsContract.View, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.pullToRefreshScrollView)
    MyPullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.newListView)
    ExpandListView newListView;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;

    MyNewAdapter adapter;
    /**
     * Page cursor shared by the pull handlers and the result callbacks; it goes up on pull-up and
     * back down on failure.
     */
    Pagination Page;
    /**
     * One request object reused by every operateMessage call, which overwrites msg_id and type
     * each time.
     */
    private GetContentListRequest mRequest;

    @Override
    public int getLayoutId() {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.activity_my_news;
    }

    @Override
    public void initView() {
        pullToRefreshScrollView.setOnRefreshListener(this);
        // BOTH allows pull-down for a fresh first page and pull-up for the next one.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mRequest = new GetContentListRequest();
        Page = new Pagination(1, 20);
        adapter = new MyNewAdapter(this);
        adapter.setOnItemClickLitener(new MyNewAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String id, String msg_type, String opera_id) {
                // Marks the message read with position -1, so the row stays in the list.
                operateMessage(id, "1", -1);
                // Opens what the type names, as JPushReceiver does for the same numbers.
                if ("2".equals(msg_type)) {
                    ClassDetailsActivity.startAction(MyNewsActivity.this, opera_id);
                } else if ("1".equals(msg_type)) {
                    AdWebViewActivity.startAction(MyNewsActivity.this, opera_id, "", "4");
                }
            }
        });
        adapter.setOnDeleteClickListeners(new MyNewAdapter.setOnDeleteClickListener() {
            @Override
            public void onItemClick(String id, int position, SwipeMenuLayout sv) {
                // Passes the row position so that row is removed once the server confirms the
                // delete.
                operateMessage(id, "2", position);
            }
        });
        newListView.setAdapter(adapter);
        // Loads page 1 as soon as the list and adapter are ready.
        mPresenter.getMyNews(Page);
    }

    /**
     * position >= 0 removes that row once the server has deleted it.
     */
    private void operateMessage(String msg_id, String type, final int position) {
        mRequest.msg_id = msg_id;
        mRequest.type = type;
        // Only onNext is overridden, so if the call fails the row stays and no event is posted.
        getUseCaseExecutor().setObservable(HttpRepository.getInstance().operateMessage(mRequest))
                .execute(new DefaultSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        if (position >= 0) {
                            adapter.removeItem(position);
                        }
                        // The home tab recounts the unread messages.
                        EventBus.getDefault().post("MyNewsActivity");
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
        // Resetting to 1 makes the success callback clear old rows and recheck the empty view.
        Page.page = 1;
        mPresenter.getMyNews(Page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is raised before the request, and the failure callback lowers it again.
        Page.page++;
        mPresenter.getMyNews(Page);
    }

    @Override
    public void getgetMyNewsSuccess(MyNewMessageList model) {
        // Stops the refresh spinner for both pull directions.
        pullToRefreshScrollView.onRefreshComplete();
        // A null model is treated as an empty list.
        List<MyNewMessageList.MessageList> list = model == null ? null : model.getList();
        // Only the first page replaces the rows and chooses between the empty view and the list.
        // An empty later page changes nothing on screen.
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
    public void getgetMyNewsFail() {
        pullToRefreshScrollView.onRefreshComplete();
        // Undoes the pull-up increment so the same page is asked for next time. For example, a
        // failed page 4 returns to 3, and the next pull-up requests 4 again. Page 1 stays at 1.
        if (Page.page > 1) {
            Page.page--;
        }
    }

    @Override
    public void getMyCurrDetailSuccess(MyNewMessageList model) {

    }

    @Override
    public void getMyCurrDetailFail() {

    }
}
