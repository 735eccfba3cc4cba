/*
 * Binds MyClassTimeActivity's back_img, two TextViews, pull-to-refresh scroll view, list and empty
 * view into its fields. Only back_img gets a click listener, which forwards to onViewClicked.
 * unbind nulls all six fields and detaches that one listener, and it may run once.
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

public class MyClassTimeActivity_ViewBinding implements Unbinder {
  private MyClassTimeActivity target;

  private View backImgView;

  @UiThread
  public MyClassTimeActivity_ViewBinding(MyClassTimeActivity target) {
    // Uses the decor view as the root, so this must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassTimeActivity_ViewBinding(final MyClassTimeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if back_img is missing, and castView throws if it is not
    // a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
    backImgView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five views get fields only. Each lookup throws if its view is absent or of
    // another type, including the two custom widget classes.
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'tvClassNum'", TextView.class);
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", MyPullToRefreshScrollView.class);
    target.newListView = Utils.findRequiredViewAsType(source, R.id.newListView, "field 'newListView'", ExpandListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassTimeActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.tvProdName = null;
    target.tvClassNum = null;
    target.pullToRefreshScrollView = null;
    target.newListView = null;
    target.noDataView = null;

    // Detaching the back listener keeps a late click from reaching an activity whose fields are
    // null.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
