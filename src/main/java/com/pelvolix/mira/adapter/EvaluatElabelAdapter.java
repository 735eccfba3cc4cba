/*
 * Shows label records as chips in a RecyclerView where each chip toggles on and off by itself, so
 * several can be selected at once. The constructor builds isClicks with one false flag per record.
 * Binding reads that flag to pick the filled or outlined style. A click flips the flag, rebinds
 * every row and reports the label text, position, flag list and the record's value to the
 * listener. The flag list is sized only once, so it must stay as long as the record list.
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

public class EvaluatElabelAdapter extends RecyclerView.Adapter<EvaluatElabelAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<GetLivePlanList> mDatas;
    private OnItemClickListener mOnItemClickListener=null;
    private Context context;
    /**
     * Selection flag per position, parallel to mDatas by index. The listener receives this same
     * list object, so any change it makes shows up on the next bind.
     */
    private List<Boolean> isClicks;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }

        private TextView tv_pingyu;

    }

    public EvaluatElabelAdapter(List<GetLivePlanList> date, Context context) {
        mInflater = LayoutInflater.from(context);
        mDatas = date;
        this.context = context;
        isClicks = new ArrayList<>();
        for (int i = 0; i <date.size() ; i++) {
            isClicks.add(false);
        }
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_pingyu,
                viewGroup, false);
        ViewHolder viewholder = new ViewHolder(view);
        viewholder.tv_pingyu= (TextView) view.findViewById(R.id.tv_pingyu);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Selected rows get the filled background with the baise text color and the others get the
        // outlined one. Both branches set both properties because a recycled holder keeps the
        // previous row's style.
        if (isClicks.get(i)) {
            viewHolder.tv_pingyu.setBackground(context.getResources().getDrawable(R.drawable.botton_yuan));
            viewHolder.tv_pingyu.setTextColor(context.getResources().getColor(R.color.baise));
        } else {
            viewHolder.tv_pingyu.setBackground(context.getResources().getDrawable(R.drawable.botton_yuan_xian));
            viewHolder.tv_pingyu.setTextColor(context.getResources().getColor(R.color.qianlaan));
        }
        viewHolder.tv_pingyu.setText(mDatas.get(i).getValue_label());
        viewHolder.itemView.setTag(viewHolder.tv_pingyu);
        // Clicks are wired only if a listener was set before this row was bound; setting one later
        // affects only rows bound afterwards.
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClicks.get(i)) {
                        isClicks.set(i,false);
                    }else{
                        isClicks.set(i,true);
                    }
                    // notifyDataSetChanged rebinds all rows, which also refreshes the position i
                    // captured by each click handler. For example, with flags [false, true],
                    // tapping position 0 gives [true, true] and both chips render filled.
                    notifyDataSetChanged();
                    mOnItemClickListener.onItemClick(mDatas.get(i).getValue_label(),i,isClicks,mDatas.get(i).getValue());
                }

            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String labelValue,int position,List<Boolean> isClicks,String labelId);
    }
}
