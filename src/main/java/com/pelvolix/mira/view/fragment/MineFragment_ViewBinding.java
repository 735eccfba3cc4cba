/*
 * Binds MineFragment's ll_message layout and tv_hongdian view from the fragment's root. No clicks
 * are wired, and unbind clears both fields once.
 */
package com.pelvolix.mira.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.tv_hongdian = Utils.findRequiredView(source, R.id.tv_hongdian, "field 'tv_hongdian'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_message = null;
    target.tv_hongdian = null;
  }
}
