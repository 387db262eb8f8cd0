/*
 * Binds WebActivity's web view, title bar and progress bar, and wires the iv_back view to onBack.
 * Each lookup requires the view to exist with the right type. unbind clears the fields, removes
 * the click listener and may run only once.
 */
package com.velrevex.module_home.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_home.R;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  public View backView;

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The quoted text names the onBack method in the error thrown when iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // The debouncing listener passes the click to doClick and drops other clicks that arrive
    // before it resets, so a fast double tap calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Fails on a repeated unbind because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleBar = null;
    target.progressBar = null;

    // Removing the listener releases its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
