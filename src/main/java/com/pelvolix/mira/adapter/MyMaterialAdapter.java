/*
 * Shows schedule records in a RecyclerView. Each row has a composed time text and, when the record
 * has an English material name, a block with its Chinese and English material names. Tapping a row
 * hands the listener the composed text along with the record's time_id, data_id, nyr, jidian and
 * lie values. The list passed in is held by reference and exposed by getTimeData, so callers that
 * change it must notify the adapter.
 */
package com.pelvolix.mira.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvolix.framework.Presenter.JiLuInfo;
import com.pelvolix.mira.R;
import com.pelvolix.mira.util.DateUtils;

import java.util.List;

public class MyMaterialAdapter extends RecyclerView.Adapter<MyMaterialAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<JiLuInfo> mDatas;
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }

        TextView tv_time;
        TextView tv_jiaocai_ch;
        TextView tv_jiaocai_en;
        TextView tv_jcf;
        LinearLayout rl_jiaocai;
    }

    public MyMaterialAdapter(List<JiLuInfo> data, Context context) {
        mInflater = LayoutInflater.from(context);
        this.mDatas = data;
        this.context = context;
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

    /**
     * Returns the very list object the adapter displays, not a copy.
     */
    public List<JiLuInfo> getTimeData() {
        return mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_mymater,
               viewGroup, false);
        ViewHolder viewholder = new ViewHolder(view);
        viewholder.tv_time = (TextView) view.findViewById(R.id.tv_time);
        viewholder.tv_jiaocai_ch = (TextView) view.findViewById(R.id.tv_jiaocai_ch);
        viewholder.tv_jiaocai_en = (TextView) view.findViewById(R.id.tv_jiaocai_en);
        viewholder.tv_jcf = (TextView) view.findViewById(R.id.tv_jcf);
        viewholder.rl_jiaocai = (LinearLayout) view.findViewById(R.id.rl_jiaocai);
        return viewholder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

            // The text joins nyr, its weekday from DateUtils.getDayOfWeek in full-width
            // parentheses, and jidian. For nyr N, weekday W and jidian J it reads N（W）J.
            final String time= mDatas.get(i).getNyr()+"（"+ DateUtils.getDayOfWeek(mDatas.get(i).getNyr())+"）"+mDatas.get(i).getJidian();
            viewHolder.tv_time.setText(time);
            // Only a null English name hides the block; an empty string still shows it with empty
            // texts. Both the block and tv_jcf are set in each branch because holders are
            // recycled.
            if (mDatas.get(i).getMaterial_name_en() != null) {
                viewHolder.rl_jiaocai.setVisibility(View.VISIBLE);
                viewHolder.tv_jcf.setVisibility(View.VISIBLE);
                viewHolder.tv_jiaocai_ch.setText(mDatas.get(i).getMaterial_name_ch());
                viewHolder.tv_jiaocai_en.setText(mDatas.get(i).getMaterial_name_en());
            } else {
                viewHolder.rl_jiaocai.setVisibility(View.GONE);
                viewHolder.tv_jcf.setVisibility(View.GONE);
            }
            viewHolder.itemView.setTag(viewHolder.tv_time);
            // The click handler reuses the final text built for this bind, but reads the record at
            // i from mDatas again when the tap happens.
            if (mOnItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(time, i, mDatas.get(i).getTime_id(),
                                mDatas.get(i).getData_id(),mDatas.get(i).getNyr(),mDatas.get(i).getJidian(),mDatas.get(i).getLie());
                    }
                });
            }

    }


    /**
     * Arguments arrive as composed text, position, time_id, data_id, nyr, jidian and lie, so
     * timeText carries nyr and KeMuTime carries jidian.
     */
    public interface OnItemClickListener {
        void onItemClick(String nyrJdText, int position, String time_id, String dataId, String timeText, final String KeMuTime,final int lie);
    }
}
