/*
 * Finds X5WebViewActivity's back_text layout and rl_x5 layout in the view tree and stores them in
 * the activity's fields, with no click handling. unbind sets both fields to null and throws if it
 * is called twice.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class X5WebViewActivity_ViewBinding implements Unbinder {
  private X5WebViewActivity target;

  @UiThread
  public X5WebViewActivity_ViewBinding(X5WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public X5WebViewActivity_ViewBinding(X5WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type.
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", LinearLayout.class);
    target.rl_x5 = Utils.findRequiredViewAsType(source, R.id.rl_x5, "field 'rl_x5'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    X5WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backText = null;
    target.rl_x5 = null;
  }
}
