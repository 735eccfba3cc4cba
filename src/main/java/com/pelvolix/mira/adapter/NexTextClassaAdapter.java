/*
 * Shows a list of booked classes. Each row has a status label, course names, the teacher's name
 * and photo, and the class date. addData appends entries from a MateriaLevelList. removeItem and
 * clearData update both the superclass and the local list, and getView draws a row from mDatas at
 * the matching position. Tapping the teacher area opens one of two teacher detail screens chosen
 * by DataUtil.getIs_buy. Tapping the booking area opens ClassDetailsActivity for the row's appoint
 * id.
 */
package com.pelvolix.mira.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvolix.framework.Presenter.MateriaLevelList;
import com.pelvolix.framework.di.glide.GlideApp;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.mira.R;
import com.pelvolix.mira.util.DateUtils;
import com.pelvolix.mira.view.activity.ClassDetailsActivity;
import com.pelvolix.mira.view.activity.TeachersDetailsActivity;
import com.pelvolix.mira.view.activity.TeachersDetailssActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能  约课列表适配器
 */
public class NexTextClassaAdapter extends BaseAdapter{
    private Context context;
    /**
     * Rows in display order. getCount, getItem and getView all read from this list.
     */
    private List< MateriaLevelList.MateriaLevelListInfo> mDatas = new ArrayList<>();
    private String   type ;

    public NexTextClassaAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);

        // The same index is dropped after the superclass update, so positions stay paired.
        mDatas.remove(position);
        notifyDataSetChanged();
    }
    @Override
    public void clearData() {
        super.clearData();
        mDatas.clear();
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids change when rows are removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder viewHolder;
        // A row is inflated and a Holder built only when no recycled view is given. Otherwise the
        // cached Holder comes back from the tag.
        if (view == null) {
            viewHolder = new Holder();
            view = layoutInflater.inflate(R.layout.item_lishiallclass, null);
            viewHolder.initView(view);
            view.setTag(viewHolder);

        } else {
            viewHolder = (Holder) view.getTag();
        }
        // Status codes "0" to "5" and "9" each set their own label and colour on yyy_tv. The
        // checks are separate ifs, but a code equals at most one of these strings, so at most one
        // applies. A code outside this set leaves whatever label and colour the recycled row last
        // had.
        if ("1".equals(mDatas.get(i).getStatus())) {
            viewHolder.yyy_tv.setText("已约课");
            viewHolder.yyy_tv.setTextColor(context.getResources().getColor(R.color.yi));
        }
        if ("0".equals(mDatas.get(i).getStatus())) {
            viewHolder.yyy_tv.setText("已取消");
            viewHolder.yyy_tv.setTextColor(context.getResources().getColor(R.color.lingersan));
        }
        if ("2".equals(mDatas.get(i).getStatus())) {
            viewHolder.yyy_tv.setText("教师已取消");
            viewHolder.yyy_tv.setTextColor(context.getResources().getColor(R.color.lingersan));
        }
        if ("3".equals(mDatas.get(i).getStatus())) {
            viewHolder.yyy_tv.setText("系统已取消");
            viewHolder.yyy_tv.setTextColor(context.getResources().getColor(R.color.lingersan));
        }
        if ("4".equals(mDatas.get(i).getStatus())) {
            viewHolder.yyy_tv.setText("已过期");
            viewHolder.yyy_tv.setTextColor(context.getResources().getColor(R.color.si));
        }
        if ("5".equals(mDatas.get(i).getStatus())) {
            viewHolder.yyy_tv.setText("外教缺席");
            viewHolder.yyy_tv.setTextColor(context.getResources().getColor(R.color.lingersan));
        }
        if ("9".equals(mDatas.get(i).getStatus())) {
            viewHolder.yyy_tv.setText("已完成");
            viewHolder.yyy_tv.setTextColor(context.getResources().getColor(R.color.jiu));
        }
        // The Chinese and English material names fill the two title lines.
        viewHolder.yg_yyy_className.setText(mDatas.get(i).getMaterial_name_ch());
        viewHolder.yg_yyy_jianjie.setText(mDatas.get(i).getMaterial_name_en());
        viewHolder.yg_wyd_nickName.setText(mDatas.get(i).getNick_name());
        // Builds the time text from exp_date, its day of the week in full-width parentheses, and
        // then value_label. A date D with label L gives "D （weekday） L".
        viewHolder.yg_wyd_classtime.setText(mDatas.get(i).getExp_date()+" （" +
                DateUtils.getDayOfWeek(mDatas.get(i).getExp_date())+"） "+         mDatas.get(i).getValue_label());
        // Loads the teacher photo from pic with Glide. The tou_zhan placeholder shows until the
        // photo loads, and the image is cropped to fill the view, cached on disk and shown without
        // animation.
        GlideApp.with(context)
                .load(mDatas.get(i).getPic())
                .dontTransform()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.mipmap.tou_zhan)
                .into(viewHolder.yg_wyd_image);

        viewHolder.ll_tea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getIs_buy picks which of the two teacher detail screens opens. Both receive the
                // teacher id and the photo address.
                if (DataUtil.getIs_buy(context)) {
                    TeachersDetailsActivity.startAction(mContext,mDatas.get(i).getTeacher_id(),mDatas.get(i).getPic());
                } else {
               TeachersDetailssActivity.startAction(mContext,mDatas.get(i).getTeacher_id(),mDatas.get(i).getPic());
                }

            }
        });

        viewHolder.ll_yiyuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                       // Opens the details of this booking by its appoint_id, taken from the
                       // position captured at bind time.
                       ClassDetailsActivity.startAction(context,mDatas.get(i).getAppoint_id());
            }
        });
        return view;
    }

    public void addData(MateriaLevelList modelList, String types) {
        // type is replaced by every call, so it holds the value from the most recent page.
        type = types;
        // Entries are appended, never replaced. addAll throws if getList returns null.
        mDatas.addAll(modelList.getList());
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views so the lookups run once per inflated row.
     */
    class Holder {
        private LinearLayout ll_bg,ll_tea,ll_yyy_btn,ll_yiyuyue;
        private RoundedImageView yg_wyd_image;
        private TextView yg_yyy_className, yg_yyy_jianjie, yg_wyd_nickName, yg_wyd_classtime,yyy_tv;
        void initView(View view) {
            ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
            ll_tea = (LinearLayout) view.findViewById(R.id.ll_tea);
            yg_wyd_image = (RoundedImageView) view.findViewById(R.id.yg_wyd_image);
            yg_yyy_className = (TextView) view.findViewById(R.id.yg_yyy_className);
            yg_yyy_jianjie = (TextView) view.findViewById(R.id.yg_yyy_jianjie);
            yg_wyd_nickName = (TextView) view.findViewById(R.id.yg_wyd_nickName);
            yg_wyd_classtime = (TextView) view.findViewById(R.id.yg_wyd_classtime);
            yyy_tv = (TextView) view.findViewById(R.id.yyy_tv);
            ll_yyy_btn = (LinearLayout) view.findViewById(R.id.ll_yyy_btn);
            ll_yiyuyue = (LinearLayout) view.findViewById(R.id.ll_yiyuyue);
        }
    }
}
