/*
 * Lists the materials for one level in a paged pull-to-refresh list. Picking a material writes a
 * JiLuInfo into the shared Constants.TEA_AND_MATER list at the slot index passed in, then opens
 * SelectMaterialActivity. startAction carries the slot's context as Intent extras, and initViews
 * reads them back. The presenter's getAllMateria answers through getAllMateriaSuccess or
 * getAllMateriaFail. The single Pagination object, Page, is shared by the first load, both refresh
 * directions and those callbacks, which keep its page number in step with what the adapter holds.
 * Of the contract callbacks, only the getAllMateria pair does any work.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.Presenter.BaseaActivity;
import com.pelvolix.framework.Presenter.JiLuInfo;
import com.pelvolix.framework.Presenter.MateriaLevelList;
import com.pelvolix.framework.Presenter.MaterialLevelPresenter;
import com.pelvolix.framework.Presenter.MaterislLevelContract;
import com.pelvolix.framework.Presenter.Pagination;
import com.pelvolix.framework.PullToRefresh.PullToRefreshBase;
import com.pelvolix.mira.R;
import com.pelvolix.mira.adapter.ActNewsRecAdapter;
import com.pelvolix.mira.util.Constants;
import com.pelvolix.mira.util.TimeUtil;
import com.pelvolix.mira.view.widget.ExpandListView;
import com.pelvolix.mira.view.widget.MyPullToRefreshScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 切播放教材
 */
