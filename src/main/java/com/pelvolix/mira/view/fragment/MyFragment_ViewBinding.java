/*
 * Binds MyFragment's profile views (a rounded image, a name, a level and several counts) and a set
 * of rows and text views that all send their clicks to one onViewClicked, which has to tell them
 * apart by the view it receives. Each clickable view is also kept in a numbered field of this
 * binding, so unbind can detach every listener after setting the fragment's fields to null. The
 * constructor needs the fragment's inflated root, and unbind may run only once.
 */
package com.pelvolix.mira.view.fragment;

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

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Holds tv_youli for unbind. Like each numbered field below, its only use is to detach one
   * listener and then drop the reference.
   */
  private View view2131755505;

  private View view2131755502;

  private View view2131755509;

  private View view2131755507;

  private View view2131755506;

  private View view2131755501;

  private View view2131755497;

  private View view2131755510;

  private View view2131755500;

  private View view2131755499;

  /**
   * Holds the clickable pingyu layout. The thirteen numbered fields pair one to one with the
   * listeners removed in unbind.
   */
  private View view2131755187;

  private View view2131755490;

  /**
   * Holds the view bound last in the constructor, which has no field on the fragment.
   */
  private View view2131755508;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    // The listeners below capture the final constructor parameter, not this field. Setting
    // this.target to null in unbind therefore does not stop them; removing the listeners there is
    // what does.
    this.target = target;

    View view;
    // Fails if the view with this id is missing or is not a RoundedImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.tvLeiji = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'tvLeiji'", TextView.class);
    target.tvBenyue = Utils.findRequiredViewAsType(source, R.id.tv_benyue, "field 'tvBenyue'", TextView.class);
    target.tvMubiao = Utils.findRequiredViewAsType(source, R.id.tv_mubiao, "field 'tvMubiao'", TextView.class);
    // Found once as a View, so the typed field, the numbered field and the click listener all
    // share one reference.
    view = Utils.findRequiredView(source, R.id.tv_youli, "field 'tv_youli' and method 'onViewClicked'");
    target.tv_youli = Utils.castView(view, R.id.tv_youli, "field 'tv_youli'", TextView.class);
    view2131755505 = view;
    // Every listener here forwards to the same onViewClicked and passes the clicked view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlLevel, like the text views around it, is bound without a listener.
    target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_buyclass, "field 'll_buyclass' and method 'onViewClicked'");
    target.ll_buyclass = Utils.castView(view, R.id.ll_buyclass, "field 'll_buyclass'", LinearLayout.class);
    view2131755502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'll_kefu' and method 'onViewClicked'");
    target.ll_kefu = Utils.castView(view, R.id.ll_kefu, "field 'll_kefu'", LinearLayout.class);
    view2131755509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shezhi, "field 'll_shezhi' and method 'onViewClicked'");
    target.ll_shezhi = Utils.castView(view, R.id.ll_shezhi, "field 'll_shezhi'", LinearLayout.class);
    view2131755507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_zongci is only displayed: it sits between clickable rows but gets no listener.
    target.tv_zongci = Utils.findRequiredViewAsType(source, R.id.tv_zongci, "field 'tv_zongci'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'll_order' and method 'onViewClicked'");
    target.ll_order = Utils.castView(view, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    view2131755506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_keci, "field 'll_keci' and method 'onViewClicked'");
    target.ll_keci = Utils.castView(view, R.id.ll_keci, "field 'll_keci'", LinearLayout.class);
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qqkefu, "field 'll_qqkefu' and method 'onViewClicked'");
    target.ll_qqkefu = Utils.castView(view, R.id.ll_qqkefu, "field 'll_qqkefu'", LinearLayout.class);
    view2131755497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mubiao, "field 'll_mubiao' and method 'onViewClicked'");
    target.ll_mubiao = Utils.castView(view, R.id.ll_mubiao, "field 'll_mubiao'", LinearLayout.class);
    view2131755510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_youhui, "field 'll_youhui' and method 'onViewClicked'");
    target.ll_youhui = Utils.castView(view, R.id.ll_youhui, "field 'll_youhui'", LinearLayout.class);
    view2131755500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lishi, "field 'll_lishi' and method 'onViewClicked'");
    target.ll_lishi = Utils.castView(view, R.id.ll_lishi, "field 'll_lishi'", LinearLayout.class);
    view2131755499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingyu, "field 'pingyu' and method 'onViewClicked'");
    target.pingyu = Utils.castView(view, R.id.pingyu, "field 'pingyu'", LinearLayout.class);
    view2131755187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ziliao, "field 'll_ziliao' and method 'onViewClicked'");
    target.ll_ziliao = Utils.castView(view, R.id.ll_ziliao, "field 'll_ziliao'", LinearLayout.class);
    view2131755490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up by a literal id instead of an R.id constant and has no field on the
    // fragment. Only its click is wired, so the error text names just the method.
    view = Utils.findRequiredView(source, 2131755508, "method 'onViewClicked'");
    view2131755508 = view;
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
    // target is read into a local first, so the guard and the clearing below use the same
    // reference after this.target is set to null.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The twenty fragment fields are cleared in the order they were bound; the last view bound has
    // no field to clear.
    target.image = null;
    target.name = null;
    target.level = null;
    target.tvLeiji = null;
    target.tvBenyue = null;
    target.tvMubiao = null;
    target.tv_youli = null;
    target.rlLevel = null;
    target.ll_buyclass = null;
    target.ll_kefu = null;
    target.ll_shezhi = null;
    target.tv_zongci = null;
    target.ll_order = null;
    target.ll_keci = null;
    target.ll_qqkefu = null;
    target.ll_mubiao = null;
    target.ll_youhui = null;
    target.ll_lishi = null;
    target.pingyu = null;
    target.ll_ziliao = null;

    // Each listener is detached before its reference is dropped, so a later click on a view that
    // is still attached cannot call into a fragment whose fields are null.
    view2131755505.setOnClickListener(null);
    view2131755505 = null;
    view2131755502.setOnClickListener(null);
    view2131755502 = null;
    view2131755509.setOnClickListener(null);
    view2131755509 = null;
    view2131755507.setOnClickListener(null);
    view2131755507 = null;
    view2131755506.setOnClickListener(null);
    view2131755506 = null;
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
    view2131755497.setOnClickListener(null);
    view2131755497 = null;
    view2131755510.setOnClickListener(null);
    view2131755510 = null;
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755499.setOnClickListener(null);
    view2131755499 = null;
    view2131755187.setOnClickListener(null);
    view2131755187 = null;
    view2131755490.setOnClickListener(null);
    view2131755490 = null;
    // Cleared here even though it was never stored on the fragment, because its listener was set
    // in the constructor.
    view2131755508.setOnClickListener(null);
    view2131755508 = null;
  }
}
