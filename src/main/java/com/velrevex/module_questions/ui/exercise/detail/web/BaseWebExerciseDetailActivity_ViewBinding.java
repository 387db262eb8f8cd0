/*
 * Binds the four views and the back-button click of BaseWebExerciseDetailActivity by id from the
 * source view, and clears them all again in unbind.
 */
package com.velrevex.module_questions.ui.exercise.detail.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_questions.R;

public class BaseWebExerciseDetailActivity_ViewBinding implements Unbinder {
  public BaseWebExerciseDetailActivity target;

  public View backView;

  @UiThread
  public BaseWebExerciseDetailActivity_ViewBinding(final BaseWebExerciseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, naming
    // the field in its message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it resets, so one quick double
    // tap does not call onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebExerciseDetailActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.webView = null;
    target.ivLoading = null;
    target.tvTitle = null;

    // Removing the listener stops the back view from keeping a reference to the target activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
