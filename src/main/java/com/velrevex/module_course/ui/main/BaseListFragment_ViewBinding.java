/*
 * Binds the refresh layout from a fragment's root view into BaseListFragment.smartRefreshLayout
 * and clears it again on unbind.
 */
package com.velrevex.module_course.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.module_course.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  public BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if the view is of another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call throws.
    this.target = null;

    target.smartRefreshLayout = null;
  }
}
