/*
 * Binds ModifyPasswordActivity's fanhui container, three EditTexts and btnLogin into its fields,
 * and routes clicks on fanhui and btnLogin to onViewClicked. The two clicked views are kept so
 * unbind can clear their listeners after nulling the five fields. unbind throws if it is called
 * again.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View fanhuiView;

  private View btnLoginView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // The decor view is the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if fanhui is missing, and castView
    // throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", LinearLayout.class);
    fanhuiView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three EditTexts are only stored; each throws on a missing or mistyped view.
    target.tvJiumi = Utils.findRequiredViewAsType(source, R.id.tv_jiumi, "field 'tvJiumi'", EditText.class);
    target.tvXinmi = Utils.findRequiredViewAsType(source, R.id.tv_xinmi, "field 'tvXinmi'", EditText.class);
    target.tvQuerne = Utils.findRequiredViewAsType(source, R.id.tv_querne, "field 'tvQuerne'", EditText.class);
    // btnLogin is bound by the same id as in other screens; what matters is only that this layout
    // contains it.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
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
    ModifyPasswordActivity target = this.target;
    // Nulling target right after this check turns any repeat unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanhui = null;
    target.tvJiumi = null;
    target.tvXinmi = null;
    target.tvQuerne = null;
    target.btnLogin = null;

    // The listeners are removed so no click reaches the activity after unbind.
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
