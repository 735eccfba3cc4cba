/*
 * Shows teacher comments from MaterialLevelPresenter in a pull-to-refresh list, starting from page
 * 1. Pulling down resets the shared Page object to page 1 and pulling up advances it; each pull
 * sends the same request with that object. The success callback clears the list only for page 1
 * and appends on later pages. The fail callback steps the page back. The other contract callbacks
 * do nothing.
 */
package com.pelvolix.mira.view.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.Presenter.BaseaActivity;
import com.pelvolix.framework.Presenter.MateriaLevelList;
import com.pelvolix.framework.Presenter.MaterialLevelPresenter;
import com.pelvolix.framework.Presenter.MaterislLevelContract;
import com.pelvolix.framework.Presenter.Pagination;
import com.pelvolix.framework.PullToRefresh.PullToRefreshBase;
import com.pelvolix.mira.R;
import com.pelvolix.mira.adapter.CommentAdapter;
import com.pelvolix.mira.view.widget.ExpandListView;
import com.pelvolix.mira.view.widget.MyPullToRefreshScrollView;

/**
 * The teachers' comments on the user's lessons, page by page.
 */
public class CommentActivity extends BaseaActivity<MaterialLevelPresenter> implements MaterislLevelContract.View, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.pullToRefreshScrollView)
    MyPullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.newListView)
    ExpandListView newListView;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;

    CommentAdapter commentAdapter;
    /**
     * Shared by every request and both callbacks; its page field decides whether a result replaces
     * the list or is appended to it.
     */
    Pagination Page;

    @Override
    public int getLayoutId() {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        pullToRefreshScrollView.setOnRefreshListener(this);
        // BOTH enables pulling from the top and from the bottom, which is what triggers
        // onPullDownToRefresh and onPullUpToRefresh.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        Page = new Pagination(1, 20);
        commentAdapter = new CommentAdapter(this);
        newListView.setAdapter(commentAdapter);
        // No lesson given: the comments of all lessons.
        mPresenter.getTeacherComenList("", Page);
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
        // Reset before the request so that the success callback sees page 1 and replaces the list
        // instead of appending to it.
        Page.page = 1;
        mPresenter.getTeacherComenList("", Page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Advanced before the request. If the request fails, getTeacherComenListFail steps it
        // back. For example, a failed page 3 returns the counter to 2, so the next pull asks for
        // page 3 again.
        Page.page++;
        mPresenter.getTeacherComenList("", Page);
    }

    @Override
    public void getTeacherComenListSuccess(MateriaLevelList materiaLevelList) {
        // Ends the scroll view's refresh state for either pull direction before the data is
        // handled.
        pullToRefreshScrollView.onRefreshComplete();
        boolean empty = materiaLevelList == null || materiaLevelList.getList() == null || materiaLevelList.getList().size() == 0;
        // Only a first-page result clears the old rows and chooses between the list and
        // noDataView. A later page that comes back empty leaves the screen as it was.
        if (Page.page == 1) {
            commentAdapter.clearData();
            noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
            newListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        if (!empty) {
            commentAdapter.addData(materiaLevelList);
        }
    }

    @Override
    public void getTeacherComenListFail() {
        pullToRefreshScrollView.onRefreshComplete();
        // Page 1 is never decremented, so a failed first load or pull-down keeps the counter at 1.
        if (Page.page > 1) {
            Page.page--;
        }
    }

    /**
     * Required by MaterislLevelContract.View. This class only calls getTeacherComenList, so it
     * leaves these callbacks empty.
     */
    @Override
    public void getMateriaLevelSuccess(MateriaLevelList materiaLevelList) {

    }

    @Override
    public void getMateriaLevelFail() {

    }

    @Override
    public void getAllMateriaSuccess(MateriaLevelList materiaLevelList) {

    }

    @Override
    public void getAllMateriaFail() {

    }

    @Override
    public void getAppointListSuccess(MateriaLevelList materiaLevelList) {

    }

    @Override
    public void getAppointListFail() {

    }
}
