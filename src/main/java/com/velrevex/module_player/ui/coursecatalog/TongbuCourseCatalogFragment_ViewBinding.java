/*
 * Attaches the lesson list and refresh layout from an inflated view to a
 * TongbuCourseCatalogFragment, and detaches them again.
 */
package com.velrevex.module_player.ui.coursecatalog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.module_player.R;

public class TongbuCourseCatalogFragment_ViewBinding implements Unbinder {
  public TongbuCourseCatalogFragment target;

  @UiThread
  public TongbuCourseCatalogFragment_ViewBinding(TongbuCourseCatalogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, so the layout must contain
    // both ids.
    target.rvRes = Utils.findRequiredViewAsType(source, R.id.rv_res, "field 'rvRes'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call clears target before nulling the fragment's
    // view fields.
    TongbuCourseCatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRes = null;
    target.smartRefreshLayout = null;
  }
}
