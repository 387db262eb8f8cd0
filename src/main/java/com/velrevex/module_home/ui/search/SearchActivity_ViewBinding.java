/*
 * Binds SearchActivity's fragment container and search field by id and attaches a debounced click
 * listener to the back view that calls backOnClick. unbind may run once; it clears both fields and
 * detaches the listener.
 */
package com.velrevex.module_home.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_home.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public View backView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.viewFragment = Utils.findRequiredViewAsType(source, R.id.view_fragment, "field 'viewFragment'", FrameLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // The back view is looked up only for its click handler; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'backOnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFragment = null;
    target.searchEt = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
