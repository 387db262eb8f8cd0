/*
 * Binds OralPeiyouFragment's RecyclerView and SmartRefreshLayout fields to the views with matching
 * ids, and later clears them. The constructor fails at once if either view is missing or of
 * another type. unbind nulls both fields and may run only once, since a second call finds target
 * cleared and throws.
 */
package com.velrevex.module_oral_assessment.fragment.peiyou;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.module_oral_assessment.R;

public class OralPeiyouFragment_ViewBinding implements Unbinder {
  private OralPeiyouFragment target;

  @UiThread
  public OralPeiyouFragment_ViewBinding(OralPeiyouFragment target, View source) {
    this.target = target;

    target.rlPeiyou = Utils.findRequiredViewAsType(source, R.id.rl_peiyou, "field 'rlPeiyou'", RecyclerView.class);
    target.smPeiyou = Utils.findRequiredViewAsType(source, R.id.sm_peiyou, "field 'smPeiyou'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OralPeiyouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPeiyou = null;
    target.smPeiyou = null;
  }
}
