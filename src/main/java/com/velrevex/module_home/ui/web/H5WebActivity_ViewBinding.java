/*
 * Finds the web_view view in the layout and assigns it to H5WebActivity.webView, and unbind nulls
 * the field again. A second unbind throws.
 */
package com.velrevex.module_home.ui.web;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.module_home.R;

public class H5WebActivity_ViewBinding implements Unbinder {
  public H5WebActivity target;

  @UiThread
  public H5WebActivity_ViewBinding(H5WebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5WebActivity target = this.target;
    // target is cleared on the first unbind, so it is null on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
