/*
 * Shows classes from a GetLivePlanList list in a RecyclerView: course names, teacher name and
 * photo, and the date. Each row is styled by a status string passed in once at construction.
 * onCreateViewHolder inflates a row and looks up its views once per holder. onBindViewHolder fills
 * those views from mDatas at the given position and wires the two tap targets. The list is the
 * caller's own object, held by reference, so clearData empties that same list, and changes the
 * caller makes to it show after a notify call.
 */
package com.pelvolix.mira.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvolix.framework.di.glide.GlideApp;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.util.DateUtils;
import com.pelvolix.mira.view.activity.ClassDetailsActivity;
import com.pelvolix.mira.view.activity.TeachersDetailsActivity;
import com.pelvolix.mira.view.activity.TeachersDetailssActivity;

import java.util.List;

/**
 * 功能  约课列表适配器
 */
public class NexTextClasssAdapter extends RecyclerView.Adapter<NexTextClasssAdapter.ViewHolder>  {

    private Context context;
    /**
     * The caller's list itself, not a copy. getItemCount reads its size directly, so it must not
     * be null.
     */
    private List<GetLivePlanList.GetTeacherList> mDatas;
    /**
     * Style selector, fixed for the adapter's lifetime. Only "1" picks the highlighted style.
     */
    private String  type ;
    private LayoutInflater mInflater;

    public NexTextClasssAdapter(List<GetLivePlanList.GetTeacherList>  date, Context context,String status) {
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = date;
        this.context = context;
        this.type = status;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Empties the shared list in place, then redraws every row.
     */
    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View view = mInflater.inflate(R.layout.item_yigou, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Views are found here once per holder, so binding only sets their content.
        viewHolder.ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        viewHolder.ll_tea = (LinearLayout) view.findViewById(R.id.ll_tea);
        viewHolder.yg_wyd_image = (RoundedImageView) view.findViewById(R.id.yg_wyd_image);
        viewHolder.yg_yyy_className = (TextView) view.findViewById(R.id.yg_yyy_className);
        viewHolder.yg_yyy_jianjie = (TextView) view.findViewById(R.id.yg_yyy_jianjie);
        viewHolder.yg_wyd_nickName = (TextView) view.findViewById(R.id.yg_wyd_nickName);
        viewHolder.yg_wyd_classtime = (TextView) view.findViewById(R.id.yg_wyd_classtime);
        viewHolder.ll_yyy_btn = (LinearLayout) view.findViewById(R.id.ll_yyy_btn);
        viewHolder.ll_yiyuyue = (LinearLayout) view.findViewById(R.id.ll_yiyuyue);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // "1" uses a qianlaan background, the juxing button and baise text. Any other value, null
        // included, uses a baise background, heise text and botton_yuan. Both branches set all
        // four properties, so a reused holder never keeps the other style.
        if ("1".equals(type)) {
            viewHolder.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.qianlaan));
            viewHolder.ll_yyy_btn.setBackground(context.getResources().getDrawable(R.mipmap.juxing));
            viewHolder.yg_yyy_className.setTextColor(context.getResources().getColor(R.color.baise));
            viewHolder.yg_yyy_jianjie.setTextColor(context.getResources().getColor(R.color.baise));
        } else {
            viewHolder.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.baise));
            viewHolder.yg_yyy_className.setTextColor(context.getResources().getColor(R.color.heise));
            viewHolder.yg_yyy_jianjie.setTextColor(context.getResources().getColor(R.color.heise));
            viewHolder.ll_yyy_btn.setBackground(context.getResources().getDrawable(R.drawable.botton_yuan));
        }
        viewHolder.yg_yyy_className.setText(mDatas.get(i).getMaterial_name_ch());
        viewHolder.yg_yyy_jianjie.setText(mDatas.get(i).getMaterial_name_en());
        viewHolder.yg_wyd_nickName.setText(mDatas.get(i).getNick_name());
        // Same format as the booked list: exp_date, its weekday in full-width parentheses, then
        // value_label.
        viewHolder.yg_wyd_classtime.setText(mDatas.get(i).getExp_date()+" （" +
                DateUtils.getDayOfWeek(mDatas.get(i).getExp_date())+"） "+         mDatas.get(i).getValue_label());
        // Loads the teacher photo with the tou_zhan placeholder, cropped to fill, cached on disk
        // and shown without animation.
        GlideApp.with(context)
                .load(mDatas.get(i).getPic())
                .dontTransform()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.mipmap.tou_zhan)
                .into(viewHolder.yg_wyd_image);
        // Listeners are reassigned on each bind, so they capture the position i given to this
        // bind.
        viewHolder.ll_tea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getIs_buy picks which teacher detail screen opens. Both receive the teacher id
                // and the photo address.
                if (DataUtil.getIs_buy(context)) {
                    TeachersDetailsActivity.startAction(context,mDatas.get(i).getTeacher_id(),mDatas.get(i).getPic());
                } else {
                    TeachersDetailssActivity.startAction(context,mDatas.get(i).getTeacher_id(),mDatas.get(i).getPic());
                }

            }
        });
        viewHolder.ll_yiyuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens class details for this row's appoint_id.
                ClassDetailsActivity.startAction(context,mDatas.get(i).getAppoint_id());
            }
        });

    }


    /**
     * Holds the row views assigned in onCreateViewHolder. The constructor only hands the row view
     * to the superclass.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout ll_bg,ll_tea,ll_yiyuyue;
        private RoundedImageView yg_wyd_image;
        private TextView yg_yyy_className, yg_yyy_jianjie, yg_wyd_nickName, yg_wyd_classtime;
        private  LinearLayout ll_yyy_btn;
        public ViewHolder(View view ) {
            super(view);
        }
    }


}
