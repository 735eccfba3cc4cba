/*
 * Binds CaseFragment's list, empty-state layout, pull-to-refresh scroll view, time label and the
 * rl_xuanze_time row, sending that row's clicks to onViewClicked. There is no single-argument
 * constructor, so the fragment must pass the root view it inflated. unbind clears the fields,
 * detaches the one listener and can run only once.
 */
package com.pelvolix.mira.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;
import com.pelvolix.mira.view.widget.ExpandListView;
import com.pelvolix.mira.view.widget.MyPullToRefreshScrollView;

public class CaseFragment_ViewBinding implements Unbinder {
  private CaseFragment target;

  /**
   * Kept only so unbind can detach the listener set on the row.
   */
  private View rlXuanzeTimeView;

  @UiThread
  public CaseFragment_ViewBinding(final CaseFragment target, View source) {
    this.target = target;

    View view;
    target.newListView = Utils.findRequiredViewAsType(source, R.id.newListView, "field 'newListView'", ExpandListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", MyPullToRefreshScrollView.class);
    // Found as a plain View first, so one reference serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_xuanze_time, "field 'rlXuanzeTime' and method 'onViewClicked'");
    target.rlXuanzeTime = Utils.castView(view, R.id.rl_xuanze_time, "field 'rlXuanzeTime'", RelativeLayout.class);
    rlXuanzeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newListView = null;
    target.noDataView = null;
    target.pullToRefreshScrollView = null;
    target.rlXuanzeTime = null;
    target.time = null;

    // Detaching the listener stops the row from calling into a fragment whose fields are already
    // null.
    rlXuanzeTimeView.setOnClickListener(null);
    rlXuanzeTimeView = null;
  }
}
