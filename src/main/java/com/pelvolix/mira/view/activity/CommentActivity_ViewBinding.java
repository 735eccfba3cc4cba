/*
 * Binds CommentActivity's back button, pull-to-refresh scroll view, list and no-data view from the
 * layout, sending back_img clicks through a debouncing listener to onViewClicked. A lookup throws
 * IllegalStateException when a view is missing or of another type. unbind nulls the fields and
 * removes the listener, and it can succeed only once.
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

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind, which makes any later call throw.
   */
  private CommentActivity target;

  private View backImgView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // The decor view must already hold the inflated layout, so this constructor has to run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These casts name the app's own MyPullToRefreshScrollView and ExpandListView classes, so the
    // views at these ids must be of those types or the lookup throws.
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", MyPullToRefreshScrollView.class);
    target.newListView = Utils.findRequiredViewAsType(source, R.id.newListView, "field 'newListView'", ExpandListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.pullToRefreshScrollView = null;
    target.newListView = null;
    target.noDataView = null;

    // The listener is removed through the kept view, because target.back_img was nulled just
    // above.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
