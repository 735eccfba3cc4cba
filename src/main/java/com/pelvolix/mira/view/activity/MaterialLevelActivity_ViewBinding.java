/*
 * Binds MaterialLevelActivity's six fields to views found by id under a root view, and sends
 * clicks on the back container to onViewClicked. A missing or wrongly typed view fails in the
 * constructor. unbind clears the fields and the back listener, and may run only once.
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
import com.pelvolix.mira.view.widget.ExpandListView;
import com.pelvolix.mira.view.widget.MyPullToRefreshScrollView;

public class MaterialLevelActivity_ViewBinding implements Unbinder {
  private MaterialLevelActivity target;

  /**
   * Kept here so unbind can still remove its listener after target.back_img is nulled.
   */
  private View backImgView;

  @UiThread
  public MaterialLevelActivity_ViewBinding(MaterialLevelActivity target) {
    // A decor-view root needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialLevelActivity_ViewBinding(final MaterialLevelActivity target, View source) {
    this.target = target;

    View view;
    // The only view given a listener; it is both a bound field and the click source.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_titles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_titles'", TextView.class);
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", MyPullToRefreshScrollView.class);
    target.newListView = Utils.findRequiredViewAsType(source, R.id.newListView, "field 'newListView'", ExpandListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialLevelActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.tv_time = null;
    target.tv_titles = null;
    target.pullToRefreshScrollView = null;
    target.newListView = null;
    target.noDataView = null;

    // Dropping the listener releases the activity reference captured by the anonymous class.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
