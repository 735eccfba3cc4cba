/*
 * Shows a paged, pull-to-refresh list of class items for one type, fetched through a
 * MaterialLevelPresenter. startAction passes the type as an intent extra. initView registers with
 * EventBus, enables pulling both ways, then initViews reads the type, creates a Pagination at page
 * 1 and the adapter, and requests the first page. Pulling down and the EventBus string
 * "ClassDetailsActivity" both reset to page 1, and pulling up moves to the next page. The
 * presenter's callbacks read the shared Page.page to choose between replacing the list and
 * appending to it, and a failure undoes a pull-up's page step.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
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
import com.pelvolix.mira.adapter.NexTextClassaAdapter;
import com.pelvolix.mira.view.widget.ExpandListView;
import com.pelvolix.mira.view.widget.MyPullToRefreshScrollView;

import de.greenrobot.event.EventBus;

public class ClasShistoryActivity extends BaseaActivity<MaterialLevelPresenter> implements MaterislLevelContract.View, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.pullToRefreshScrollView)
    MyPullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.newListView)
    ExpandListView newListView;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;

    /**
     * Replaced in initViews by the "type" extra, which is null if the launching intent did not set
     * it.
     */
    private String type = "";

    public static void startAction(Context mContext, String types) {
        Intent intent = new Intent(mContext, ClasShistoryActivity.class);
        // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP finishes any
        // activities above an existing instance of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", types);
        mContext.startActivity(intent);
    }

    NexTextClassaAdapter materialLevelAdapter;
    /**
     * Shared by every request and by the callbacks, which see its page value at the time the
     * response arrives.
     */
    Pagination Page;

    @Override
    public int getLayoutId() {
        // Sets the status bar to white as part of supplying the layout.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.act_myallclass;
    }

    @Override
    public void initView() {
        // Registration is needed before EventBus can deliver posted Strings to onEventMainThread;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        pullToRefreshScrollView.setOnRefreshListener(this);
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        initViews();
    }

    @OnClick({R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }


    protected void initViews() {
        type = getIntent().getStringExtra("type");
        Page = new Pagination(1, 20);
        materialLevelAdapter = new NexTextClassaAdapter(this);
        newListView.setAdapter(materialLevelAdapter);
        load();
    }

    private void load() {
        // Every request on this screen passes empty strings as the two middle arguments.
        mPresenter.getAppointList(type, "", "", Page);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to page 1 makes the success callback clear the adapter before adding the new
        // results.
        Page.page = 1;
        mPresenter.getAppointList(type, "", "", Page);
    }

    /**
     * Strings other than "ClassDetailsActivity" are ignored.
     */
    public void onEventMainThread(String data) {
        switch (data) {
            case "ClassDetailsActivity":
                Page.page = 1;
                mPresenter.getAppointList(type, "", "", Page);
                break;
        }
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is raised before the request and lowered again on failure.
        Page.page++;
        // For example, moving from page 2 asks for page 3; if that fails, the page goes back to 2.
        mPresenter.getAppointList(type, "", "", Page);
    }

    @Override
    public void getAppointListSuccess(MateriaLevelList materiaLevelList) {
        pullToRefreshScrollView.onRefreshComplete();
        // Visibility is decided only on page 1: an empty first page shows the no-data view and
        // hides the list, while an empty later page appends nothing and leaves the list visible.
        if (Page.page == 1) {
            materialLevelAdapter.clearData();
            noDataView.setVisibility(materiaLevelList.getList() == null || materiaLevelList.getList().size() == 0 ? View.VISIBLE : View.GONE);
            newListView.setVisibility(materiaLevelList.getList() == null || materiaLevelList.getList().size() == 0 ? View.GONE : View.VISIBLE);
        }
        // The type is passed along with the results.
        materialLevelAdapter.addData(materiaLevelList, type);
    }

    @Override
    public void getAppointListFail() {
        // Ends the refresh spinner; the list stays as it was and a failed pull-up is asked again
        // next time.
        pullToRefreshScrollView.onRefreshComplete();
        // The guard keeps the page at 1 or above, so a failed pull-down stays on page 1.
        if (Page.page > 1) {
            Page.page--;
        }
    }

    /**
     * The other contract callbacks do nothing here, since this screen only calls getAppointList.
     */
    @Override
    public void getTeacherComenListSuccess(MateriaLevelList materiaLevelList) {

    }

    @Override
    public void getTeacherComenListFail() {

    }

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
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so that no more events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
