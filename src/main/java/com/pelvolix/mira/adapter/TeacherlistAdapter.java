/*
 * Feeds a list of teacher rows, each showing a nickname, an avatar loaded through Glide, and a
 * star rating with its score rounded to one decimal. Entries are appended from a MateriaLevelList
 * with addData, and removed or cleared together with the parent adapter's own state; each change
 * ends with notifyDataSetChanged. Rows reuse inflated views through a Holder kept in the view's
 * tag. Tapping a row's booking area or its teacher block opens one of two teacher detail screens,
 * chosen by the stored purchase flag, or the login screen when no token is stored.
 */
package com.pelvolix.mira.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvolix.framework.Presenter.MateriaLevelList;
import com.pelvolix.framework.di.glide.GlideApp;
import com.pelvolix.framework.util.DataUtil;
import com.pelvolix.mira.R;
import com.pelvolix.mira.view.activity.LoginActivity;
import com.pelvolix.mira.view.activity.TeachersDetailsActivity;
import com.pelvolix.mira.view.activity.TeachersDetailssActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TeacherlistAdapter extends BaseAdapter {
    /**
     * Row source for getCount and getItem; the item id is simply the position.
     */
    private List<MateriaLevelList.MateriaLevelListInfo> mDatas = new ArrayList<>();
    private Context context;

    public TeacherlistAdapter(Context mContext) {
        super(mContext);
        this.context = mContext;
    }
    @Override
    public void removeItem(int position) {
        // The parent's copy is updated first, then the local list, so position must be valid for
        // mDatas or remove throws IndexOutOfBoundsException.
        super.removeItem(position);
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Appends rather than replaces, so a refresh needs clearData first; a null list from getList
     * makes addAll throw a NullPointerException.
     */
    public void addData(MateriaLevelList modelList) {
        mDatas.addAll(modelList.getList());
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder viewHolder = null;
        // A null view means nothing to recycle: inflate the row layout and cache its child lookups
        // in a Holder, otherwise take the Holder back from the tag.
        if (view == null) {
            viewHolder = new Holder();
            view = layoutInflater.inflate(R.layout.casefragment_adapter, null);
            viewHolder.initView(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (Holder) view.getTag();
        }
        // The rating bar is set up on every bind as a read-only, half-star display, because
        // recycled views carry the previous row's settings.
        viewHolder.mRatingBar.setStar(5.0f);
        viewHolder.mRatingBar.halfStar(true);
        viewHolder.mRatingBar.setmClickable(false);
        viewHolder.mRatingBar.setImagePadding(5.0f);
        // A null star level leaves five stars and an empty score, and a non-numeric string makes
        // parseFloat throw NumberFormatException.
        if (mDatas.get(i).getStar_level() != null){
            Float num = Float.parseFloat(mDatas.get(i).getStar_level());
            viewHolder.mRatingBar.setStar(num);
            // score shown with one decimal place
            // The BigDecimal is built from the float's decimal text, so 4.35 shows as 4.4.
            double scroe = new BigDecimal(String.valueOf(num)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            viewHolder.tv_num.setText(String.valueOf(scroe));
        }else {
            viewHolder.mRatingBar.setStar(5.0f);
            viewHolder.tv_num.setText("");
        }
        viewHolder.nick_name.setText(mDatas.get(i).getNick_name() );

        // The placeholder shows while the avatar loads; DiskCacheStrategy.ALL caches both the
        // source and the transformed image.
        GlideApp.with(context).load(mDatas.get(i).getPic()).dontTransform()
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .placeholder(R.mipmap.tou_zhan)
                .into(viewHolder.image1);
        // The listener is rebuilt on every bind so that a recycled view captures the current
        // position i rather than the row it showed before.
        viewHolder.rl_yuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty token counts as logged in; the purchase flag then picks between the
                // two detail screens, both given the teacher id and avatar URL.
                if (!TextUtils.isEmpty(DataUtil.getToken(mContext))) {
                    if (DataUtil.getIs_buy(context)){
                        TeachersDetailsActivity.startAction(mContext, mDatas.get(i).getTeacher_id(),mDatas.get(i).getPic());
                    }else {
                        TeachersDetailssActivity.startAction(mContext, mDatas.get(i).getTeacher_id(),mDatas.get(i).getPic());
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        // Same routing as the booking area, so either part of the row leads to the same screen.
        viewHolder.ll_jiaoshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(DataUtil.getToken(mContext))) {
                if (DataUtil.getIs_buy(context)){
                    TeachersDetailsActivity.startAction(mContext, mDatas.get(i).getTeacher_id(),mDatas.get(i).getPic());
                }else {
                    TeachersDetailssActivity.startAction(mContext, mDatas.get(i).getTeacher_id(),mDatas.get(i).getPic());
                }  } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Caches the row's child views, so that findViewById runs once per inflated layout rather than
     * on every getView call.
     */
    class Holder {
        private LinearLayout  ll_jiaoshi;
        private RoundedImageView image1;
        private TextView  tv_num,nick_name;
        private RelativeLayout rl_yuyue;
        private RatingBar mRatingBar;
        void initView(View view) {
            ll_jiaoshi = (LinearLayout) view.findViewById(R.id.ll_jiaoshi);
            image1 = (RoundedImageView) view.findViewById(R.id.image1);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            nick_name = (TextView) view.findViewById(R.id.nick_name);
            rl_yuyue = (RelativeLayout) view.findViewById(R.id.rl_yuyue);
            mRatingBar = (RatingBar) view.findViewById(R.id.ratingbar);
        }
    }

}
