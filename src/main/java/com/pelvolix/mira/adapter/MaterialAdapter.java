/*
 * Lists records in a RecyclerView where every row shows the same picture and name, taken from
 * Constants.teacher_image and Constants.teacher_name, next to the record's material_name_en,
 * material_name_ch and time values. There is no click handling and no selection state. The list
 * passed in is displayed by reference, so later changes to it appear only after the adapter is
 * notified.
 */
package com.pelvolix.mira.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvolix.framework.Presenter.JiLuInfo;
import com.pelvolix.framework.di.glide.GlideApp;
import com.pelvolix.mira.R;
import com.pelvolix.mira.util.Constants;

import java.util.List;

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<JiLuInfo> mDatas;
    private Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }

        private TextView nick_name;
        private RoundedImageView image1;
        private TextView tv_en,tv_ch,tv_time;

    }

    public MaterialAdapter(List<JiLuInfo> date, Context context) {
        mInflater = LayoutInflater.from(context);
        mDatas = date;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public long getItemId(int i) {
        // Item ids are just positions, so an id does not follow its record if the list is
        // reordered or trimmed.
        return i;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_sucess,
                viewGroup, false);
        ViewHolder viewholder = new ViewHolder(view);
        viewholder.nick_name= (TextView) view.findViewById(R.id.nick_name);
        viewholder.tv_en= (TextView) view.findViewById(R.id.tv_en);
        viewholder.tv_ch= (TextView) view.findViewById(R.id.tv_ch);
        viewholder.tv_time= (TextView) view.findViewById(R.id.tv_time);
        viewholder.image1= (RoundedImageView) view.findViewById(R.id.image1);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Each bind starts a Glide load of the shared image into the row's view.
        // DiskCacheStrategy.ALL keeps both the fetched data and the processed result on disk, so
        // later rows reuse them. The placeholder fills the view until the load completes.
        GlideApp.with(context).load(Constants.teacher_image)
                .dontTransform()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.mipmap.tou_zhan).
                into(viewHolder.image1);
        // The name does not depend on i, so every row shows the identical value; only the three
        // text fields below vary per record.
        viewHolder.nick_name.setText(Constants.teacher_name);
        viewHolder.tv_en.setText(mDatas.get(i).getMaterial_name_en());
        viewHolder.tv_ch.setText(mDatas.get(i).getMaterial_name_ch());
        viewHolder.tv_time.setText(mDatas.get(i).getTime());
    }
}
