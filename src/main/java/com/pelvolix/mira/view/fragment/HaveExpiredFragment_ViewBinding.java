/*
 * Binds the fragment's "ll_nodata" view into its llNodata field when created, and unbind() clears
 * that field and drops the fragment reference.
 */
package com.pelvolix.mira.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class HaveExpiredFragment_ViewBinding implements Unbinder {
  private HaveExpiredFragment target;

  @UiThread
  public HaveExpiredFragment_ViewBinding(HaveExpiredFragment target, View source) {
    this.target = target;

    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveExpiredFragment target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNodata = null;
  }
}
