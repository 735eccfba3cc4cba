/*
 * Wires a ClassDetailsActivity to its layout. The constructor looks up each required view and
 * stores it in the activity's fields. For back_img, tvCourseware, tvEvaluate and tvCancel it also
 * keeps the view here and attaches a debouncing click listener that forwards to
 * target.onViewClicked. unbind reverses this by nulling the activity's fields and detaching those
 * four listeners, and it may succeed only once per binding.
 */
package com.pelvolix.mira.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvolix.mira.R;

public class ClassDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects that it
   * has already run.
   */
  private ClassDetailsActivity target;

  /**
   * These four holders let unbind remove each listener from the exact view it was attached to,
   * even after the activity's own fields have been nulled.
   */
  private View backImgView;
  private View tvCoursewareView;
  private View tvEvaluateView;
  private View tvCancelView;

  @UiThread
  public ClassDetailsActivity_ViewBinding(ClassDetailsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    // Otherwise each required lookup fails with an IllegalStateException whose message includes
    // the description string given for that field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailsActivity_ViewBinding(final ClassDetailsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves as both the field and the click source: the same view is cast, stored in
    // the activity, kept here and given the listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", LinearLayout.class);
    backImgView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view
    // re-enables it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call this same method with the clicked view, so which action runs is
        // decided inside onViewClicked, not here.
        target.onViewClicked(p0);
      }
    });
    // These plain fields are looked up and cast in one step by findRequiredViewAsType, and no
    // listener is attached to them.
    target.imageTeacher = Utils.findRequiredViewAsType(source, R.id.image_teacher, "field 'imageTeacher'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseSubName = Utils.findRequiredViewAsType(source, R.id.tv_course_sub_name, "field 'tvCourseSubName'", TextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTeacherImpress = Utils.findRequiredViewAsType(source, R.id.tv_teacher_impress, "field 'tvTeacherImpress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_courseware, "field 'tvCourseware' and method 'onViewClicked'");
    target.tvCourseware = Utils.castView(view, R.id.tv_courseware, "field 'tvCourseware'", TextView.class);
    tvCoursewareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    ClassDetailsActivity target = this.target;
    // A second call to unbind ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.imageTeacher = null;
    target.tvTeacherName = null;
    target.tvCourseName = null;
    target.tvCourseSubName = null;
    target.tvClassTime = null;
    target.tvStatus = null;
    target.tvTeacherImpress = null;
    target.tvCourseware = null;
    target.tvEvaluate = null;
    target.tvCancel = null;

    // Listeners are removed through the views kept in this class, because the activity's matching
    // fields were already nulled above.
    backImgView.setOnClickListener(null);
    backImgView = null;
    tvCoursewareView.setOnClickListener(null);
    tvCoursewareView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
