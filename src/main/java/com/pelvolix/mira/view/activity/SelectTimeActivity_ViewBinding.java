/*
 * Binds SelectTimeActivity's back_img layout, whose clicks go to onViewClicked, and its two
 * RecyclerViews, shijian and time_time. unbind clears all three fields and the back listener, and
 * it works only once.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class SelectTimeActivity_ViewBinding implements Unbinder {
  private SelectTimeActivity target;

  private View backImgView;

  @UiThread
  public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
    // Uses the decor view as the search root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeActivity_ViewBinding(final SelectTimeActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException with this description if back_img is missing under the
    // source view.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists must be RecyclerViews. A different widget under either id fails the cast.
    target.shijian = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", RecyclerView.class);
    target.time_time = Utils.findRequiredViewAsType(source, R.id.time_time, "field 'time_time'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.shijian = null;
    target.time_time = null;

    // back_img is the only view with a listener, so it is the only view kept for clearing.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
