/*
 * Lets the user pick a day from a horizontal strip and a time slot from a five-column grid. It
 * returns the chosen moment as a timestamp string under "time" with result code 32. initialize
 * reads the reference time, builds the slot grid in today mode, fills the strip with the next
 * seven dates and weekdays, and then attaches the strip. A day tap rebuilds the grid and remembers
 * the tapped day text in data. A slot tap later turns that day text into a timestamp.
 */
package com.pelvolix.mira.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.adapter.GaiBianItemAdapter;
import com.pelvolix.mira.model.SelecTimeInfo;
import com.pelvolix.mira.util.DateUtils;
import com.pelvolix.mira.util.TimeUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SelectTimeActivity extends BaseActivity {

    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.shijian)
    RecyclerView shijian;
    @BindView(R.id.time_time)
    RecyclerView time_time;
    private BGARecyclerViewAdapter<String> timeAdapter;
    /**
     * Taken from the "time" extra (default 0) and multiplied by 1000 before formatting, so it is
     * read as seconds.
     */
    private long time ;
    /**
     * Holds the tapped day's text. It is null until a day is tapped, which the slot handler treats
     * as today.
     */
    String  data;
    private BGARecyclerViewAdapter<SelecTimeInfo> tameAdapter;
    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.activity_selecttime);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        time = getIntent().getLongExtra("time",0);
        // The order matters: zhi calls timeAdapter.setData, so time_time must run first, and zhi
        // fills SelecTimeList before lieinitTableView hands it to GaiBianItemAdapter.
        time_time(true);
        zhi();
        lieinitTableView();

    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img://返回
                finish();
                break;
        }
    }
    List<SelecTimeInfo> SelecTimeList = new ArrayList<>();
    public void lieinitTableView() {
        //给recyclerview  设置 adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shijian.setLayoutManager(layoutManager);
        GaiBianItemAdapter mPlanAdapter = new GaiBianItemAdapter(this,SelecTimeList);
        shijian.setAdapter(mPlanAdapter);
        mPlanAdapter.setOnItemClickLitener(new GaiBianItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, TextView ll_jiagou, final int position) {

             // Position 0 is the first of the seven dates, and only it gets today's restrictions.
             // Every day tap builds a new grid adapter and listener, replacing the previous ones.
             if(position == 0){
                 time_time(true);
                 timeAdapter.setData(DateUtils.getdays());
             }else {
                 time_time(false);
                 timeAdapter.setData(DateUtils.getdays());
             }
                data = ll_jiagou.getText().toString().trim();
            }
        });
    }
    /**
     * flag true is today mode, in which both slot styling and slot acceptance depend on the
     * current time.
     */
    public void time_time(final boolean flag){

        timeAdapter = new BGARecyclerViewAdapter<String>(time_time, R.layout.selectimes_adapter) {

            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, String model) {
                helper.setText(R.id.tv_data, model);

                TimeUtil.formatData(TimeUtil.dateFormatHM, time*1000);
                DateUtils.getCurrentTime();
                long dateToTimestampsa = TimeUtil.dateToTimestampsa(DateUtils.getCurrentTime());
                String time1 = DateUtils.getCurrentDate() +" "+model ;
                // Both the current time and the slot on today's date are converted with the same
                // function, so their difference is in that function's units.
                long dateToTimestampss = TimeUtil.dateToTimestampsa(time1);
                if (!flag){
                    helper.setBackgroundRes(R.id.ll_waikuang,R.color.baise);
                    helper.setTextColorRes(R.id.tv_data,R.color.black);
                }else if(dateToTimestampss-dateToTimestampsa >= 3600){
                    helper.setBackgroundRes(R.id.ll_waikuang,R.color.baise);
                    helper.setTextColorRes(R.id.tv_data,R.color.black);
                }else {
                    helper.setBackgroundRes(R.id.ll_waikuang,R.drawable.yuan);
                    helper.setTextColorRes(R.id.tv_data,R.color.zhuyi);
                }

            }
        };
        time_time.setLayoutManager(new GridLayoutManager(getContext(), 5));
        time_time.setAdapter(timeAdapter);
        timeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                Log.e("ddddd", "asdasdasdasd");

                try {
                    String curred = TimeUtil.formatData(
                            TimeUtil.dateFormatHM, time*1000);
                    // This local int time hides the field inside the try block. It holds the
                    // minute offset between the reference time of day and the tapped slot.
                    int time = TimeUtil.getOffectMinutes(Long.parseLong(TimeUtil.dateToStamp(curred)),Long.parseLong(TimeUtil.dateToStamp(timeAdapter.getData().get(position))));
                    if (flag){
                    // In today mode, a slot is accepted only when the offset is zero or negative,
                    // and any other tap does nothing. In the else branch every slot is accepted.
                    if (time <= 0){
                        String s1 = timeAdapter.getData().get(position);
                        Intent intent = new Intent();
                        // Empty data or "今天" means today, so the slot is joined to the current
                        // date. Otherwise the day text is prefixed with the year from getYear.
                        // data is overwritten with the resulting timestamp.
                        if (TextUtils.isEmpty(data) || data.equals("") || data.equals("今天")) {
                            data = String.valueOf(TimeUtil.dateToTimestamp(DateUtils.getCurrentDate() + " " + s1));
                        } else {
                            data = String.valueOf(TimeUtil.dateToTimestamp(DateUtils.getYear(data) + "-" + data + " " + s1));

                        }
                        intent.putExtra("time", data);
                        // The caller receives result code 32 and reads the timestamp string under
                        // "time".
                        setResult(32, intent);
                        finish();
                    }
                    }else {
                        String s1 = timeAdapter.getData().get(position);
                        Intent intent = new Intent();
                        if (TextUtils.isEmpty(data) || data.equals("") || data.equals("今天")) {
                            data = String.valueOf(TimeUtil.dateToTimestamp(DateUtils.getCurrentDate() + " " + s1));
                        } else {
                            data = String.valueOf(TimeUtil.dateToTimestamp(DateUtils.getYear(data) + "-" + data + " " + s1));

                        }
                        intent.putExtra("time", data);
                        setResult(32, intent);
                        finish();
                    }
                } catch (ParseException e) {
                    // A parse failure is only printed; no result is set and the screen stays open.
                    e.printStackTrace();
                }
            }

        });

    }
    private void zhi() {
        List<SelecTimeInfo> MaterialInfos = new ArrayList<>();
        List<String> gsons = DateUtils.getNextSevenData();
        for (int i = 0; i < gsons.size(); i++) {
            SelecTimeInfo praiseUserInfo = new SelecTimeInfo();
            praiseUserInfo.setData(gsons.get(i));
            // getFutureWeek is called on each pass, and its i-th entry is paired with the i-th
            // date, so both lists must be at least as long as the date list.
            praiseUserInfo.setWeeke(DateUtils.getFutureWeek().get(i));
            SelecTimeList.add(praiseUserInfo);
        }
        // Fills the grid adapter built earlier in time_time with the slot strings from getdays.
        timeAdapter.setData(DateUtils.getdays());

    }
}
