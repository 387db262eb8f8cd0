/*
 * Fills StudyCardActivity's titleBar and rvContent from the source view, each as a required view
 * cast to its field's type, and unbind() clears them.
 */
package com.velrevex.module_mine.study_card.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_mine.R;

public class StudyCardActivity_ViewBinding implements Unbinder {
  public StudyCardActivity target;

  @UiThread
  public StudyCardActivity_ViewBinding(StudyCardActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind() fail at the check above
    // with IllegalStateException.
    this.target = null;

    target.titleBar = null;
    target.rvContent = null;
  }
}
