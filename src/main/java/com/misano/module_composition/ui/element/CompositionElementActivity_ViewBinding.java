/*
 * Binds CompositionElementActivity's views from a root view: the constructor looks up the title
 * bar and list by id into the activity's fields and wires the top button to onClickToTop, and
 * unbind reverses all of it.
 */
package com.misano.module_composition.ui.element;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misano.module_composition.R;
import com.misano.module_composition.widget.CompositionTitleBar;

public class CompositionElementActivity_ViewBinding implements Unbinder {
  public CompositionElementActivity target;

  public View viewTop;

  @UiThread
  public CompositionElementActivity_ViewBinding(final CompositionElementActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CompositionTitleBar.class);
    target.rvElement = Utils.findRequiredViewAsType(source, R.id.rv_element, "field 'rvElement'", RecyclerView.class);
    // Kept in viewTop so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_top, "method 'onClickToTop'");
    viewTop = view;
    // The debouncing listener drops repeat clicks until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToTop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompositionElementActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvElement = null;

    viewTop.setOnClickListener(null);
    viewTop = null;
  }
}
