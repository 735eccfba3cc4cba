/*
 * Binds the views of a LecturerApplication activity. It looks up each id under a source view,
 * casts the view and stores it in the activity's field. Three of these views (fanhui, tvXiaohai,
 * tvChengren) are wired to the activity's single onViewClicked method. The one-argument
 * constructor searches the window's decor view, so the layout must already be set. unbind clears
 * the fields and detaches the listeners, and it may run only once per binding.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class LecturerApplication_ViewBinding implements Unbinder {
    private LecturerApplication target;

    /**
     * These three fields hold the three clickable views so that unbind can later remove the
     * listeners from those same views.
     */
    private View view2131755256;
    private View view2131755302;
    private View view2131755304;

    @UiThread
    public LecturerApplication_ViewBinding(LecturerApplication target) {
        // The decor view holds the whole window, so ids anywhere in the activity's layout can be
        // found; call this only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
     * string names the field and method in that error.
     */
    @UiThread
    public LecturerApplication_ViewBinding(final LecturerApplication target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
        target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", LinearLayout.class);
        view2131755256 = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiaohai, "field 'tvXiaohai' and method 'onViewClicked'");
        target.tvXiaohai = Utils.castView(view, R.id.tv_xiaohai, "field 'tvXiaohai'", TextView.class);
        view2131755302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // xiangguan, tvXiaohaiXuan and tvChengrenXuan get no listener, so unbind only nulls them.
        target.xiangguan = Utils.findRequiredViewAsType(source, R.id.xiangguan, "field 'xiangguan'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_chengren, "field 'tvChengren' and method 'onViewClicked'");
        target.tvChengren = Utils.castView(view, R.id.tv_chengren, "field 'tvChengren'", TextView.class);
        view2131755304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvXiaohaiXuan = Utils.findRequiredViewAsType(source, R.id.tv_xiaohai_xuan, "field 'tvXiaohaiXuan'", TextView.class);
        target.tvChengrenXuan = Utils.findRequiredViewAsType(source, R.id.tv_chengren_xuan, "field 'tvChengrenXuan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LecturerApplication target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on already cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else so that any later call trips the check above.
        this.target = null;

        target.fanhui = null;
        target.tvXiaohai = null;
        target.xiangguan = null;
        target.tvChengren = null;
        target.tvXiaohaiXuan = null;
        target.tvChengrenXuan = null;

        // Removing the listeners drops the anonymous classes, and with them their hold on the
        // activity.
        view2131755256.setOnClickListener(null);
        view2131755256 = null;
        view2131755302.setOnClickListener(null);
        view2131755302 = null;
        view2131755304.setOnClickListener(null);
        view2131755304 = null;
    }
}
