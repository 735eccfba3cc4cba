/*
 * Binds SetmealDetailsActivity's seven annotated views. Only back_img gets a click listener, which
 * forwards to onViewClicked. The other six are display views that showDetail fills later, so their
 * lookups only check that each view exists and has the right type. unbind clears all seven fields
 * and the listener, and throws if it is called a second time.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class SetmealDetailsActivity_ViewBinding implements Unbinder {
  private SetmealDetailsActivity target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View backImgView;

  @UiThread
  public SetmealDetailsActivity_ViewBinding(SetmealDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetmealDetailsActivity_ViewBinding(final SetmealDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A layout without back_img stops binding here with an IllegalStateException, before any of
    // the six display views is assigned.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageProd = Utils.findRequiredViewAsType(source, R.id.image_prod, "field 'imageProd'", ImageView.class);
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.tv_prod_name, "field 'tvProdName'", TextView.class);
    target.tvProdSubName = Utils.findRequiredViewAsType(source, R.id.tv_prod_sub_name, "field 'tvProdSubName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // rcProdList must be a RecyclerView, because showDetail later sets its layout manager and
    // adapter.
    target.rcProdList = Utils.findRequiredViewAsType(source, R.id.rc_prod_list, "field 'rcProdList'", RecyclerView.class);
    target.tvProdDesc = Utils.findRequiredViewAsType(source, R.id.tv_prod_desc, "field 'tvProdDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetmealDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, even though the fields below are still
    // being nulled.
    this.target = null;

    target.back_img = null;
    target.imageProd = null;
    target.tvProdName = null;
    target.tvProdSubName = null;
    target.tvPrice = null;
    target.rcProdList = null;
    target.tvProdDesc = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
