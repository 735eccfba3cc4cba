/*
 * Renders a list of day entries in which exactly one entry is highlighted at a time. The
 * constructor marks position 0 selected and the rest unselected. Position 0 always shows a fixed
 * label instead of its record's weekday and date. A click clears every flag, sets the tapped one,
 * rebinds all rows and passes the row view, its date TextView and its position to the listener.
 * setDatas can lengthen the flag list for a larger data set but leaves the existing flags as they
 * are.
 */
package com.pelvolix.mira.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvolix.mira.R;
import com.pelvolix.mira.model.SelecTimeInfo;

import java.util.ArrayList;
import java.util.List;

public class GaiBianItemAdapter extends RecyclerView.Adapter<GaiBianItemAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<SelecTimeInfo> mDatas;
    private OnItemClickListener mOnItemClickListener=null;
    private Context context;
    /**
     * One flag per position; after a click exactly one is true. After setDatas with a shorter list
     * it can be longer than mDatas, since entries are only ever added.
     */
    private List<Boolean> isClicks;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
        TextView tv_week1;
        TextView tv_data;
        LinearLayout ll_waikuang;
        View viewSpace;
    }

    public GaiBianItemAdapter(Context context, List<SelecTimeInfo> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        this.context=context;
        isClicks = new ArrayList<>();
        for (int i = 0; i <mDatas.size() ; i++) {
            // An empty list leaves no flag set. Three entries start as [true, false, false].
            if (i == 0) {
                isClicks.add(true);
            }else{
                isClicks.add(false);
            }
        }
    }

    public void setDatas(List<SelecTimeInfo> datas) {
        // Swaps the list; added entries start unselected. No refresh is triggered, so the caller
        // must notify the adapter.
        this.mDatas = datas;
        while (isClicks.size() < datas.size()) {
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
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.selectime_adapter,
               viewGroup, false);
        ViewHolder viewholder = new ViewHolder(view);
        viewholder.tv_week1= (TextView) view.findViewById(R.id.tv_week1);
        viewholder.tv_data= (TextView) view.findViewById(R.id.tv_data);
        viewholder.ll_waikuang= (LinearLayout) view.findViewById(R.id.ll_waikuang);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Position 0 ignores its record's weekday and date, shows a fixed text and hides the
        // weekday view. The other branch restores VISIBLE because holders are recycled between
        // positions.
        if (i == 0) {
            viewHolder.tv_week1.setVisibility(View.GONE);
            viewHolder.tv_data.setText("今天");
        }else{
            viewHolder.tv_week1.setVisibility(View.VISIBLE);
            viewHolder.tv_week1.setText(mDatas.get(i).getWeeke());
            viewHolder.tv_data.setText(mDatas.get(i).getData());
        }

        viewHolder.itemView.setTag(viewHolder.tv_data);
        // A selected entry gets the baise text color on the qianlaan background, and the others
        // get black text on fenge1. Both texts and the frame are set in each branch so a recycled
        // holder drops its old look.
        if (isClicks.get(i)) {
            viewHolder.tv_data.setTextColor(context.getResources().getColor(R.color.baise));
            viewHolder.tv_week1.setTextColor(context.getResources().getColor(R.color.baise));
            viewHolder.ll_waikuang.setBackgroundColor(context.getResources().getColor(R.color.qianlaan));
        } else {
            viewHolder.tv_data.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.tv_week1.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.ll_waikuang.setBackgroundColor(context.getResources().getColor(R.color.fenge1));
        }

        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag first keeps the selection single. For example, tapping
                    // position 2 when the flags are [true, false, false] yields [false, false,
                    // true].
                    for (int j = 0; j <isClicks.size() ; j++) {
                        isClicks.set(j,false);
                    }
                    isClicks.set(i,true);
                    notifyDataSetChanged();
                    // The listener gets this holder's own views. RecyclerView can rebind them to
                    // another position after the refresh above.
                    mOnItemClickListener.onItemClick(viewHolder.itemView,viewHolder.tv_data,i);
                }

            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, TextView tv_data, int position);
    }
}
