/*
 * Binds the activity's views: the constructor finds the required views in source, assigns them to
 * the activity's fields, and routes iv_back taps to back(). unbind clears all of this and may run
 * only once.
 */
package com.velrevex.module_mine.my_collect.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.module_mine.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  public MyCollectActivity activity;

  public View backView;

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity activity, View source) {
    this.activity = activity;

    View view;
    // Butter Knife throws if the id is missing or the view has another type. The quoted text names
    // the field in that message.
    activity.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    activity.smRefresh = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'smRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // The debouncing listener filters out rapid repeated taps before calling back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.activity = null;

    activity.rvContent = null;
    activity.smRefresh = null;

    // Removing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;

  }
}
