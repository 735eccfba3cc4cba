/*
 * Binds LoginActivity's phone and password inputs and three clickable views, btnLogin, zhuce and
 * wangji, into its fields. All three clicks go to one onViewClicked, which must tell them apart by
 * view id. The clicked views are kept so unbind can strip their listeners after nulling the five
 * fields, and a second unbind throws.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;

  private View zhuceView;

  private View wangjiView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the search root, so the layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The two EditTexts get a field only. findRequiredViewAsType finds and casts in one step and
    // throws on a missing or mistyped view.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    // A clickable view is looked up once, cast into its typed field, and also kept untyped here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // Debouncing drops a second click that comes before the first is handled, so a double tap on
    // any of these views reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.wangji, "field 'wangji' and method 'onViewClicked'");
    target.wangji = Utils.castView(view, R.id.wangji, "field 'wangji'", TextView.class);
    wangjiView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    target.edPhone = null;
    target.edPassword = null;
    target.btnLogin = null;
    target.zhuce = null;
    target.wangji = null;

    // Removing the listeners keeps clicks after unbind from calling into the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    zhuceView.setOnClickListener(null);
    zhuceView = null;
    wangjiView.setOnClickListener(null);
    wangjiView = null;
  }
}
