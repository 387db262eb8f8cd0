/*
 * Binds the activity's views from a root view and routes six clickable views to the activity's
 * single onClick method. Every lookup is required, so a missing id or a view of the wrong type
 * throws while the binding is being built. The clickable views are kept in fields so that unbind
 * can detach their listeners. unbind also sets the activity's view fields to null and may run only
 * once.
 */
package com.velrevex.module_questions.ui.wrong.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.lib_common.widget.HtmlTextView;
import com.velrevex.module_questions.R;

public class WrongDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already cleared.
   */
  public WrongDetailActivity target;

  /**
   * Held only so unbind can remove the listeners; back, title delete and sync have no field in the
   * activity.
   */
  public View viewTvLast;
  public View viewTvNext;
  public View viewTvShowAnswer;
  public View viewIvBack;
  public View viewIvTitleDelete;
  public View viewTvSync;

  /**
   * The view lookups and listener setup here must run on the UI thread.
   */
  @UiThread
  public WrongDetailActivity_ViewBinding(WrongDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.htvTitle = Utils.findRequiredViewAsType(source, R.id.htv_title, "field 'htvTitle'", HtmlTextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    // The view is found once and then cast, because the same view both fills the field and gets a
    // listener. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onClick'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    viewTvLast = view;
    // The debouncing listener suppresses rapid repeat clicks, so one quick double tap on Next does
    // not skip two positions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_answer, "field 'tvShowAnswer' and method 'onClick'");
    target.tvShowAnswer = Utils.castView(view, R.id.tv_show_answer, "field 'tvShowAnswer'", TextView.class);
    viewTvShowAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.htvAnswer = Utils.findRequiredViewAsType(source, R.id.htv_answer, "field 'htvAnswer'", HtmlTextView.class);
    target.htvAnalysisText = Utils.findRequiredViewAsType(source, R.id.htv_analysis, "field 'htvAnalysisText'", HtmlTextView.class);
    // Bound only to the click handler; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_delete, "method 'onClick'");
    viewIvTitleDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sync, "method 'onClick'");
    viewTvSync = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongDetailActivity target = this.target;
    // A second call throws instead of failing on the views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.htvTitle = null;
    target.ivDelete = null;
    target.tvTime = null;
    target.rvOption = null;
    target.tvSort = null;
    target.tvLast = null;
    target.tvNext = null;
    target.tvShowAnswer = null;
    target.htvAnswer = null;
    target.htvAnalysisText = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    viewTvLast.setOnClickListener(null);
    viewTvLast = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvShowAnswer.setOnClickListener(null);
    viewTvShowAnswer = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvTitleDelete.setOnClickListener(null);
    viewIvTitleDelete = null;
    viewTvSync.setOnClickListener(null);
    viewTvSync = null;
  }
}
