/*
 * Shows a list of evaluations. Each row combines a picture, the material names, a nickname, the
 * evaluation text, the session's date, weekday and time label, and the moment the evaluation was
 * inserted. Items only accumulate through addData and leave through removeItem or clearData, each
 * of which refreshes the list.
 */
package com.pelvolix.mira.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvolix.framework.Presenter.MateriaLevelList;
import com.pelvolix.mira.R;
import com.pelvolix.mira.util.DateUtils;
import com.pelvolix.mira.util.ImageUtil;
import com.pelvolix.mira.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount is 0 until addData runs.
     */
    private List<MateriaLevelList.MateriaLevelListInfo> mDatas = new ArrayList<>();
    private String type;

    public CommentAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void removeItem(int position) {
        super.removeItem(position);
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
        return i;
    }

    public void addData(MateriaLevelList modelList) {
        // Appends the given items after the existing ones instead of replacing them; call
        // clearData first to replace.
        mDatas.addAll(modelList.getList());
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder viewHolder;
        if (view == null) {
            viewHolder = new Holder();
            view = layoutInflater.inflate(R.layout.item_comm, null);
            viewHolder.initView(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (Holder) view.getTag();
        }
        // ImageUtil.touxiang loads the item's pic value into the rounded image view.
        ImageUtil.touxiang(context,mDatas.get(i).getPic(), viewHolder.image);
        // The Chinese and English names are joined with no separator between them.
        viewHolder.tv_jiaocai.setText(mDatas.get(i).getMaterial_name_ch()+mDatas.get(i).getMaterial_name_en());
        viewHolder.tea_name.setText(mDatas.get(i).getNick_name());
        viewHolder.tv_neirong.setText(mDatas.get(i).getEvaluate());
        // Shows the session date, then its weekday from DateUtils.getDayOfWeek in full-width
        // parentheses, then the value label.
        viewHolder.tv_time.setText(mDatas.get(i).getExp_date()+ "（" + DateUtils.getDayOfWeek(mDatas.get(i).getExp_date()) + "）" + mDatas.get(i).getValue_label());
        // insert_time is read as seconds and multiplied by 1000 to get milliseconds, so "60"
        // becomes 60000; a null or non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        String eva_time = TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.parseLong(mDatas.get(i).getInsert_time())*1000);
        viewHolder.tea_time.setText(eva_time);
        return view;
    }

    class Holder {
        private RoundedImageView image;
        private TextView tea_name, tea_time, tv_jiaocai, tv_time, tv_neirong;

        void initView(View view) {
            image = (RoundedImageView) view.findViewById(R.id.image);
            tea_name = (TextView) view.findViewById(R.id.tea_name);
            tv_neirong = (TextView) view.findViewById(R.id.tv_neirong);
            tv_jiaocai = (TextView) view.findViewById(R.id.tv_jiaocai);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tea_time = (TextView) view.findViewById(R.id.tea_time);

        }
    }
}
