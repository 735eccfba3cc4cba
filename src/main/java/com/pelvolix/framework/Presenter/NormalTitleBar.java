/*
 * Compound title bar: a RelativeLayout that inflates the bar_normal layout into itself and keeps
 * references to its back text, title, right image, right text, special right text and two
 * container layouts. Callers drive everything through setters that change the text, images,
 * colours, click listeners and visibility of those children. Nothing is stored beyond the view
 * references and the Context. Hidden views use GONE, so they drop out of the layout and their
 * neighbours take the freed space. Several setters also force their view visible, so call order
 * matters when a caller hides a view and later sets its content.
 */
package com.pelvolix.framework.Presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvolix.framework.R;

/**
 * 普通标题栏
 */

public class NormalTitleBar extends RelativeLayout {

    /**
     * Kept for setHeaderHeight, which needs it to read the status bar height.
     */
    private Context context;

    /**
     * 页面标题
     */
    private TextView tvTitle;

    /**
     * 返回按钮
     */
    private TextView ivBack;

    /**
     * 标题栏右边图标
     */
    private ImageView ivRight;

    /**
     * 标题栏右边文本
     */
    private TextView tvRight;

    /**
     * 标题栏右边特殊文本
     */
    private TextView tvSpecialRight;

    /**
     * 标题栏
     */
    private LinearLayout rlCommonTitle;

    private LinearLayout titleParent;


    /**
     * Delegates with null attributes, so no XML attributes apply when the bar is created in code.
     */
    public NormalTitleBar(Context context) {
        this(context, null);
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflates with this as the parent, so the layout's views become children of the bar. The
        // lookups below rely on the layout holding each id with the cast view type; otherwise a
        // cast fails or a field stays null.
        View.inflate(context, R.layout.bar_normal, this);

        ivBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvSpecialRight = (TextView) findViewById(R.id.tv_special_right);
        ivRight = (ImageView) findViewById(R.id.image_right);
        rlCommonTitle = (LinearLayout) findViewById(R.id.common_title);
        titleParent = (LinearLayout) findViewById(R.id.title_parent);
    }

    /**
     * Sets common_title's top padding to the status bar height, so a height of 24 px gives a top
     * padding of 24. Left, right and bottom padding become 0, replacing any set in the layout.
     * Repeated calls give the same result.
     */
    public void setHeaderHeight() {
        rlCommonTitle.setPadding(0, DisplayUtil.getStatusBarHeight(context),0,0);
        rlCommonTitle.requestLayout();
    }


    /**
     * 控制标题栏返回键是否隐藏
     *
     * @param visible true显示 false隐藏
     */
    public void setBackVisibility(boolean visible) {
        if (visible) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
    }

   /**
    * Same effect as setBackVisibility.
    */
   public void setTvLeftVisiable(boolean visiable){
       if (visiable) {
           ivBack.setVisibility(View.VISIBLE);
       } else {
           ivBack.setVisibility(View.GONE);
       }
   }

    /**
     * Sets the back view's text, the same effect as setLeftTitle.
     */
    public void setTvLeft(String tvLeftText){
        ivBack.setText(tvLeftText);
    }


    /**
     * 控制标题是否隐藏
     *
     * @param visible true显示 false隐藏
     */
    public void setTitleVisibility(boolean visible) {
        if (visible) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题名
     *
     * @param string 标题名
     */
    public void setTitleText(String string) {
        tvTitle.setText(string);
    }

    /**
     * Hides or shows the whole title_parent container, not just the title text.
     */
    public void showTitleView(boolean isShow) {
        titleParent.setVisibility(isShow?VISIBLE:GONE);
    }

    /**
     * 设置标题栏名
     *
     * @param res 标题名res
     */
    public void setTitleText(int res) {
        tvTitle.setText(res);
    }

    /**
     * 设置标题栏文字颜色
     */
    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }


    /**
     * 控制右边图标是否隐藏
     *
     * @param visible true显示, false隐藏
     */
    public void setRightImagVisibility(boolean visible) {
        ivRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * (显示右边图标控件, 再设置右边图标的图片资源id)
     *
     * @param id 右边图标的图片资源id
     */
    public void setRightImagSrc(int id) {
        // Forces the image visible first, which undoes an earlier setRightImagVisibility(false).
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(id);
    }

    /**
     * Returns the right ImageView typed as View; callers must cast it to use image methods.
     */
    public View getRightImage(){
        return ivRight;
    }

    /**
     * 设置左边按钮图标
     */
    public void setLeftImagSrc(int id) {
        Drawable iconPass = getResources().getDrawable(id);
        // 使用图片自身大小作为边界，否则不显示
        ivBack.setCompoundDrawablesWithIntrinsicBounds(iconPass, null, null, null);
    }

    /**
     * 设置左边按钮文字
     */
    public void setLeftTitle(String str) {
        ivBack.setText(str);
    }

    /**
     * 控制右边文本是否隐藏
     *
     * @param visible true显示, false隐藏
     */
    public void setRightTitleVisibility(boolean visible) {
        tvRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题栏右边文本 (默认显示右边文本)
     *
     * @param text 右边文本文字
     */
    public void setRightTitle(String text) {
        tvRight.setText(text);
        setRightTitleVisibility(true);
    }

    /**
     * 设置标题栏右边特殊文本 (默认显示右边文本)
     *
     * @param text 右边特殊文本文字
     */
    public void setSpecialRightTitle(String text) {
        tvSpecialRight.setText(text);
        tvSpecialRight.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题栏右边特殊文本可点击
     *
     * @param isClick 右边特殊文本是否可点击
     */
    public void setSpecialRightTitleClick(boolean isClick) {
        // Also forces the special text visible, even when isClick is false.
        tvSpecialRight.setClickable(isClick);
        tvSpecialRight.setVisibility(View.VISIBLE);
    }

    /**
     * 显示右边特殊文本
     *
     * @param isShow 右边特殊文本是否显示
     */
    public void showSpecialRightTitle(boolean isShow) {
        tvSpecialRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置返回按钮的监听事件
     */
    public void setOnBackListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    public void setOnRightImagListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }


    /**
     * Shows the image, attaches the listener and sets the image in one call.
     */
    public void setOnRightImagListener(int resId, OnClickListener listener) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(listener);
        ivRight.setImageResource(resId);
    }

    /**
     * 设置右边按钮文字的监听事件
     */
    public void setOnRightTextListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    /**
     * 设置特殊右边按钮文字的监听事件
     */
    public void setOnSpecialRightTextListener(OnClickListener listener) {
        tvSpecialRight.setOnClickListener(listener);
    }

    /**
     * Applies to common_title; getBackGroundDrawable reads back the background of that same view.
     */
    public void setBackGroundColor(int color){
        rlCommonTitle.setBackgroundColor(color);
    }

    public Drawable getBackGroundDrawable(){
        return rlCommonTitle.getBackground();
    }
}
