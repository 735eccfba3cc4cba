/*
 * Lists teaching materials as single-choice rows. Tapping a row clears every flag in isClicks,
 * sets that row's flag, and reports the material's id, index and English and Chinese names to the
 * listener. isClicks is only created by addData, which rebuilds it with one false flag per item
 * after each append. So addData must run before getView or removeItem, and any earlier selection
 * is lost on every append. Each row also marks items whose status is "0" and shows a suggested
 * class-hour count when one is given.
 */
package com.pelvolix.mira.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvolix.framework.Presenter.MateriaLevelList;
import com.pelvolix.mira.R;

import java.util.ArrayList;
import java.util.List;

public class ActNewsRecAdapter extends BaseAdapter {
    private OnItemClickListener mOnItemClickListener = null;
    private LayoutInflater mInflater;
    private List<MateriaLevelList.MateriaLevelListInfo> modelLists;
    private Context context;
    /**
     * Null until the first addData call; each addData resizes it to match modelLists.
     */
    private List<Boolean> isClicks;

    public ActNewsRecAdapter(Context context) {
        super(context);
        this.context = context;
        modelLists = new ArrayList<>();
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;
    }



    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelLists.remove(position);
        isClicks.remove(position);
        notifyDataSetChanged();
    }

    public  void addData(MateriaLevelList modelList){
        // New items go after the existing ones, then the flags are rebuilt for the whole list;
        // e.g. 3 existing plus 2 new yields 5 false flags.
        modelLists.addAll(modelList.getList());
        isClicks = new ArrayList<>();
        for (int i=0;i<modelLists.size();i++){
            isClicks.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // Only the item list is emptied here; isClicks keeps its old size until the next addData
        // rebuilds it.
        super.clearData();
        modelLists.clear();
        notifyDataSetChanged();
    }

    public List<MateriaLevelList.MateriaLevelListInfo> getData() {
        return modelLists;
    }

    @Override
    public int getCount() {
        return modelLists.size();
    }

    @Override
    public Object getItem(int i) {
        return modelLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final Holder storeHolder;
        if (view == null) {
            storeHolder = new Holder();
            view = layoutInflater.inflate(R.layout.item_jiaocai_xuan, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        } else {
            storeHolder = (Holder) view.getTag();
        }

        if ("0".equals(modelLists.get(i).getStatus())){
            storeHolder.tv_xuanguo.setVisibility(View.VISIBLE);
        }else {
            storeHolder.tv_xuanguo.setVisibility(View.GONE);
        }
        storeHolder.tv_jiaocai_ch.setText(modelLists.get(i).getMaterial_name_ch());
        storeHolder.tv_jiaocai_en.setText(modelLists.get(i).getMaterial_name_en());

        // Hidden when advise_num is empty, null or "1"; any other value such as "2" shows the text
        // built on the next line with that number.
        storeHolder.tv_level.setVisibility("".equals(modelLists.get(i).getAdvise_num()) || modelLists.get(i).getAdvise_num() == null || "1".equals(modelLists.get(i).getAdvise_num()) ? View.GONE : View.VISIBLE);
        storeHolder.tv_level.setText("建议消耗"+modelLists.get(i).getAdvise_num()+"课时");

        // The status marker follows the flag, so after notifyDataSetChanged only the selected row
        // shows it.
        if (isClicks.get(i)) {
            storeHolder.tv_status.setVisibility(View.VISIBLE);
        }else {
            storeHolder.tv_status.setVisibility(View.GONE);
        }
        storeHolder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags before setting one keeps at most one row selected.
                for (int s=0;s<isClicks.size();s++){
                    isClicks.set(s,false);
                    storeHolder.tv_status.setVisibility(View.GONE);
                }
                isClicks.set(i,true);
                storeHolder.tv_status.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
                    // Called without a null check, so setOnItemClickLitener must be called before
                    // any row is tapped.
                    mOnItemClickListener.onItemClick(modelLists.get(i).getMaterial_id(), i, modelLists.get(i).getMaterial_name_en(),modelLists.get(i).getMaterial_name_ch());

            }
        });

        return view;
    }

    class Holder {
        private LinearLayout rl_bg;
        private TextView tv_jiaocai_ch, tv_jiaocai_en, tv_level, tv_xuanguo, tv_status;

        void initView(View view) {
            tv_jiaocai_ch = (TextView) view.findViewById(R.id.tv_jiaocai_ch);
            tv_jiaocai_en = (TextView) view.findViewById(R.id.tv_jiaocai_en);
            tv_level = (TextView) view.findViewById(R.id.tv_level);
            tv_xuanguo = (TextView) view.findViewById(R.id.tv_xuanguo);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            rl_bg = (LinearLayout) view.findViewById(R.id.rl_bg);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String jiaocai_id, int j, String jiaocai_name,String jiaocai_name_ch);
    }

}
