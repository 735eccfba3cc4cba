/*
 * Connects ClassSetmealActivity's back_img, recyclerView and noDataView fields to the layout and
 * routes back_img clicks to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener, and throws if it runs a second time.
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

public class ClassSetmealActivity_ViewBinding implements Unbinder {
  private ClassSetmealActivity target;

  private View backImgView;

  @UiThread
  public ClassSetmealActivity_ViewBinding(ClassSetmealActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassSetmealActivity_ViewBinding(final ClassSetmealActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
    // Kept separately so unbind can still reach this view and remove its listener after the
    // activity's field has been nulled.
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a listener. A missing view, or one of another type, throws
    // IllegalStateException naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSetmealActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.recyclerView = null;
    target.noDataView = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
