/*
 * Attaches the course detail views to a CourseDetailFragment and routes clicks on the collect
 * label to its doCollect method. The constructor fills each view field from the inflated layout,
 * and unbind reverses this and removes the click listener.
 */
package com.velrevex.module_player.ui.coursedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_player.R;

public class CourseDetailFragment_ViewBinding implements Unbinder {
  public CourseDetailFragment target;

  public View collectView;

  @UiThread
  public CourseDetailFragment_ViewBinding(final CourseDetailFragment target, View source) {
    this.target = target;

    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvResourcesCount = Utils.findRequiredViewAsType(source, R.id.tv_resources_count, "field 'tvResourcesCount'", TextView.class);
    target.tvLearnCount = Utils.findRequiredViewAsType(source, R.id.tv_learn_count, "field 'tvLearnCount'", TextView.class);
    View view;
    // The collect label is looked up once and used both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'doCollect'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // Kept so that unbind can remove the click listener after the fragment's fields are cleared.
    collectView = view;
    // The debouncing listener ignores a click that arrives right after another, so one tap sends
    // only one collect or cancel request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doCollect();
      }
    });
    target.ivTeacherInfo = Utils.findRequiredViewAsType(source, R.id.iv_teacher_intro, "field 'ivTeacherInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacher = null;
    target.tvIntro = null;
    target.tvName = null;
    target.tvResourcesCount = null;
    target.tvLearnCount = null;
    target.tvCollect = null;
    target.ivTeacherInfo = null;

    collectView.setOnClickListener(null);
    collectView = null;
  }
}
