/*
 * Binds the views of a teacher details screen into fields of the TeachersDetailssActivity target
 * and routes clicks on five of them to its onViewClicked method. The two-argument constructor
 * looks up each view under the source by id, casts it and stores it in the target. The five
 * clickable views are also kept in the view fields here so that unbind can later detach their
 * listeners. Binding must run on the UI thread after the layout is set, and unbind undoes it once;
 * a second call throws.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvolix.mira.R;
import com.pelvolix.mira.view.widget.XCFlowLayout;

public class TeachersDetailssActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private TeachersDetailssActivity target;

  /**
   * Clickable views are kept only so unbind can clear their click listeners; all of them are null
   * after unbind.
   */
  private View view2131755234;

  private View view2131755678;

  private View view2131755682;

  private View view2131755676;

  private View view2131755709;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public TeachersDetailssActivity_ViewBinding(TeachersDetailssActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachersDetailssActivity_ViewBinding(final TeachersDetailssActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing under the source, so a layout without one of these ids fails at binding time instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
    view2131755234 = view;
    // The debouncing listener drops clicks that arrive right after one it has handled, so a double
    // tap reaches onViewClicked once. All five clickable views share that one handler, which must
    // tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together; a view of another class throws
    // instead of being stored.
    target.tvShanchang = Utils.findRequiredViewAsType(source, R.id.tv_shanchang, "field 'tvShanchang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhankai, "field 'llZhankai' and method 'onViewClicked'");
    target.llZhankai = Utils.castView(view, R.id.ll_zhankai, "field 'llZhankai'", LinearLayout.class);
    view2131755678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJianjieBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_biaoti, "field 'tvJianjieBiaoti'", TextView.class);
    target.tvPingyuBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_pingyu_biaoti, "field 'tvPingyuBiaoti'", TextView.class);
    target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    target.tvPingyu = Utils.findRequiredViewAsType(source, R.id.tv_pingyu, "field 'tvPingyu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shouqi, "field 'llShouqi' and method 'onViewClicked'");
    target.llShouqi = Utils.castView(view, R.id.ll_shouqi, "field 'llShouqi'", LinearLayout.class);
    view2131755682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image11 = Utils.findRequiredViewAsType(source, R.id.image11, "field 'image11'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    view2131755676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pinyu_num = Utils.findRequiredViewAsType(source, R.id.tv_pinyu_num, "field 'tv_pinyu_num'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goumai1, "field 'tv_goumai1' and method 'onViewClicked'");
    target.tv_goumai1 = Utils.castView(view, R.id.tv_goumai1, "field 'tv_goumai1'", TextView.class);
    view2131755709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", XCFlowLayout.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachersDetailssActivity target = this.target;
    // Nulling target before clearing the fields makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.tvShanchang = null;
    target.llZhankai = null;
    target.tvJianjieBiaoti = null;
    target.tvPingyuBiaoti = null;
    target.tv_jianjie = null;
    target.tvPingyu = null;
    target.llShouqi = null;
    target.image11 = null;
    target.tvName = null;
    target.mRatingBar = null;
    target.play = null;
    target.tv_pinyu_num = null;
    target.tv_num = null;
    target.tv_goumai1 = null;
    target.flowlayout = null;
    target.rlPlay = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so views
    // that outlive the binding do not keep it reachable.
    view2131755234.setOnClickListener(null);
    view2131755234 = null;
    view2131755678.setOnClickListener(null);
    view2131755678 = null;
    view2131755682.setOnClickListener(null);
    view2131755682 = null;
    view2131755676.setOnClickListener(null);
    view2131755676 = null;
    view2131755709.setOnClickListener(null);
    view2131755709 = null;
  }
}
