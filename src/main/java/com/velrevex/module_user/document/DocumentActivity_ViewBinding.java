/*
 * Connects DocumentActivity's list and title bar fields to views looked up in the inflated layout,
 * and clears them on unbind. The constructor fails if either view is missing or of the wrong type.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.velrevex.module_user.document;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_user.R;

public class DocumentActivity_ViewBinding implements Unbinder {
  public DocumentActivity target;

  @UiThread
  public DocumentActivity_ViewBinding(DocumentActivity target, View source) {
    this.target = target;

    target.rvDocument = Utils.findRequiredViewAsType(source, R.id.rv_document, "field 'rvDocument'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDocument = null;
    target.titleBar = null;
  }
}
