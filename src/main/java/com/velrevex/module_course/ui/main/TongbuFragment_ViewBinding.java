/*
 * Finds the required rv_publish RecyclerView in the given view and stores it on the fragment, then
 * clears it on unbind before the parent binding clears its own fields.
 */
package com.velrevex.module_course.ui.main;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velrevex.module_course.R;

public class TongbuFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public TongbuFragment target2;

  @UiThread
  public TongbuFragment_ViewBinding(TongbuFragment target, View source) {
    super(target, source);

    this.target2 = target;

    target.rvPublish = Utils.findRequiredViewAsType(source, R.id.rv_publish, "field 'rvPublish'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TongbuFragment target = this.target2;
    // A second unbind throws, because target2 is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.rvPublish = null;

    super.unbind();
  }
}
