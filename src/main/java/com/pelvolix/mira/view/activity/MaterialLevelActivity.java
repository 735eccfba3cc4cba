/*
 * Shows one level of a material tree as a paged list, fetched through the presenter for the
 * level_id passed in the launching intent. Pull-down reloads page 1 and pull-up asks for the next
 * page. Both share one Pagination object, whose page number the success and failure callbacks read
 * back. Tapping an item opens either another instance of this screen or AllMaterialActivity, and
 * forwards the other intent extras unchanged, so the same context travels down the tree. The
 * contract's other result callbacks are empty here.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.framework.Presenter.BaseaActivity;
import com.pelvolix.framework.Presenter.MateriaLevelList;
import com.pelvolix.framework.Presenter.MaterialLevelPresenter;
import com.pelvolix.framework.Presenter.MaterislLevelContract;
import com.pelvolix.framework.Presenter.Pagination;
import com.pelvolix.framework.PullToRefresh.PullToRefreshBase;
import com.pelvolix.mira.R;
import com.pelvolix.mira.adapter.MaterialLevelAdapter;
import com.pelvolix.mira.view.widget.ExpandListView;
import com.pelvolix.mira.view.widget.MyPullToRefreshScrollView;

import de.greenrobot.event.EventBus;

public class MaterialLevelActivity extends BaseaActivity<MaterialLevelPresenter> implements MaterislLevelContract.View, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.pullToRefreshScrollView)
    MyPullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.newListView)
    ExpandListView newListView;
    @BindView(R.id.tv_titles)
    TextView tv_titles;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;

    private String nyr;
    private String jidain;
    private String times;
    private String Time_id;
    private String Data_id;
    private String level_name;
    private String level_id = "";
    private int lie;
    private int timeposition;

    MaterialLevelAdapter materialLevelAdapter;
    Pagination Page;

    /**
     * Packs all nine arguments as extras under the keys initViews reads back; the two ints default
     * to 0 when absent.
     */
    public static void startAction(Context mContext,String level_id,String times,int timeposition,String Time_id,String Data_id,String nyr,String jidain,int lie,String level_name) {
        Intent intent = new Intent(mContext, MaterialLevelActivity.class);
        intent.putExtra("level_id",level_id);
        intent.putExtra("times",times);
        intent.putExtra("timeposition",timeposition);
        intent.putExtra("Time_id",Time_id);
        intent.putExtra("Data_id",Data_id);
        intent.putExtra("nyr",nyr);
        intent.putExtra("jidain",jidain);
        intent.putExtra("lie",lie);
        intent.putExtra("level_name",level_name);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar white as a side effect before returning the layout id.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.act_materialevel;
    }

    @Override
    public void initView() {
        pullToRefreshScrollView.setOnRefreshListener(this);
        // BOTH enables pull-down and pull-up, which reach the two refresh callbacks below.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        initViews();
    }


    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // Posts the plain string "MyNewsActivity" on the default EventBus before closing;
                // what follows depends on that bus's subscribers.
                EventBus.getDefault().post("MyNewsActivity");
                finish();
                break;
        }
    }

    protected void initViews() {
        lie = getIntent().getIntExtra("lie",0);
        level_id = getIntent().getStringExtra("level_id");
        nyr = getIntent().getStringExtra("nyr");
        jidain = getIntent().getStringExtra("jidain");
        times = getIntent().getStringExtra("times");
        Time_id = getIntent().getStringExtra("Time_id");
        Data_id = getIntent().getStringExtra("Data_id");
        level_name = getIntent().getStringExtra("level_name");
        timeposition = getIntent().getIntExtra("timeposition",0);
        tv_time.setText(times);
        // An empty level name falls back to a fixed default title.
        if (!"".equals(level_name)) {
            tv_titles.setText(level_name);
        } else {
            tv_titles.setText("选择教材");
        }
        // Page 1 with 20 items per page. This one object is changed by the refresh callbacks and
        // read in getMateriaLevelSuccess.
        Page = new Pagination(1, 20);
        materialLevelAdapter = new MaterialLevelAdapter(this);
        newListView.setAdapter(materialLevelAdapter);
        // Runs with Page.page at 1, so its result clears the adapter and decides the empty-state
        // view.
        load();
        materialLevelAdapter.setOnItemClickLitener(new MaterialLevelAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String t_material_level_id, String is_level, int position,String level_name) {
                // level_id stays this screen's own level, so a later refresh here loads it again.
                if("1".equals(is_level)){
                    // An is_level of exactly "1" reopens this screen with the tapped id as its
                    // level. Any other value, null included, goes to AllMaterialActivity.
                    MaterialLevelActivity.startAction(mContext, t_material_level_id,times,timeposition,Time_id,Data_id,nyr,jidain,lie,level_name);
                }else{
                    AllMaterialActivity.startAction(mContext,t_material_level_id,times,timeposition,Time_id,Data_id,nyr,jidain,lie,level_name);
                }
            }
        });
    }

    private void load() {
        mPresenter.getMateriaLevel(level_id, Page);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to 1 makes the next success clear the adapter before adding, instead of
        // appending.
        Page.page = 1;
        mPresenter.getMateriaLevel(level_id, Page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page number goes up before the request; getMateriaLevelFail puts it back.
        Page.page++;
        mPresenter.getMateriaLevel(level_id, Page);
    }


    @Override
    public void getMateriaLevelSuccess(MateriaLevelList response) {
        pullToRefreshScrollView.onRefreshComplete();
        // Only a first-page result replaces the list and chooses between the list and the empty
        // view; later pages just append. Example: a page-1 response with 0 items shows noDataView
        // and hides newListView.
        if (Page.page == 1) {
            materialLevelAdapter.clearData();
            noDataView.setVisibility(response.getList() == null || response.getList().size() == 0 ? View.VISIBLE : View.GONE);
            newListView.setVisibility(response.getList() != null && response.getList().size() != 0 ? View.VISIBLE : View.GONE);
        }
        // The whole response goes to the adapter, not just its list.
        materialLevelAdapter.addData(response);

    }

    @Override
    public void getMateriaLevelFail() {
        pullToRefreshScrollView.onRefreshComplete();
        // Undoes the increment from onPullUpToRefresh. A failed page 3 request leaves page at 2,
        // so the next pull-up asks for page 3 again. A failed page 1 stays at 1.
        if (Page.page > 1) {
            Page.page--;
        }
    }

    /**
     * This and the remaining contract callbacks are not used by this screen.
     */
    @Override
    public void getAllMateriaSuccess(MateriaLevelList response) {

    }

    @Override
    public void getAllMateriaFail() {

    }

    @Override
    public void getAppointListSuccess(MateriaLevelList response) {

    }

    @Override
    public void getAppointListFail() {

    }

    @Override
    public void getTeacherComenListSuccess(MateriaLevelList response) {

    }

    @Override
    public void getTeacherComenListFail() {

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }






}
