/*
 * Shows a list of bookable time slots, each drawn in one of three styles: a fixed style when the
 * slot's time status is "1", a highlighted style when selected, and a plain style otherwise.
 * Selection lives in isClicks, a list of flags that lines up index by index with the slot list.
 * Every method that adds or removes slots changes both lists together and then refreshes. Tapping
 * a row toggles its flag and reports it to the registered listener, but only when
 * DataUtil.getIs_buy returns true; otherwise a dialog leads to ClassSetmealActivity.
 */
package com.pelvolix.mira.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.util.DialogUtil;
import com.pelvolix.mira.view.activity.ClassSetmealActivity;

import java.util.ArrayList;
import java.util.List;

public class ActNewsAdapter extends BaseAdapter {
    /**
     * Set through setOnItemClickLitener; row taps are wired only if this is non-null when getView
     * runs.
     */
    private setOnItemClickListener mOnItemClickListener = null;

    private Context context;
    /**
     * The caller's list itself is kept, and add, remove and clear change it in place.
     */
    private List<GetLivePlanList.AppointTimeList.ExpList> date;
    /**
     * Selection flag per slot, aligned by index with date, so both lists must always have the same
     * size.
     */
    private List<Boolean> isClicks;

    public ActNewsAdapter(List<GetLivePlanList.AppointTimeList.ExpList> date, Context context) {
        super(context);
        this.date = date;
        this.context = context;
        isClicks = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            isClicks.add(false);
        }
    }

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;
    }


    @Override
    public void removeItem(int position) {
        // Removing from both lists at the same index keeps the flags aligned; e.g. removing
        // position 1 of three slots moves the old flag 2 to index 1.
        super.removeItem(position);
        date.remove(position);
        isClicks.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        date.clear();
        isClicks.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends slots, each unselected.
     */
    public  void addData(List<GetLivePlanList.AppointTimeList.ExpList> monomerModels){
        date.addAll(monomerModels);
        for (int i = 0; i < monomerModels.size(); i++) {
            isClicks.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the content: clearData empties both lists, then addData appends the new slots with
     * fresh false flags.
     */
    public  void addAllData(List<GetLivePlanList.AppointTimeList.ExpList> monomerModels){
        clearData();
        addData(monomerModels);
    }

    @Override
    public int getCount() {
        return date.size();
    }

    public List<GetLivePlanList.AppointTimeList.ExpList> getData() {
        return date;
    }

    @Override
    public Object getItem(int i) {
        return date.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final Holder storeHolder;
        if (view == null) {
            storeHolder = new Holder();
            view = layoutInflater.inflate(R.layout.table_right_item, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        } else {
            storeHolder = (Holder) view.getTag();
        }

        // Status "1" takes priority over selection, so such a slot never shows the selected style
        // even if its flag is true.
        if ("1".equals(date.get(i).getTime_status())) {
            storeHolder.tv_time.setTextColor(context.getResources().getColor(R.color.zhuyi));
            storeHolder.tv_time.setBackground(context.getResources().getDrawable(R.drawable.yuan));
        } else {
            if (isClicks.get(i)) {

                    storeHolder.tv_time.setBackground(context.getResources().getDrawable(R.drawable.yuan_lan));
                    storeHolder.tv_time.setTextColor(context.getResources().getColor(R.color.baise));

            } else {
                storeHolder.tv_time.setTextColor(context.getResources().getColor(R.color.black));
                storeHolder.tv_time.setBackgroundColor(context.getResources().getColor(R.color.baise));
            }
        }
        storeHolder.tv_time.setText(date.get(i).getValue_label());

        // The click listener is rebound on every getView call with the current index i, so a
        // recycled view always drops the listener from its previous position.
        if (mOnItemClickListener != null) {
            storeHolder.ll_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection only changes when the purchase check passes; the list handed to
                    // the listener is the adapter's own isClicks object, not a snapshot.
                    if (DataUtil.getIs_buy(context)) {
                        if (isClicks.get(i)) {
                            isClicks.set(i, false);
                        } else {
                            isClicks.set(i, true);
                        }
                        // Rebinds all rows so the toggled slot switches between the selected and
                        // plain styles.
                        notifyDataSetChanged();
                        mOnItemClickListener.onItemClick(date.get(i).getValue_label(), i, isClicks);
                    } else {
                        // Asks the user to buy a course first; the dialog's confirm action opens
                        // ClassSetmealActivity.
                        DialogUtil.showNormalDialoga(context,"温馨提示","购买课程后即可预约课程啦！", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setClass(context, ClassSetmealActivity.class);
                                context.startActivity(intent);
                            }
                        });
                    }
                }
            });
        }
        return view;
    }

    class Holder {
        private TextView tv_time;
        private LinearLayout ll_bg, ll_quanbu;

        void initView(View view) {
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        }
    }

    public interface setOnItemClickListener {
        /**
         * Receives the slot's label, its index and the full flag list.
         */
        void onItemClick(String jiaocai_name, int j, List<Boolean> isClick);
    }
}
