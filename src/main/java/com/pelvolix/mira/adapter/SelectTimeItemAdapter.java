/*
 * Offers a single-choice list of product cards whose text is built from each entry's total count
 * and valid months, with one of three wordings picked by type. num marks a row drawn as selected,
 * and isClicks records which row the user tapped. A tap clears every flag, sets its own, refreshes
 * all rows and reports the text, product id and position.
 */
package com.pelvolix.mira.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvolix.mira.R;
import com.pelvolix.mira.model.GetLivePlanList;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeItemAdapter extends RecyclerView.Adapter<SelectTimeItemAdapter.ViewHolder> {
    private Context context;
    /**
     * Only the constructor sets this, so the row at num keeps the selected look on every bind,
     * even after another row is tapped; a value outside the list highlights no row.
     */
    private int num;
    /**
     * Shared by all binds; each bind overwrites it, and if type matches none of the three wordings
     * it keeps the previous bind's text.
     */
    private String time;
    private String type;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener = null;
    private List<GetLivePlanList.ProdList> mDatas;
    private List<Boolean> isClicks;
    public SelectTimeItemAdapter(List<GetLivePlanList.ProdList> data , Context context, int num, String type) {
        mInflater = LayoutInflater.from(context);
        mDatas = data;
        this.context = context;
        this.num = num;
        this.type = type;
        isClicks = new ArrayList<>();
        // All flags start false, so before a tap only the row at num looks selected.
        for (int i = 0; i < data.size() ; i++) {
            isClicks.add(false);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_kaci,tv_yuan;
        public ViewHolder(View v) {
            super(v);
        }
    }
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = mInflater.inflate(R.layout.item_selectime, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        viewHolder.tv_kaci = v.findViewById(R.id.tv_kaci);
        viewHolder.tv_yuan = v.findViewById(R.id.tv_yuan);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (position==num) {
            holder.tv_yuan.setBackground(context.getResources().getDrawable(R.mipmap.xuanzhong));
            holder.tv_kaci.setTextColor(context.getResources().getColor(R.color.qianlaan));
        } else {
            if (isClicks.get(position)) {
                holder.tv_yuan.setBackground(context.getResources().getDrawable(R.mipmap.xuanzhong));
                holder.tv_kaci.setTextColor(context.getResources().getColor(R.color.qianlaan));
            } else {
                holder.tv_yuan.setBackground(context.getResources().getDrawable(R.mipmap.weixuan));
                holder.tv_kaci.setTextColor(context.getResources().getColor(R.color.heise));
            }
        }
        // The three checks are separate ifs, but the strings differ, so at most one runs; with
        // total 10 and 3 months the text starts with 10 and shows 3 inside the brackets.
        if ("intro".equals(type)) {
            time = mDatas.get( position).getTotal_num() + "次入门卡（有效期" +  mDatas.get( position).getValid_month() + "个月）";
        } if ("times".equals(type)) {
            time = mDatas.get( position).getTotal_num() + "次次卡（有效期" + mDatas.get( position).getValid_month() + "个月）";
        } if ("mons".equals(type)) {
            time = mDatas.get( position).getTotal_num() + "次月卡（有效期" +  mDatas.get( position).getValid_month() + "个月）";
        }
        holder.tv_kaci.setText(time);
        // the field is overwritten by every bind, so keep this item's text for the click
        final String itemTime = time;

        holder.itemView.setTag(holder.tv_kaci);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag first keeps at most one tapped row marked.
                    for (int i = 0; i < isClicks.size() ; i++) {
                        isClicks.set(i,false);
                    }
                    isClicks.set(position,true);
                    // Rebinding all rows lets the previously tapped row lose its highlight.
                    notifyDataSetChanged();
                    mOnItemClickListener.onItemClick(itemTime,mDatas.get( position).getProd_id(),position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String time, String prod_id,int position);
    }

}
