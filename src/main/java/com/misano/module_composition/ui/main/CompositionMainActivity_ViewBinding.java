/*
 * Binds CompositionMainActivity's list and title bar by id from a root view into its public
 * fields, and unbind nulls them so the activity no longer holds the views.
 */
package com.misano.module_composition.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misano.module_composition.R;
import com.misano.module_composition.widget.CompositionTitleBar;

public class CompositionMainActivity_ViewBinding implements Unbinder {
  public CompositionMainActivity target;

  @UiThread
  public CompositionMainActivity_ViewBinding(CompositionMainActivity target, View source) {
    this.target = target;

    // Either lookup fails if the id is missing or the view has another type.
    target.rvComposition = Utils.findRequiredViewAsType(source, R.id.rv_composition, "field 'rvComposition'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CompositionTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompositionMainActivity target = this.target;
    // Calling unbind twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComposition = null;
    target.titleBar = null;
  }
}
