/*
 * Backs a ListView of level entries with single selection, built on the project's BaseAdapter,
 * whose inherited layoutInflater creates the rows. addData appends a page of entries and rebuilds
 * isClicks as one false flag per entry, so the current selection is cleared whenever data arrives.
 * getView binds the name and description and shows the status marker only on the selected row. A
 * tap on the row background moves the selection there, rebinds, and reports the entry's level id,
 * is_level value, position and name. isClicks is first created in addData, which is also the only
 * place entries are added.
 */
package com.pelvolix.mira.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvolix.framework.Presenter.MateriaLevelList;
import com.pelvolix.mira.R;

import java.util.ArrayList;
import java.util.List;

public class MaterialLevelAdapter extends BaseAdapter {
    private Context context;
    private List<MateriaLevelList.MateriaLevelListInfo> modelLists;
    private setOnItemClickListener mOnItemClickListener = null;
    /**
     * Parallel to modelLists by index; replaced with a fresh list on every addData call.
     */
    private List<Boolean> isClicks;

    public MaterialLevelAdapter(Context context) {
        super(context);
        this.context = context;
        modelLists = new ArrayList<>();
    }

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void removeItem(int position) {
        // The base class, modelLists and isClicks all drop the same index.
        super.removeItem(position);
        modelLists.remove(position);
        isClicks.remove(position);
        this.notifyDataSetChanged();
    }

    public void addData(MateriaLevelList monomerModels) {
        modelLists.addAll(monomerModels.getList());
        // The flags are rebuilt rather than extended. For example, with 10 entries loaded and
        // entry 3 selected, adding 5 more gives 15 false flags and no selection.
        isClicks  =new ArrayList<>();
        for (int i = 0; i < modelLists.size(); i++) {
            isClicks.add(false);
        }
        this.notifyDataSetChanged();
    }
    @Override
    public void clearData() {
        super.clearData();
        modelLists.clear();
        this.notifyDataSetChanged();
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
        // A row is inflated once and its Holder stored in the view tag; recycled views fetch it
        // back instead of repeating findViewById.
        if (view == null) {
            storeHolder = new Holder();
            view = layoutInflater.inflate(R.layout.item_materiallevel, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        } else {
            storeHolder = (Holder) view.getTag();
        }
        storeHolder.tv_jiaocai.setText(modelLists.get(i).getMaterial_level_name());
        // The description line is hidden when the value is empty or null. It is made visible
        // otherwise, because the recycled row may have hidden it for an earlier entry.
        if ("".equals(modelLists.get(i).getMaterial_level_desc()) || modelLists.get(i).getMaterial_level_desc() == null) {
            storeHolder.tv_level.setVisibility(View.GONE);
        } else {
            storeHolder.tv_level.setVisibility(View.VISIBLE);
        }

        storeHolder.tv_level.setText(modelLists.get(i).getMaterial_level_desc());

        if (isClicks.get(i)) {
            storeHolder.tv_status.setVisibility(View.VISIBLE);
        } else {
            storeHolder.tv_status.setVisibility(View.GONE);
        }
        storeHolder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // What the rows show after the rebind is decided only by the flags. For example,
                // with flags [false, true, false], tapping position 0 produces [true, false,
                // false].
                for (int j = 0; j < isClicks.size(); j++) {
                    isClicks.set(j,false);
                    storeHolder.tv_status.setVisibility(View.GONE);
                }
                isClicks.set(i,true);
                storeHolder.tv_status.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
                // The listener is called without a null check, so setOnItemClickLitener has to be
                // called before rows can be tapped.
                mOnItemClickListener.onItemClick(modelLists.get(i).getMaterial_level_id(),modelLists.get(i).getIs_level(),i,modelLists.get(i).getMaterial_level_name());
            }
        });

        return view;
    }

    class Holder {
        private TextView tv_jiaocai;
        private TextView tv_level;
        private TextView tv_status;
        private RelativeLayout rl_bg;

        void initView(View v) {
            tv_jiaocai = (TextView) v.findViewById(R.id.tv_jiaocai);
            tv_level = (TextView) v.findViewById(R.id.tv_level);
            tv_status = (TextView) v.findViewById(R.id.tv_status);
            rl_bg = (RelativeLayout) v.findViewById(R.id.rl_bg);
        }
    }
    public interface setOnItemClickListener{
        void onItemClick(String level,String isleave, int pos,String materiallevelName);
    }
}
