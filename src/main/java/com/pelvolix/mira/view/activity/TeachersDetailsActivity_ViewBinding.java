/*
 * Connects a TeachersDetailsActivity to its views. The constructor finds each view by id under a
 * root view, casts it to the field's declared type and assigns it to the target. For six of those
 * views it also installs a click listener that forwards to target.onViewClicked. Those six views
 * are kept in this object's own fields so that unbind can later detach their listeners.
 * Construction must happen on the UI thread once the layout exists, and unbind can succeed only
 * once, after which every bound field on the target is null.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvolix.mira.R;
import com.pelvolix.mira.view.widget.XCFlowLayout;

public class TeachersDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value here is what marks the bindings as cleared.
     */
    private TeachersDetailsActivity target;

    /**
     * Views that got a click listener, in bind order: viewSource is back_img, then viewSource1 to
     * viewSource5 are llZhankai, llShouqi, ll_queren, play and tv_yuyue.
     */
    private View viewSource;
    private View viewSource1;
    private View viewSource2;
    private View viewSource3;
    private View viewSource4;
    private View viewSource5;

    @UiThread
    public TeachersDetailsActivity_ViewBinding(TeachersDetailsActivity target) {
        // Searches the window's decor view, so the activity's content view has to be set first or
        // each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeachersDetailsActivity_ViewBinding(final TeachersDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent under source, and castView throws when the found view is not a LinearLayout; the
        // same checks apply to every lookup below.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
        viewSource = view;
        // All six listeners call the same target method, which must tell the views apart by the
        // clicked view's id. The debouncing base ignores further clicks until a runnable it posts
        // to the view re-enables them, so clicks delivered before that runnable runs produce a
        // single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.tvShanchang = Utils.findRequiredViewAsType(source, R.id.tv_shanchang, "field 'tvShanchang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zhankai, "field 'llZhankai' and method 'onViewClicked'");
        target.llZhankai = Utils.castView(view, R.id.ll_zhankai, "field 'llZhankai'", LinearLayout.class);
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvJianjieBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_biaoti, "field 'tvJianjieBiaoti'", TextView.class);
        target.tvPingyuBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_pingyu_biaoti, "field 'tvPingyuBiaoti'", TextView.class);
        target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
        target.tvPingyu = Utils.findRequiredViewAsType(source, R.id.tv_pingyu, "field 'tvPingyu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shouqi, "field 'llShouqi' and method 'onViewClicked'");
        target.llShouqi = Utils.castView(view, R.id.ll_shouqi, "field 'llShouqi'", LinearLayout.class);
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_queren, "field 'll_queren' and method 'onViewClicked'");
        target.ll_queren = Utils.castView(view, R.id.ll_queren, "field 'll_queren'", LinearLayout.class);
        viewSource3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.image11 = Utils.findRequiredViewAsType(source, R.id.image11, "field 'image11'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", RatingBar.class);
        view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
        target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
        viewSource4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_pinyu_num = Utils.findRequiredViewAsType(source, R.id.tv_pinyu_num, "field 'tv_pinyu_num'", TextView.class);
        target.tv_keci = Utils.findRequiredViewAsType(source, R.id.tv_keci, "field 'tv_keci'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_yuyue, "field 'tv_yuyue' and method 'onViewClicked'");
        target.tv_yuyue = Utils.castView(view, R.id.tv_yuyue, "field 'tv_yuyue'", TextView.class);
        viewSource5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", XCFlowLayout.class);
        target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
        // If any lookup above throws, the fields assigned before it stay set on the target.
        target.llBai = Utils.findRequiredViewAsType(source, R.id.ll_bai, "field 'llBai'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeachersDetailsActivity target = this.target;
        // A second unbind lands here and throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views that belong to a torn-down
        // layout.
        target.back_img = null;
        target.tvShanchang = null;
        target.llZhankai = null;
        target.tvJianjieBiaoti = null;
        target.tvPingyuBiaoti = null;
        target.tv_jianjie = null;
        target.tvPingyu = null;
        target.llShouqi = null;
        target.ll_queren = null;
        target.image11 = null;
        target.tvName = null;
        target.mRatingBar = null;
        target.play = null;
        target.tv_pinyu_num = null;
        target.tv_keci = null;
        target.tv_yuyue = null;
        target.tv_num = null;
        target.flowlayout = null;
        target.rlPlay = null;
        target.llBai = null;

        // Each anonymous listener captures the target, so clearing the listeners stops the views
        // from holding the activity; the listener fields are then nulled too.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
        viewSource4.setOnClickListener(null);
        viewSource4 = null;
        viewSource5.setOnClickListener(null);
        viewSource5 = null;
    }
}
