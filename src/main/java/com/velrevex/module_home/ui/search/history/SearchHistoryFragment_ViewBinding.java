/*
 * Binds the tag flow layout to SearchHistoryFragment's field and sends debounced clicks on the
 * clear view to onClear. unbind may be called once; it nulls the field and detaches the listener
 * so the view no longer references the fragment.
 */
package com.velrevex.module_home.ui.search.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.lib_common.widget.flowlayout.TagFlowLayout;
import com.velrevex.module_home.R;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
  public SearchHistoryFragment target;

  public View clearView;

  @UiThread
  public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    // The clear view is looked up only for its click handler, and it is held here so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onClear'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClear(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryFragment target = this.target;
    // target is set to null before the field is cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idFlowlayout = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
