/*
 * Binds StudEvaluationActivity's seven views. back_img and tv_quxiao forward clicks to
 * onViewClicked, while three rating bars, a TagFlowLayout and the ed_pinjia EditText are only
 * assigned. unbind nulls the seven fields, then removes both listeners, and throws if the bindings
 * are already cleared.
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

import com.hedgehog.ratingbar.RatingBar;
import com.pelvolix.mira.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StudEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs. unbind reads it to detect a repeated call.
   */
  private StudEvaluationActivity target;

  private View backImgView;

  private View tvQuxiaoView;

  @UiThread
  public StudEvaluationActivity_ViewBinding(StudEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudEvaluationActivity_ViewBinding(final StudEvaluationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast targets com.hedgehog.ratingbar.RatingBar, so a platform android.widget.RatingBar at
    // these ids would fail with an IllegalStateException.
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
    target.ratingbar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar2, "field 'ratingbar2'", RatingBar.class);
    target.ratingbar3 = Utils.findRequiredViewAsType(source, R.id.ratingbar3, "field 'ratingbar3'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onViewClicked'");
    // tv_quxiao is a TextView that takes clicks. Its view is stored so unbind can clear the
    // listener.
    target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    tvQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // TagFlowLayout comes from com.zhy.view.flowlayout, and the cast checks for that class.
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.ed_pinjia = Utils.findRequiredViewAsType(source, R.id.ed_pinjia, "field 'ed_pinjia'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.ratingbar1 = null;
    target.ratingbar2 = null;
    target.ratingbar3 = null;
    target.tvQuxiao = null;
    target.flowlayout = null;
    target.ed_pinjia = null;

    // Only the two clickable views need their listeners removed. The other five just lose the
    // activity's reference to them.
    backImgView.setOnClickListener(null);
    backImgView = null;
    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
  }
}
