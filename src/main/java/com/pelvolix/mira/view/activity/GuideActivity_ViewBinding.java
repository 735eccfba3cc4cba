/*
 * Binds GuideActivity's background image and two buttons into its fields, and sends clicks on
 * those buttons and on a third view, btn, to its onViewClicked. Each clicked view is held here so
 * unbind can remove its listener after nulling the fields. unbind is allowed only once.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View btRegisterView;

  private View btnLoginView;

  private View btnView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Searches the window's decor view, which works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with the quoted field name in the message, if image_bg is missing or is not an
    // ImageView.
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btRegister, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = Utils.castView(view, R.id.btRegister, "field 'btRegister'", Button.class);
    btRegisterView = view;
    // Debouncing drops a second click that arrives before the first is handled, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn only gets a click listener and has no field on the activity, so btnView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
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
    GuideActivity target = this.target;
    // Clearing target right after this check makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBg = null;
    target.btRegister = null;
    target.btnLogin = null;

    // Detaching the listeners stops later clicks from reaching an activity whose view fields are
    // already null.
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
