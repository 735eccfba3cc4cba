/*
 * Binds an UnusedFragment to its layout by finding the required ll_nodata LinearLayout and
 * assigning it to llNodata. unbind releases the field and the target once.
 */
package com.pelvolix.mira.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class UnusedFragment_ViewBinding implements Unbinder {
  private UnusedFragment target;

  @UiThread
  public UnusedFragment_ViewBinding(UnusedFragment target, View source) {
    this.target = target;

    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnusedFragment target = this.target;
    // A repeated unbind throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNodata = null;
  }
}