public class AllMaterialActivity extends BaseaActivity<MaterialLevelPresenter> implements MaterislLevelContract.View, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.pullToRefreshScrollView)
    MyPullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.newListView)
    ExpandListView newListView;
    /**
     * Page is created at page 1 in initViews. The refresh handlers change page before each
     * request, and the failure callback rolls it back.
     */
    Pagination Page;
    ActNewsRecAdapter actNewsRecAdapter;
    private String level_id = "";
    private String times = "";
    private int timeposition;
    private String Time_id = "";
    private String Data_id = "";
    private String nyr;//当前年月日
    private String jidain;
    private int lie;
    private String level_name;
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.tv_titles)
    TextView tv_titles;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_xian)
    TextView tv_xian;
    /**
     * This empty list is replaced in initViews by the shared Constants list itself, with no copy,
     * so edits here change that shared list.
     */
    private List<JiLuInfo> jiLuInfos = new ArrayList<>();

    /**
     * Each argument goes into an extra under its own name, and initViews reads it back with the
     * same key.
     */
    public static void startAction(Context mContext, String level_id, String times, int timeposition, String Time_id, String Data_id, String nyr, String jidain, int lie, String level_name) {
        Intent intent = new Intent(mContext, AllMaterialActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("level_id", level_id);
        intent.putExtra("times", times);
        intent.putExtra("timeposition", timeposition);
        intent.putExtra("Time_id", Time_id);
        intent.putExtra("Data_id", Data_id);
        intent.putExtra("nyr", nyr);
        intent.putExtra("jidain", jidain);
        intent.putExtra("lie", lie);
        intent.putExtra("level_name", level_name);
        mContext.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        // getLayoutId also sets the white status bar, as a side effect before the layout is
        // inflated.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.act_materialevel;
    }

    @Override
    public void initView() {
        pullToRefreshScrollView.setOnRefreshListener(this);
        // Mode BOTH enables pull-down, which reloads page 1, and pull-up, which requests the next
        // page.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // Posts the plain String "MyNewsActivity" on the default EventBus before
                // finishing, so any subscriber to String events is notified.
                EventBus.getDefault().post("MyNewsActivity");
                finish();
                break;
        }
    }

    protected void initViews() {

        jiLuInfos = Constants.TEA_AND_MATER;
        // Missing int extras default to 0 and missing String extras come back null, so
        // timeposition 0 is used when none is passed.
        lie = getIntent().getIntExtra("lie", 0);
        nyr = getIntent().getStringExtra("nyr");
        jidain = getIntent().getStringExtra("jidain");
        level_id = getIntent().getStringExtra("level_id");
        Data_id = getIntent().getStringExtra("Data_id");
        timeposition = getIntent().getIntExtra("timeposition", 0);
        times = getIntent().getStringExtra("times");
        level_name = getIntent().getStringExtra("level_name");
        Time_id = getIntent().getStringExtra("Time_id");
        tv_time.setVisibility(View.GONE);
        tv_xian.setVisibility(View.GONE);
        // The title falls back to "选择教材" when no level name was passed.
        if (!TextUtils.isEmpty(level_name)) {
            tv_titles.setText(level_name);
        } else {
            tv_titles.setText("选择教材");
        }
        Page = new Pagination(1, 20);
        actNewsRecAdapter = new ActNewsRecAdapter(this);
        newListView.setAdapter(actNewsRecAdapter);
        // The first request goes out here. The item listener is attached after it, but before any
        // result can be tapped.
        load();
        actNewsRecAdapter.setOnItemClickLitener(new ActNewsRecAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(String material_id, int position, String en, String ch) {
                JiLuInfo clasSsubscribeInfo = new JiLuInfo();
                clasSsubscribeInfo.setTime_id(Time_id);
                // Data_id is the slot's timestamp, worked out from its date (nyr) and hour (jidain).
                clasSsubscribeInfo.setData_id(String.valueOf(TimeUtil.dateToTimestamp(nyr + " " + jidain)));
                clasSsubscribeInfo.setMaterial_id(material_id);
                clasSsubscribeInfo.setMaterial_name_ch(ch);
                clasSsubscribeInfo.setMaterial_name_en(en);
                clasSsubscribeInfo.setTime(times);
                clasSsubscribeInfo.setNyr(nyr);
                clasSsubscribeInfo.setJidian(jidain);
                clasSsubscribeInfo.setLie(lie);
                // set replaces only the entry at timeposition and leaves the other slots
                // untouched. timeposition must be below the list's size, or set throws
                // IndexOutOfBoundsException.
                jiLuInfos.set(timeposition, clasSsubscribeInfo);
                // jiLuInfos already refers to the shared list, so this assignment stores the same
                // object back.
                Constants.TEA_AND_MATER = jiLuInfos;
                Intent intent = new Intent();
                intent.setClass(mContext, SelectMaterialActivity.class);
                // With CLEAR_TOP, an existing SelectMaterialActivity in the task is brought
                // forward and the activities above it are cleared; finish also closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });


    }

    private void load() {
        mPresenter.getAllMateria(level_id, Page);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to page 1 makes the success callback clear the adapter instead of appending.
        Page.page = 1;
        mPresenter.getAllMateria(level_id, Page);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up advances the shared page; getAllMateriaFail rolls it back.
        Page.page++;
        mPresenter.getAllMateria(level_id, Page);

    }

    @Override
    public void getAllMateriaSuccess(MateriaLevelList materiaLevelList) {
        // The refresh indicator is stopped on both success and failure, so neither pull direction
        // stays spinning.
        pullToRefreshScrollView.onRefreshComplete();
        // Page 1 replaces the list: the adapter is cleared, and the empty view or the list is
        // shown depending on whether any items came back. Later pages only append, so a page 3
        // success adds its items after pages 1 and 2.
        if (Page.page == 1) {
            actNewsRecAdapter.clearData();
            noDataView.setVisibility(materiaLevelList.getList() == null || materiaLevelList.getList().size() == 0 ? View.VISIBLE : View.GONE);
            newListView.setVisibility(materiaLevelList.getList() == null || materiaLevelList.getList().size() == 0 ? View.GONE : View.VISIBLE);
        }
        actNewsRecAdapter.addData(materiaLevelList);
    }

    @Override
    public void getAllMateriaFail() {
        pullToRefreshScrollView.onRefreshComplete();
        // If page 2 fails it returns to 1, so the next pull-up asks for page 2 again. A failed
        // page-1 load stays at 1.
        if (Page.page > 1) {
            Page.page--;
        }
    }

    /**
     * The list-loading contract callbacks other than getAllMateria have no effect on this screen.
     */
    @Override
    public void getAppointListSuccess(MateriaLevelList materiaLevelList) {

    }

    @Override
    public void getAppointListFail() {

    }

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
}
