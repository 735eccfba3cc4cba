/*
 * Shows each teacher-list entry as one RecyclerView row with a fixed prefix before its text, and
 * reports taps with the entry's value and text. The adapter holds the caller's list itself, so the
 * caller's later changes appear after a notify call.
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

import java.util.List;

public class ProfessionAdapter extends RecyclerView.Adapter<ProfessionAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener = null;
    private List<GetLivePlanList.GetTeacherList> mData;

    public ProfessionAdapter(List<GetLivePlanList.GetTeacherList> data , Context context) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_zhiye;
        public ViewHolder(View v) {
            super(v);
        }
    }
    /**
     * Only rows bound after this call get a click listener; rows bound while it was null stay
     * unclickable until they are rebound.
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = mInflater.inflate(R.layout.item_zhiye, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        viewHolder.tv_zhiye = v.findViewById(R.id.tv_zhiye);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The fixed Chinese prefix is joined to the entry's text with no separator.
        holder.tv_zhiye.setText("我是"+mData.get(position).getText());

        holder.itemView.setTag(holder.tv_zhiye);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getValue is passed as the id and getText as the text, both read at tap time
                    // by the bound position.
                    mOnItemClickListener.onItemClick(mData.get(position).getValue(),mData.get(position).getText());
                }
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick(String id,String text);
    }

}
