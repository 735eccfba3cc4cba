/*
 * Binds DiscountsActivity's back_img and viewPager from the layout and attaches a debouncing click
 * listener on back_img that calls onViewClicked. unbind clears both fields and the listener, and a
 * second unbind throws IllegalStateException.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class DiscountsActivity_ViewBinding implements Unbinder {
  private DiscountsActivity target;

  /**
   * Kept so the listener can be removed in unbind after target.back_img has been nulled.
   */
  private View backImgView;

  @UiThread
  public DiscountsActivity_ViewBinding(DiscountsActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountsActivity_ViewBinding(final DiscountsActivity target, View source) {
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
    // No listener is attached; viewPager is only stored, and a missing or wrongly typed view
    // throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountsActivity target = this.target;
    // A cleared target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.viewPager = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
