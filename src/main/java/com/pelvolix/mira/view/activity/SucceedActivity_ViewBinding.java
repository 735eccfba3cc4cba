/*
 * Ties SucceedActivity's back_img layout and zhuce text view to its fields and sends clicks on
 * both to the activity's single onViewClicked, which tells them apart by the view it receives. The
 * binding keeps its own references to the two clicked views so unbind can detach their listeners
 * after clearing the activity's fields, and unbind may run only once.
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

public class SucceedActivity_ViewBinding implements Unbinder {
  private SucceedActivity target;

  /**
   * Held only so unbind can remove the click listener, since the activity's own field is cleared
   * separately.
   */
  private View backImgView;

  private View zhuceView;

  @UiThread
  public SucceedActivity_ViewBinding(SucceedActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SucceedActivity_ViewBinding(final SucceedActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id, and the text names the member in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onViewClicked'");
    target.zhuce = Utils.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    zhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SucceedActivity target = this.target;
    // A second unbind fails here because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.zhuce = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    zhuceView.setOnClickListener(null);
    zhuceView = null;
  }
}
