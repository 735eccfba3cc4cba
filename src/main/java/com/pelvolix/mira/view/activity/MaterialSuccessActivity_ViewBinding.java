/*
 * Binds MaterialSuccessActivity's tv_quxiao text, its back_img container and its recyclerView into
 * its fields. Clicks on the first two go to onViewClicked. The two clicked views are held so
 * unbind can remove their listeners after the fields are nulled, and unbind may run once.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class MaterialSuccessActivity_ViewBinding implements Unbinder {
  private MaterialSuccessActivity target;

  private View tvQuxiaoView;

  private View backImgView;

  @UiThread
  public MaterialSuccessActivity_ViewBinding(MaterialSuccessActivity target) {
    // Searches from the window's decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialSuccessActivity_ViewBinding(final MaterialSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if tv_quxiao is missing; castView throws if the view is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tv_quxiao' and method 'onViewClicked'");
    target.tv_quxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
    tvQuxiaoView = view;
    // Debouncing ignores a repeat click that arrives before the first is handled, and both views
    // share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView gets a field only, so nothing for it is kept here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialSuccessActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_quxiao = null;
    target.back_img = null;
    target.recyclerView = null;

    // Detaching listeners stops clicks from reaching the activity after its fields are cleared.
    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
