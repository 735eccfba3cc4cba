/*
 * Connects NickNameActivity's three annotated fields to views under a source view and routes
 * clicks on back_img and save_btn to its onViewClicked. A view that is missing, or of the wrong
 * type, stops the constructor with an IllegalStateException that names the field. unbind undoes
 * all of it and may run only once.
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

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View backImgView;
  private View saveBtnView;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
    backImgView = view;
    // The debouncing listener drops further clicks until a re-enable that it posts to the main
    // thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickNameEdit = Utils.findRequiredViewAsType(source, R.id.nick_name_edit, "field 'nickNameEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.saveBtn = null;
    target.nickNameEdit = null;

    // The anonymous listeners capture the constructor's final target parameter, not the field.
    // Removing them is what stops these views from holding the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
