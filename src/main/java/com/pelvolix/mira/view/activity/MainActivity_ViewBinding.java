/*
 * Wires MainActivity's fields to views found by id under a root view, and sends clicks on the
 * three tab containers to target.onViewClicked. The constructor looks up every required view at
 * once and fails fast if one is absent or of the wrong type. Later, unbind nulls the same fields
 * and detaches the click listeners. The three clickable views are also kept in this object's own
 * fields because unbind needs them after the activity's references are cleared. Construct it after
 * the activity's layout is set, and call unbind at most once.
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

import com.pelvolix.framework.view.widget.ScrollableViewPager;
import com.pelvolix.mira.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Held apart from the target's fields so their listeners can still be removed after those fields
   * are nulled.
   */
  private View firstRadioBtnView;
  private View threeRadioBtnView;
  private View fourRadioBtnView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so this form works only once the activity's
    // content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ScrollableViewPager.class);
    // findRequiredView throws instead of returning null when the id is missing under source, and
    // castView then checks the LinearLayout type. The same view fills the field and also gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.first_radio_btn, "field 'firstRadioBtn' and method 'onViewClicked'");
    target.firstRadioBtn = Utils.castView(view, R.id.first_radio_btn, "field 'firstRadioBtn'", LinearLayout.class);
    firstRadioBtnView = view;
    // All three tabs share target.onViewClicked, which tells them apart by the clicked view's id.
    // The debouncing listener drops repeat clicks that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_radio_btn, "field 'threeRadioBtn' and method 'onViewClicked'");
    target.threeRadioBtn = Utils.castView(view, R.id.three_radio_btn, "field 'threeRadioBtn'", LinearLayout.class);
    threeRadioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_radio_btn, "field 'fourRadioBtn' and method 'onViewClicked'");
    target.fourRadioBtn = Utils.castView(view, R.id.four_radio_btn, "field 'fourRadioBtn'", LinearLayout.class);
    fourRadioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.firstRadioImg = Utils.findRequiredViewAsType(source, R.id.first_radio_img, "field 'firstRadioImg'", ImageView.class);
    target.firstRadioText = Utils.findRequiredViewAsType(source, R.id.first_radio_text, "field 'firstRadioText'", TextView.class);
    target.threeRadioImg = Utils.findRequiredViewAsType(source, R.id.three_radio_img, "field 'threeRadioImg'", ImageView.class);
    target.threeRadioText = Utils.findRequiredViewAsType(source, R.id.three_radio_text, "field 'threeRadioText'", TextView.class);
    target.fourRadioImg = Utils.findRequiredViewAsType(source, R.id.four_radio_img, "field 'fourRadioImg'", ImageView.class);
    target.fourRadioText = Utils.findRequiredViewAsType(source, R.id.four_radio_text, "field 'fourRadioText'", TextView.class);
    target.updateParent = Utils.findRequiredViewAsType(source, R.id.update_parent, "field 'updateParent'", RelativeLayout.class);
    target.updateText = Utils.findRequiredViewAsType(source, R.id.update_text, "field 'updateText'", TextView.class);
    target.updateBar = Utils.findRequiredViewAsType(source, R.id.update_bar, "field 'updateBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second call rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.firstRadioBtn = null;
    target.threeRadioBtn = null;
    target.fourRadioBtn = null;
    target.firstRadioImg = null;
    target.firstRadioText = null;
    target.threeRadioImg = null;
    target.threeRadioText = null;
    target.fourRadioImg = null;
    target.fourRadioText = null;
    target.updateParent = null;
    target.updateText = null;
    target.updateBar = null;

    // Removing each listener drops the anonymous class's captured reference to the activity.
    firstRadioBtnView.setOnClickListener(null);
    firstRadioBtnView = null;
    threeRadioBtnView.setOnClickListener(null);
    threeRadioBtnView = null;
    fourRadioBtnView.setOnClickListener(null);
    fourRadioBtnView = null;
  }
}
