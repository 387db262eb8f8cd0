/*
 * Binds CompositionWordActivity's title bar, HTML view and scroll view by id into its public
 * fields, and routes taps on the top button to onToTop; unbind clears the fields, detaches that
 * listener and refuses a second call.
 */
package com.misano.module_composition.ui.word;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.lib_common.widget.HtmlTextView;
import com.misano.module_composition.R;
import com.misano.module_composition.widget.CompositionTitleBar;

public class CompositionWordActivity_ViewBinding implements Unbinder {
  public CompositionWordActivity target;

  public View viewTop;

  @UiThread
  public CompositionWordActivity_ViewBinding(final CompositionWordActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CompositionTitleBar.class);
    // Each required lookup fails when the id is absent or the view has a different type.
    target.htvContent = Utils.findRequiredViewAsType(source, R.id.htv_content, "field 'htvContent'", HtmlTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "method 'onToTop'");
    // Stored so unbind can remove the click listener from the same view.
    viewTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter rather than the field, so the call does not depend
        // on the field that unbind clears.
        target.onToTop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompositionWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.htvContent = null;
    target.scrollView = null;

    viewTop.setOnClickListener(null);
    viewTop = null;
  }
}
