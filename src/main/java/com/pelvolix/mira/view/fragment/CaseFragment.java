/*
 * Lists teachers for a half-hour time slot in a pull-to-refresh list and lets the user pick
 * another time. load and a pull down compute the slot from the current time, and a pick from
 * SelectTimeActivity replaces it. Pull up requests the next page for whichever time is shown. The
 * presenter answers through getTeacherListSuccess or getTeacherListFail. Page is shared by all
 * requests: page 1 replaces the rows, later pages append them, and a failure steps the page back.
 */
package com.pelvolix.mira.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.Presenter.BasesFragment;
import com.pelvolix.framework.Presenter.MateriaLevelList;
import com.pelvolix.framework.Presenter.Pagination;
import com.pelvolix.framework.Presenter.TeacherListPresenter;
import com.pelvolix.framework.Presenter.TeacherlistContract;
import com.pelvolix.framework.PullToRefresh.PullToRefreshBase;
import com.pelvolix.mira.R;
import com.pelvolix.mira.adapter.TeacherlistAdapter;
import com.pelvolix.mira.util.DateUtils;
import com.pelvolix.mira.util.TimeUtil;
import com.pelvolix.mira.view.activity.SelectTimeActivity;
import com.pelvolix.mira.view.widget.ExpandListView;
import com.pelvolix.mira.view.widget.MyPullToRefreshScrollView;

public class CaseFragment extends BasesFragment<TeacherListPresenter> implements TeacherlistContract.View, PullToRefreshBase.OnRefreshListener2 {


    @BindView(R.id.newListView)
    ExpandListView newListView;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.pullToRefreshScrollView)
    MyPullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.rl_xuanze_time)
    RelativeLayout rlXuanzeTime;
    @BindView(R.id.time)
    TextView time;

    TeacherlistAdapter teacherlistAdapter;
    /**
     * Starts at page 1 with 20 rows per page; every refresh path changes its page number in place.
     */
    Pagination Page;

    /**
     * Slot time sent to the presenter, in the units TimeUtil.dateToTimestamp returns.
     */
    long nowTime;
    // The picked time whose rows are shown; null while they are nowTime's.
    String pickedTime;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_case;
    }

    public static CaseFragment newInstance(Intent intent) {
        return new CaseFragment();
    }

    @Override
    public void initView() {
        pullToRefreshScrollView.setOnRefreshListener(this);
        // BOTH enables a pull down to reload and a pull up to load the next page.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        initViews();
    }

    protected void initViews() {
        Page = new Pagination(1, 20);
        teacherlistAdapter = new TeacherlistAdapter(getActivity());
        newListView.setAdapter(teacherlistAdapter);
        load();
    }


    private void load() {
        nowTime = TimeUtil.dateToTimestamp(DateUtils.getCurrentTime());
        // Rounds up to the next multiple of 1800 and adds 3600. For example, 3700 gives num 100
        // and 3700 - 100 + 1800 + 3600 = 9000, while 3600 gives num 0 and 7200.
        long num = nowTime % (30 * 60);
        if (num > 0) {
            nowTime = nowTime - num + 30 * 60 + 60 * 60;
        } else {
            nowTime = nowTime + 60 * 60;
        }
        mPresenter.getTeacherList(String.valueOf(nowTime), Page);
    }


    @OnClick({R.id.rl_xuanze_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_xuanze_time:
                Intent intent = new Intent();
                // The current slot goes to the picker, and request code 32 ties its answer back to
                // onActivityResult.
                intent.putExtra("time", nowTime);
                intent.setClass(getActivity(), SelectTimeActivity.class);
                startActivityForResult(intent, 32);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 32) {
            // A cancelled pick returns no data and changes nothing.
            if (data != null) {
                String selectedTime = data.getStringExtra("time");
                // A pick starts again at page 1 and pulls up continue it; nowTime is not updated, so
                // a pull down resets to the computed slot.
                pickedTime = selectedTime;
                Page.page = 1;
                mPresenter.getTeacherList(selectedTime, Page);
            }
        }
    }

    @Override
    public void getTeacherListSuccess(MateriaLevelList materiaLevelList) {
        pullToRefreshScrollView.onRefreshComplete();
        // Only the first page clears the rows and chooses between the empty view and the list;
        // later pages just append.
        if (Page.page == 1) {
            teacherlistAdapter.clearData();
            noDataView.setVisibility((materiaLevelList.getList() == null || materiaLevelList.getList().size() == 0) ? View.VISIBLE : View.GONE);
            newListView.setVisibility((materiaLevelList.getList() == null || materiaLevelList.getList().size() == 0) ? View.GONE : View.VISIBLE);
        }

        // current_time from the response is multiplied by 1000 before formatting. The text is
        // month-day, then the weekday in full-width brackets, then hour:minute. A missing or
        // non-numeric value makes Long.decode throw.
        time.setText(TimeUtil.formatData(TimeUtil.dateFormatM_D, (Long.decode(materiaLevelList.getCurrent_time())) * 1000) + "（"
                + DateUtils.getDayOfWeek(TimeUtil.formatData(TimeUtil.dateFormat, (Long.decode(materiaLevelList.getCurrent_time())) * 1000)) + "）" + TimeUtil.formatData(TimeUtil.dateFormatHM, (Long.decode(materiaLevelList.getCurrent_time())) * 1000));
        teacherlistAdapter.addData(materiaLevelList);
    }

    @Override
    public void getTeacherListFail() {
        pullToRefreshScrollView.onRefreshComplete();
        // Page 1 stays where it is on failure.
        if (Page.page > 1) {
            Page.page--;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        Page.page = 1;
        // Clearing the pick makes later pull ups use the recomputed slot.
        pickedTime = null;
        // Repeats load's rounding, so a pull down always returns to the slot after the current
        // time.
        nowTime = TimeUtil.dateToTimestamp(DateUtils.getCurrentTime());
        long num = nowTime % (30 * 60);
        if (num > 0) {
            nowTime = nowTime - num + 30 * 60 + 60 * 60;
        } else {
            nowTime = nowTime + 60 * 60;
        }
        mPresenter.getTeacherList(String.valueOf(nowTime), Page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Advances the page before the request; a failed request rolls it back.
        Page.page++;
        mPresenter.getTeacherList(pickedTime != null ? pickedTime : String.valueOf(nowTime), Page);
    }
}
