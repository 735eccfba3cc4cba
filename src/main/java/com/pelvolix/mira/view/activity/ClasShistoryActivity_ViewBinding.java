/*
 * Links a ClasShistoryActivity's back button, scroll view, list and no-data view to views found
 * under a root view, which is the window's decor view when no root is given. Clicks on the back
 * button go to onViewClicked, which finishes the activity. Each lookup is required, so a missing
 * id or a view of the wrong class fails while the binding is built. unbind nulls the fields and
 * the listener and may run only once.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;
import com.pelvolix.mira.view.widget.ExpandListView;
import com.pelvolix.mira.view.widget.MyPullToRefreshScrollView;

public class ClasShistoryActivity_ViewBinding implements Unbinder {
  private ClasShistoryActivity target;

  /**
   * Kept so unbind can detach the listener after target is cleared.
   */
  private View backImgView;

  @UiThread
  public ClasShistoryActivity_ViewBinding(ClasShistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClasShistoryActivity_ViewBinding(final ClasShistoryActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method for any lookup error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", MyPullToRefreshScrollView.class);
    target.newListView = Utils.findRequiredViewAsType(source, R.id.newListView, "field 'newListView'", ExpandListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClasShistoryActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.pullToRefreshScrollView = null;
    target.newListView = null;
    target.noDataView = null;

    // Detaching the listener drops the view's hold on the target activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
