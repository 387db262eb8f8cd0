/*
 * Binds the history RecyclerView into HistoryFragment.rlHistory and clears it again on unbind.
 * unbind can succeed only once: it nulls fragment, so a second call throws IllegalStateException.
 */
package com.velrevex.module_dictionary.fragment.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.module_dictionary.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  public HistoryFragment fragment;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.fragment = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // RecyclerView; the quoted field name appears in that error.
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // fragment is cleared first, so the null check above also guards against a repeated unbind.
    fragment = null;

    target.rlHistory = null;
  }
}
