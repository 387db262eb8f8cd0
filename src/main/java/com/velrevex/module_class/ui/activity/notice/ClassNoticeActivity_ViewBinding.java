/*
 * Binds ClassNoticeActivity's views in the form ButterKnife uses. The constructor looks up the
 * list, the refresh layout and the back button in source and writes them into the activity's
 * fields, and unbind reverses this. viewImgBack is kept only so that unbind can remove the click
 * listener attached to it.
 */
package com.velrevex.module_class.ui.activity.notice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.module_class.R;

public class ClassNoticeActivity_ViewBinding implements Unbinder {
  public ClassNoticeActivity target;

  public View viewImgBack;

  @UiThread
  public ClassNoticeActivity_ViewBinding(final ClassNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted text
    // names the field in that error.
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    viewImgBack = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap calls
    // onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassNoticeActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNotice = null;
    target.refreshLayout = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
