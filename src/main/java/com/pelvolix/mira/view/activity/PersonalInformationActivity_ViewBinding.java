/*
 * Binds twelve PersonalInformationActivity fields to views in its layout. Clicks from six of them
 * (back_img, image, rl_qq, rl_xingbie, rl_shengri, rl_name) all go to a single onViewClicked,
 * which receives the clicked view. Each clickable view is also kept in a field of this class, so
 * unbind can later detach its listener. The text views are only assigned to the activity. Lookups
 * run in the order written and stop at the first missing or mistyped view with an
 * IllegalStateException.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvolix.mira.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as a sign that it was already
   * called.
   */
  private PersonalInformationActivity target;

  /**
   * This and the next five fields each hold one clickable view whose listener unbind must clear.
   */
  private View backImgView;

  private View imageView;

  private View rlQqView;

  private View rlXingbieView;

  private View rlShengriView;

  private View rlNameView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // The convenience form for an activity: it binds against the whole window, so it works only
    // after the layout has been inflated into it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is what the exception message names if the back_img id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    // castView requires a RoundedImageView here. Any other widget type at R.id.image fails with an
    // IllegalStateException.
    target.image = Utils.castView(view, R.id.image, "field 'image'", RoundedImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // call and attaches no listener.
    target.edCeping = Utils.findRequiredViewAsType(source, R.id.ed_ceping, "field 'edCeping'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xingbie, "field 'rlXingbie' and method 'onViewClicked'");
    target.rlXingbie = Utils.castView(view, R.id.rl_xingbie, "field 'rlXingbie'", RelativeLayout.class);
    rlXingbieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shengri, "field 'rlShengri' and method 'onViewClicked'");
    target.rlShengri = Utils.castView(view, R.id.rl_shengri, "field 'rlShengri'", RelativeLayout.class);
    rlShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edXingbie = Utils.findRequiredViewAsType(source, R.id.ed_xingbie, "field 'edXingbie'", TextView.class);
    target.edDay = Utils.findRequiredViewAsType(source, R.id.ed_day, "field 'edDay'", TextView.class);
    // rl_name is bound last, after the text views. The order only changes which missing view gets
    // reported first.
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rl_name' and method 'onViewClicked'");
    target.rl_name = Utils.castView(view, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    rlNameView = view;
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
    // Copies the field to a local before clearing it, so the lines below can still reach the
    // activity.
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.image = null;
    target.edCeping = null;
    target.rlQq = null;
    target.rlXingbie = null;
    target.rlShengri = null;
    target.tvQq = null;
    target.tv_name = null;
    target.tvPhone = null;
    target.edXingbie = null;
    target.edDay = null;
    target.rl_name = null;

    // Afterwards none of the six views references a listener that captures the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;
    rlXingbieView.setOnClickListener(null);
    rlXingbieView = null;
    rlShengriView.setOnClickListener(null);
    rlShengriView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
  }
}
