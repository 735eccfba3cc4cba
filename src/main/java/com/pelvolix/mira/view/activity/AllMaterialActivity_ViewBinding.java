/*
 * Connects an AllMaterialActivity's view fields to views found under a root view and sends clicks
 * on the back button to its onViewClicked method; unbind later clears all of these links. The
 * one-argument constructor uses the activity window's decor view as that root. Each lookup is
 * required, so a missing id or a view of the wrong class fails while the binding is being built.
 * Bindings can be cleared only once, because a second unbind call throws.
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

public class AllMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings have already been cleared.
   */
  private AllMaterialActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the target reference has
   * been dropped.
   */
  private View backImgView;

  @UiThread
  public AllMaterialActivity_ViewBinding(AllMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllMaterialActivity_ViewBinding(final AllMaterialActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a lookup failure
    // reports what needed this view.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
    backImgView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_xian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tv_xian'", TextView.class);
    target.tv_titles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_titles'", TextView.class);
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", MyPullToRefreshScrollView.class);
    target.newListView = Utils.findRequiredViewAsType(source, R.id.newListView, "field 'newListView'", ExpandListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMaterialActivity target = this.target;
    // A second call finds target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.tv_time = null;
    target.tv_xian = null;
    target.tv_titles = null;
    target.pullToRefreshScrollView = null;
    target.newListView = null;
    target.noDataView = null;

    // Removing the listener breaks the view's hold on the anonymous listener, which captures the
    // target activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
