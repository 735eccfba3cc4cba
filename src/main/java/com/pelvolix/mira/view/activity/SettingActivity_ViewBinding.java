/*
 * Binds thirteen SettingActivity fields to views and forwards clicks on seven of them (rl_xiugai,
 * rl_huancun, rl_fankui, ll_jiancha, ll_about, ll_tuichu, back_img) to one onViewClicked. The
 * other six are looked up for display only; among them are the update_parent layout, its
 * update_text label and the update_bar ProgressBar. Each clickable view is stored in its own field
 * here, so that unbind, after nulling the activity's fields, can strip the listeners. A missing or
 * mistyped view aborts binding with an IllegalStateException naming the field.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private SettingActivity target;

  /**
   * Seven view fields follow, one per clickable view, each non-null from construction until
   * unbind.
   */
  private View rlXiugaiView;

  private View rlHuancunView;

  private View rlFankuiView;

  private View llJianchaView;

  private View llAboutView;

  private View llTuichuView;

  private View backImgView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding against the decor view works only once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each description string ends up in the exception message, naming both the field and
    // onViewClicked when the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_xiugai, "field 'rlXiugai' and method 'onViewClicked'");
    target.rlXiugai = Utils.castView(view, R.id.rl_xiugai, "field 'rlXiugai'", RelativeLayout.class);
    rlXiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huancun, "field 'rlHuancun' and method 'onViewClicked'");
    target.rlHuancun = Utils.castView(view, R.id.rl_huancun, "field 'rlHuancun'", RelativeLayout.class);
    rlHuancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fankui, "field 'rl_fankui' and method 'onViewClicked'");
    target.rl_fankui = Utils.castView(view, R.id.rl_fankui, "field 'rl_fankui'", RelativeLayout.class);
    rlFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiancha, "field 'll_jiancha' and method 'onViewClicked'");
    // ll_jiancha and ll_about are cast to RelativeLayout, so the layout must use that type, or a
    // subclass of it, at these ids.
    target.ll_jiancha = Utils.castView(view, R.id.ll_jiancha, "field 'll_jiancha'", RelativeLayout.class);
    llJianchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", RelativeLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sds sits between clickable views in the lookup order, but it gets no listener and no stored
    // view field.
    target.sds = Utils.findRequiredViewAsType(source, R.id.sds, "field 'sds'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tuichu, "field 'llTuichu' and method 'onViewClicked'");
    target.llTuichu = Utils.castView(view, R.id.ll_tuichu, "field 'llTuichu'", RelativeLayout.class);
    llTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    // All seven listeners call the same onViewClicked, passing p0, the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHuancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tvHuancun'", TextView.class);
    target.tvMixian = Utils.findRequiredViewAsType(source, R.id.tv_mixian, "field 'tvMixian'", TextView.class);
    // These three update views must all be present at bind time, whatever their visibility.
    target.updateParent = Utils.findRequiredViewAsType(source, R.id.update_parent, "field 'updateParent'", RelativeLayout.class);
    target.updateText = Utils.findRequiredViewAsType(source, R.id.update_text, "field 'updateText'", TextView.class);
    target.updateBar = Utils.findRequiredViewAsType(source, R.id.update_bar, "field 'updateBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlXiugai = null;
    target.rlHuancun = null;
    target.rl_fankui = null;
    target.ll_jiancha = null;
    target.llAbout = null;
    target.sds = null;
    target.llTuichu = null;
    target.backImg = null;
    target.tvHuancun = null;
    target.tvMixian = null;
    target.updateParent = null;
    target.updateText = null;
    target.updateBar = null;

    // Runs after the activity's fields are nulled. The views still exist, and each must drop its
    // listener, since the listener captures the activity.
    rlXiugaiView.setOnClickListener(null);
    rlXiugaiView = null;
    rlHuancunView.setOnClickListener(null);
    rlHuancunView = null;
    rlFankuiView.setOnClickListener(null);
    rlFankuiView = null;
    llJianchaView.setOnClickListener(null);
    llJianchaView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llTuichuView.setOnClickListener(null);
    llTuichuView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
