/*
 * Binds ExerciseListActivity's view fields from a source view, with each lookup failing at once if
 * a required view is missing or has the wrong type. Clicks on the publish, switch and back views
 * are routed to the activity's onClick through debouncing listeners. unbind clears the fields,
 * removes the listeners and may run only once.
 */
package com.velrevex.module_questions.ui.exercise.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.module_questions.R;

public class ExerciseListActivity_ViewBinding implements Unbinder {
  public ExerciseListActivity target;

  /**
   * Kept so unbind can remove its listener; the back view has no field on the activity, only the
   * click handler.
   */
  public View viewIvBack;

  public View viewTvPublish;

  public View viewTvSwitch;

  @UiThread
  public ExerciseListActivity_ViewBinding(final ExerciseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the view is
    // absent or of another type.
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    viewTvPublish = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding one to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    viewTvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.groupPublish = Utils.findRequiredViewAsType(source, R.id.group_publish, "field 'groupPublish'", Group.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubject = null;
    target.rvCourse = null;
    target.tvPublish = null;
    target.refreshLayout = null;
    target.tvSwitch = null;
    target.tvTitle = null;
    target.groupPublish = null;

    // Removing the listeners stops the views from holding the activity through them.
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
    viewTvSwitch.setOnClickListener(null);
    viewTvSwitch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
