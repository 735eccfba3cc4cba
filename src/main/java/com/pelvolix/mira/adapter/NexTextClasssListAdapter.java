/*
 * Fills a list of class rows from MateriaLevelList entries, each row showing a course's two names,
 * a teacher nickname, an avatar and a date line. addData appends entries and stores a type string
 * that picks one of two colour schemes for every row. getView reuses a Holder kept in the row
 * view's tag and rebinds all fields from mDatas on each call. Tapping a row's teacher area opens
 * TeachersDetailsActivity, and tapping ll_yiyuyue opens ClassDetailsActivity. removeItem and
 * clearData update the parent's state first and then mDatas, which alone drives getCount and
 * getItem.
 */
package com.pelvolix.mira.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvolix.framework.Presenter.MateriaLevelList;
import com.pelvolix.framework.di.glide.GlideApp;
import com.pelvolix.mira.R;
import com.pelvolix.mira.util.DateUtils;
import com.pelvolix.mira.view.activity.ClassDetailsActivity;
import com.pelvolix.mira.view.activity.TeachersDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class NexTextClasssListAdapter extends BaseAdapter{
	/**
	 * Only addData sets this, and it applies to every row, including rows appended by earlier
	 * calls; "1" selects the first scheme, and any other value, including null before the first
	 * addData, selects the second.
	 */
	private String type;
	private Context context;
	/**
	 * Starts empty, so getCount returns 0 until addData runs.
	 */
	private List<MateriaLevelList.MateriaLevelListInfo> mDatas = new ArrayList<>();

	public NexTextClasssListAdapter(Context context) {
		super(context);
		this.context = context;
	}
	/**
	 * The parent's removal runs before the local one; mDatas.remove throws
	 * IndexOutOfBoundsException for an index outside 0 to size-1.
	 */
	public void removeItem( int position){
		super.removeItem(position);	
		mDatas.remove(position);
		notifyDataSetChanged();
	}
	public void clearData(){
		super.clearData();		
		mDatas.clear();
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so after removeItem every later row's id drops by one.
		return position;
	}
	/**
	 * Appends rather than replaces; ArrayList.addAll throws NullPointerException if getList
	 * returns null.
	 */
	public void addData( MateriaLevelList modelList,String type){
		this.type = type;
		mDatas.addAll(modelList.getList());
		notifyDataSetChanged();		
	}
	@SuppressLint("NewApi")
	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		final Holder viewHolder;
		// A recycled row already carries its Holder in the tag, so views are looked up only when a
		// row is first inflated.
		if (view == null) {
			viewHolder = new Holder();
			view = layoutInflater.inflate(R.layout.item_allclass, null);
			viewHolder.initView(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (Holder) view.getTag();
		}
		// Both branches set the same four properties, so a recycled row never keeps colours from
		// the other scheme.
		if("1".equals(type)){
			viewHolder.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.qianlaan));  
			viewHolder.ll_yyy_btn.setBackground(context.getResources().getDrawable(R.mipmap.juxing));
			viewHolder.yg_yyy_className.setTextColor(context.getResources().getColor(R.color.baise));
			viewHolder.yg_yyy_jianjie.setTextColor(context.getResources().getColor(R.color.baise));
		}else{
			viewHolder.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.baise)); 
			viewHolder.yg_yyy_className.setTextColor(context.getResources().getColor(R.color.heise));
			viewHolder.yg_yyy_jianjie.setTextColor(context.getResources().getColor(R.color.heise));
			viewHolder.ll_yyy_btn.setBackground(context.getResources().getDrawable(R.drawable.botton_yuan));
		}
		//设置课程名版的内容
		viewHolder.yg_yyy_className.setText(mDatas.get(i).getMaterial_name_ch());
		viewHolder.yg_yyy_jianjie.setText(mDatas.get(i).getMaterial_name_en());
		//设置老师列表中的内容
		viewHolder.yg_wyd_nickName.setText(mDatas.get(i).getNick_name());
		// The line joins date, weekday and label: a date D whose weekday DateUtils gives as W,
		// with label L, shows as D （W） L.
		viewHolder.yg_wyd_classtime.setText(mDatas.get(i).getExp_date()+ " （"+  DateUtils.getDayOfWeek(mDatas.get(i).getExp_date())+"） " + mDatas.get(i).getValue_label());
		// The placeholder shows until the picture loads; DiskCacheStrategy.ALL keeps both the
		// source and the decoded image on disk.
		GlideApp.with(context)
                .load(mDatas.get(i).getPic())
                .dontTransform()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.mipmap.tou_zhan)
                .into(viewHolder.yg_wyd_image);
		// The listeners are replaced on every bind and read mDatas.get(i) only when tapped, so
		// they use whatever entry sits at index i at that moment.
		viewHolder.ll_tea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TeachersDetailsActivity.startAction(context,mDatas.get(i).getTeacher_id(),mDatas.get(i).getPic());
			}
		});
		viewHolder.ll_yiyuyue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ClassDetailsActivity.startAction(context,mDatas.get(i).getAppoint_id());
			}
		});
		return view;
	}

	class Holder{
		private LinearLayout ll_bg;
		private LinearLayout ll_tea;
		private RoundedImageView yg_wyd_image;//头像
		private TextView yg_yyy_className;//课程名称，中文
		private TextView yg_yyy_jianjie;//课程名称，英文
		private TextView yg_wyd_nickName;//昵称
		private TextView yg_wyd_classtime;//时间
		private LinearLayout ll_yyy_btn;//按钮背景
		private LinearLayout ll_yiyuyue;//布局
		void initView(View itemView){	
			ll_bg = itemView.findViewById(R.id.ll_bg);
			ll_tea = itemView.findViewById(R.id.ll_tea);
			yg_wyd_image = itemView.findViewById(R.id.yg_wyd_image);
			yg_yyy_className = itemView.findViewById(R.id.yg_yyy_className);
			yg_yyy_jianjie = itemView.findViewById(R.id.yg_yyy_jianjie);
			yg_wyd_nickName = itemView.findViewById(R.id.yg_wyd_nickName);
			yg_wyd_classtime = itemView.findViewById(R.id.yg_wyd_classtime);
			ll_yyy_btn = itemView.findViewById(R.id.ll_yyy_btn);
			ll_yiyuyue = itemView.findViewById(R.id.ll_yiyuyue);
		}
	}
}
