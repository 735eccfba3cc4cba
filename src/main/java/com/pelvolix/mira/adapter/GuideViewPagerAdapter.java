/*
 * Supplies the pages of a ViewPager from a list of image URIs, either given directly or built from
 * drawable ids through the resource helper. Each page inflates a layout and loads its image with
 * Glide. Only the last page shows a button, and a click on it goes to the registered listener. The
 * inflated view itself serves as the page key: instantiateItem adds it to the container and
 * destroyItem removes it again.
 */
package com.pelvolix.mira.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvolix.framework.di.glide.GlideApp;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 启动页引导ViewPager的适配器
 */

@SuppressWarnings("unused")
public class GuideViewPagerAdapter extends PagerAdapter {
    /**
     * Optional; when it is null, clicks on the last page's button do nothing.
     */
    private OnGuideViewPagerListener mOnGuideViewPagerListener;
    public void setOnGuideViewPagerListener(OnGuideViewPagerListener onGuideViewPagerListener) {
        mOnGuideViewPagerListener = onGuideViewPagerListener;
    }

    private Activity mActivity;
    private List<Uri> mImgUriList;
    private LayoutInflater mInflater;
    private ResourceHelper mResourceHelper;

    /**
     * 初始化
     *
     * @param activity 上下文
     */
    @Inject
    public GuideViewPagerAdapter(BaseActivity activity, ResourceHelper resourceHelper) {
        this.mActivity = activity;
        this.mResourceHelper = resourceHelper;
        this.mInflater = LayoutInflater.from(activity);

        // Starts as an empty list so getCount returns 0 until images are set.
        this.mImgUriList = Collections.emptyList();
    }

    /**
     * 设置图片
     *
     * @param imgUriList 图片Uri列表
     */
    public void setImgUriList(List<Uri> imgUriList) {
        // Null is rejected here so that instantiateItem can call get on the list without a null
        // check.
        if (imgUriList == null) {
            throw new IllegalArgumentException("列表不能设置为null");
        }
        this.mImgUriList = imgUriList;
        notifyDataSetChanged();
    }

    /**
     * 设置图片
     *
     * @param imgResList 图片资源id列表
     */
    public void setImgResList(@DrawableRes int[] imgResList) {
        // A null array yields a null list, which setImgUriList then rejects with
        // IllegalArgumentException.
        List<Uri> images = getDrawableUris(imgResList);
        setImgUriList(images);
    }

    @Override
    public int getCount() {
        return mImgUriList == null ? 0 : mImgUriList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the inflated view as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mInflater.inflate(R.layout.view_guide, container, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        Button btnAccess = view.findViewById(R.id.btnAccess);

        GlideApp.with(mActivity).load(mImgUriList.get(position))
                .dontTransform()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);

        // With 3 images, positions 0 and 1 hide the button, and position 2 (count - 1) keeps it
        // visible and wires the click. With a single image, position 0 is the last page.
        if (position < getCount() - 1) {  // 最后一张才显示 btnAccess
            btnAccess.setVisibility(View.GONE);
        } else {
            btnAccess.setOnClickListener(v -> {
                if (mOnGuideViewPagerListener != null) {
                    mOnGuideViewPagerListener.onAccessBtnClick();
                }
            });
        }

        // The view must be attached here, since destroyItem removes this same object from the
        // container.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private List<Uri> getDrawableUris(@DrawableRes int[] res) {
        List<Uri> uris;
        if (res == null) {
            uris = null;
        } else {
            uris = new ArrayList<>(res.length);
            // Inserting at index i keeps the URIs in the same order as the resource ids.
            for (int i = 0; i < res.length; i++) {
                Uri drawableUri = mResourceHelper.getDrawableUri(res[i]);
                uris.add(i, drawableUri);
            }
        }
        return uris;
    }

    public interface OnGuideViewPagerListener {
        void onAccessBtnClick();
    }

}
