/*
 * Binds the indicator, pager and subject list of CourseFragment from its root view by id and sets
 * them back to null on unbind. The target is cleared before the fields, so a second unbind throws
 * IllegalStateException.
 */
package com.velrevex.module_course.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.module_course.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseFragment_ViewBinding implements Unbinder {
  public CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, and the quoted field name
    // appears in that error.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.layout_nav, "field 'indicator'", MagicIndicator.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.vpCourse = null;
    target.rvSubject = null;
  }
}
