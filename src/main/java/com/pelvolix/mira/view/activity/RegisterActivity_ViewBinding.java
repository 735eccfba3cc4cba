/*
 * Binds eight RegisterActivity fields. Three are EditText inputs (yanzhengma, phone, mima), one is
 * the tv_title text, and four are clickable views (eml, back_img, zhuce, tv_dianji) whose clicks
 * all go to onViewClicked. Each clickable view is stored in a matching field, so unbind can remove
 * its listener after clearing the activity's fields. A missing or wrongly typed view stops binding
 * with an IllegalStateException.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between the constructor and unbind, and is null afterwards.
   */
  private RegisterActivity target;

  private View emlView;

  private View backImgView;

  private View zhuceView;

  private View tvDianjiView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Bound before eml, so a layout that lacks both ids reports yanzhengma.
    target.yanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eml, "field 'eml' and method 'onViewClicked'");
    // eml must be a TextView or a subclass of it. It is both stored on the activity and given a
    // click listener.
    target.eml = Utils.castView(view, R.id.eml, "field 'eml'", TextView.class);
    emlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
    // zhuce shares the single onViewClicked handler with the other three clickable views and
    // passes itself as the argument.
    target.zhuce = Utils.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    zhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.mima = Utils.findRequiredViewAsType(source, R.id.mima, "field 'mima'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dianji, "field 'tv_dianji' and method 'onViewClicked'");
    target.tv_dianji = Utils.castView(view, R.id.tv_dianji, "field 'tv_dianji'", TextView.class);
    tvDianjiView = view;
    // Like the others, this listener captures the final target parameter. That keeps the activity
    // reachable from tv_dianji until unbind clears the listener.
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yanzhengma = null;
    target.eml = null;
    target.tv_title = null;
    target.back_img = null;
    target.zhuce = null;
    target.phone = null;
    target.mima = null;
    target.tv_dianji = null;

    // These four view fields are non-null here, because a constructor that returned has set every
    // one of them.
    emlView.setOnClickListener(null);
    emlView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    zhuceView.setOnClickListener(null);
    zhuceView = null;
    tvDianjiView.setOnClickListener(null);
    tvDianjiView = null;
  }
}
