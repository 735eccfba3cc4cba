/*
 * Connects SelectMaterialActivity's annotated fields and its onViewClicked method to views in its
 * layout, and releases them in unbind. The constructor finds each required view under the source
 * root and fails with a message naming the field if a view is missing or has the wrong type. Taps
 * on back_img and bt_yes go to onViewClicked through DebouncingOnClickListener. unbind nulls the
 * fields, detaches both listeners and refuses a second call.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class SelectMaterialActivity_ViewBinding implements Unbinder {
  private SelectMaterialActivity target;

  /**
   * Kept so unbind can detach the listener from back_img.
   */
  private View view2131755234;

  /**
   * Kept so unbind can detach the listener from bt_yes.
   */
  private View view2131755363;

  @UiThread
  public SelectMaterialActivity_ViewBinding(SelectMaterialActivity target) {
    // Without an explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMaterialActivity_ViewBinding(final SelectMaterialActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
    view2131755234 = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvPingjia = Utils.findRequiredViewAsType(source, R.id.rlv_pingjia, "field 'rlvPingjia'", RecyclerView.class);
    target.rl_tishi = Utils.findRequiredViewAsType(source, R.id.rl_tishi, "field 'rl_tishi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_yes, "field 'bt_yes' and method 'onViewClicked'");
    target.bt_yes = Utils.castView(view, R.id.bt_yes, "field 'bt_yes'", Button.class);
    view2131755363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMaterialActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.rlvPingjia = null;
    target.rl_tishi = null;
    target.bt_yes = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131755234.setOnClickListener(null);
    view2131755234 = null;
    view2131755363.setOnClickListener(null);
    view2131755363 = null;
  }
}
