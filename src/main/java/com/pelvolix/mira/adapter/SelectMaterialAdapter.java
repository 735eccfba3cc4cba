/*
 * Lists time slots from JiLuInfo entries as rows that expand or collapse. isClicks holds one
 * expanded flag per slot, and only the first slot starts expanded. A tap flips that flag and swaps
 * which views are visible, but only if a listener was set before binding. The second list, mData,
 * only decides whether each row's nested RecyclerView gets a vertical layout manager. getTimeData
 * and getJcData hand back the same lists the constructor received.
 */
package com.pelvolix.mira.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvolix.framework.Presenter.JiLuInfo;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.MaterialAllList;
import com.pelvolix.mira.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectMaterialAdapter extends RecyclerView.Adapter<SelectMaterialAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener = null;
    private List<JiLuInfo> mDatas;
    private List<MaterialAllList> mData;
    /**
     * Index-aligned with mDatas and sized once from the constructor's list, so mDatas must not
     * grow beyond that size or isClicks.get(position) throws.
     */
    private List<Boolean> isClicks ;
    public SelectMaterialAdapter(List<JiLuInfo> date, List<MaterialAllList> data , Context context) {
        mInflater = LayoutInflater.from(context);
        mDatas = date;
        mData = data;
        this.context = context;
        isClicks=new ArrayList<>();
        // For three slots this builds [true, false, false]; an empty list leaves it empty.
        for (int i = 0; i <date.size() ; i++) {
            if(i==0){
                isClicks.add(true);
            }else{
                isClicks.add(false);
            }

        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rlv_jiaocai;
        private RelativeLayout rl_shang,rl_xia;
        private TextView tv_time;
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

    public List<JiLuInfo> getTimeData(){
        return mDatas;
    }
    public List<MaterialAllList> getJcData(){
        return mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = mInflater.inflate(R.layout.item_jiaocai, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        viewHolder.rl_shang = v.findViewById(R.id.rl_shang);
        viewHolder.rl_xia = v.findViewById(R.id.rl_xia);
        viewHolder.rlv_jiaocai = v.findViewById(R.id.rlv_jiaocai);
        viewHolder.tv_time = v.findViewById(R.id.tv_time);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Joins the date from getNyr, its weekday in full-width brackets and getJidian with no
        // spaces.
        String s = mDatas.get(position).getNyr()+"（"+ DateUtils.getDayOfWeek(mDatas.get(position).getNyr())+"）"+mDatas.get(position).getJidian();
        holder.tv_time.setText(s);
        holder.itemView.setTag(holder.tv_time);

        // Expanded shows the nested list and rl_shang and hides rl_xia; collapsed is the exact
        // opposite.
        if(isClicks.get(position)){
            holder.rlv_jiaocai.setVisibility(View.VISIBLE);
            holder.rl_shang.setVisibility(View.VISIBLE);
            holder.rl_xia.setVisibility(View.GONE);
        }else{
            holder.rlv_jiaocai.setVisibility(View.GONE);
            holder.rl_shang.setVisibility(View.GONE);
            holder.rl_xia.setVisibility(View.VISIBLE);
        }

        // The tap changes the holder's views directly and stores the new flag, so no notify is
        // needed, and a rebind after scrolling shows the same state.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Reads the flag again on each tap, so repeated taps alternate between
                     // collapsed and expanded.
                     if(isClicks.get(position)){
                         holder.rlv_jiaocai.setVisibility(View.GONE);
                         holder.rl_shang.setVisibility(View.GONE);
                         holder.rl_xia.setVisibility(View.VISIBLE);
                         isClicks.set(position,false);
                     }else{
                         holder.rlv_jiaocai.setVisibility(View.VISIBLE);
                         holder.rl_shang.setVisibility(View.VISIBLE);
                         holder.rl_xia.setVisibility(View.GONE);
                         isClicks.set(position,true);
                     }
                 }
            });
        }

        // A new LinearLayoutManager is built on every bind, replacing any the nested list held
        // before.
        if (mData != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            holder.rlv_jiaocai.setLayoutManager(layoutManager);
            if (mOnItemClickListener != null) {
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int timeIndex,int id, String time,List<Boolean> ischeck,String jidian,String nianji,String jiaocai);
    }

}
