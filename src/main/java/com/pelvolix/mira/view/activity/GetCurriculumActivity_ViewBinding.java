/*
 * Binds GetCurriculumActivity's views from the layout. fanhui, tvMudi, tvShuipin, btnLogin and
 * tvPingtai become fields with click listeners, while tvZhiye and the four LinearLayouts become
 * plain fields. One more view, found by a numeric id literal, gets a listener but no field. Every
 * listener forwards to the same target.onViewClicked. unbind nulls the ten fields, removes the six
 * listeners and throws if it is run again.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class GetCurriculumActivity_ViewBinding implements Unbinder {
  private GetCurriculumActivity target;

  /**
   * There is one holder per clickable view, so unbind can detach each listener after the
   * activity's fields are nulled.
   */
  private View fanhuiView;

  private View tvMudiView;

  private View tvShuipinView;

  private View btnLoginView;

  private View tvPingtaiView;

  /**
   * The only holder whose view has no activity field, so it is the sole reference this binding
   * keeps to that view.
   */
  private View view2131755296;

  @UiThread
  public GetCurriculumActivity_ViewBinding(GetCurriculumActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or each
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCurriculumActivity_ViewBinding(final GetCurriculumActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", LinearLayout.class);
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvZhiye has no listener, unlike the other text views bound below.
    target.tvZhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
    target.llZhiye = Utils.findRequiredViewAsType(source, R.id.ll_zhiye, "field 'llZhiye'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mudi, "field 'tvMudi' and method 'onViewClicked'");
    target.tvMudi = Utils.castView(view, R.id.tv_mudi, "field 'tvMudi'", TextView.class);
    tvMudiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four LinearLayouts are plain fields with no listeners; only their text views, and
    // fanhui, receive clicks.
    target.llMudi = Utils.findRequiredViewAsType(source, R.id.ll_mudi, "field 'llMudi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shuipin, "field 'tvShuipin' and method 'onViewClicked'");
    target.tvShuipin = Utils.castView(view, R.id.tv_shuipin, "field 'tvShuipin'", TextView.class);
    tvShuipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShuipin = Utils.findRequiredViewAsType(source, R.id.ll_shuipin, "field 'llShuipin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    // btnLogin is cast to Button; a view of another type at that id makes castView throw
    // IllegalStateException.
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingtai, "field 'tvPingtai' and method 'onViewClicked'");
    target.tvPingtai = Utils.castView(view, R.id.tv_pingtai, "field 'tvPingtai'", TextView.class);
    tvPingtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPingtai = Utils.findRequiredViewAsType(source, R.id.ll_pingtai, "field 'llPingtai'", LinearLayout.class);
    // Looked up by a numeric literal rather than an R.id constant, and the description names only
    // the method because no field receives the view. A missing view still throws.
    view = Utils.findRequiredView(source, 2131755296, "method 'onViewClicked'");
    view2131755296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the named views, so what this click does depends on how onViewClicked
        // treats this view's id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCurriculumActivity target = this.target;
    // The first unbind nulls target, so a repeat call throws here instead of touching already
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanhui = null;
    target.tvZhiye = null;
    target.llZhiye = null;
    target.tvMudi = null;
    target.llMudi = null;
    target.tvShuipin = null;
    target.llShuipin = null;
    target.btnLogin = null;
    target.tvPingtai = null;
    target.llPingtai = null;

    // Detached through the saved holders in the order they were bound. The last holder is the only
    // way to reach its view, since no activity field holds it.
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    tvMudiView.setOnClickListener(null);
    tvMudiView = null;
    tvShuipinView.setOnClickListener(null);
    tvShuipinView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvPingtaiView.setOnClickListener(null);
    tvPingtaiView = null;
    view2131755296.setOnClickListener(null);
    view2131755296 = null;
  }
}
