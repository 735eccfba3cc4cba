/*
 * Backs a ListView of message records with the project's BaseAdapter, using modelList as the row
 * source. addData appends records, clearData and removeItem shrink the list, and each follows up
 * with notifyDataSetChanged. getView picks one of two sets of fixed text, a +1 or -1 marker and an
 * icon based on the record's spp_type. It also formats the record's app_time value as the row's
 * time.
 */
package com.pelvolix.mira.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvolix.framework.Presenter.MyNewMessageList;
import com.pelvolix.mira.R;
import com.pelvolix.mira.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MyClassTimeAdapter extends BaseAdapter {
    private Context context;
    private List<MyNewMessageList.MessageList> modelList;

    public MyClassTimeAdapter(Context context) {
        super(context);
        this.context = context;
        modelList = new ArrayList<>();
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        this.notifyDataSetChanged();
    }

    /**
     * Records are appended, not replaced, so reloading without clearData first repeats entries.
     */
    public void addData(List<MyNewMessageList.MessageList> monomerModels) {
        modelList.addAll(monomerModels);
        this.notifyDataSetChanged();
    }
    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        this.notifyDataSetChanged();
    }

    public List<MyNewMessageList.MessageList> getData() {
        return modelList;
    }


    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final Holder storeHolder;
        // A row is inflated once and its Holder is kept in the view tag. Because views are
        // recycled, each branch below sets every property the other branch sets.
        if (view == null) {
            storeHolder = new Holder();
            view = layoutInflater.inflate(R.layout.item_myclasstime_details, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        } else {
            storeHolder = (Holder) view.getTag();
        }
       // Only the exact string "1" selects the first set, which shows "+1" in the tuichu color.
       // Any other value selects the second set with "-1" in heise. Calling equals on the literal
       // means a null spp_type takes the second branch instead of throwing.
       if ("1".equals(modelList.get(i).getSpp_type())) {
           storeHolder.tv_leixing.setText("取消约课");
           storeHolder.tv_jiajian.setText("+1");
           storeHolder.tv_jiajian.setTextColor(context.getResources().getColor(R.color.tuichu));
           storeHolder.image.setBackground(context.getResources().getDrawable(R.mipmap.yuekecheng));
       }else{
           storeHolder.tv_leixing.setText("约课");
           storeHolder.tv_jiajian.setText("-1");
           storeHolder.tv_jiajian.setTextColor(context.getResources().getColor(R.color.heise));
           storeHolder.image.setBackground(context.getResources().getDrawable(R.mipmap.keci_mingxi));
       }
        // app_time is parsed with Long.decode and multiplied by 1000 before formatting with
        // TimeUtil.dateFormat, so "1000" is passed on as 1000000. Long.decode also accepts a 0x or
        // # hex prefix and reads a leading 0 as octal.
        storeHolder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormat,Long.decode(modelList.get(i).getApp_time())*1000));
        return view;
    }

    class Holder {
        private TextView tv_time;
        private TextView tv_leixing;
        private TextView tv_jiajian;
        private LinearLayout ll_bg;
        private RoundedImageView image;

        void initView(View v) {
            tv_leixing = (TextView) v.findViewById(R.id.tv_leixing);
            tv_jiajian = (TextView) v.findViewById(R.id.tv_jiajian);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            image = (RoundedImageView) v.findViewById(R.id.image);
        }
    }
}
