/*
 * Binds the fragment's rlSubjectComplete field to the RecyclerView with id rl_subject_complete,
 * and clears it again on unbind.
 */
package com.velrevex.module_class.ui.fragment.subjectcomplete;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.module_class.R;

public class SubjectCompleteFragment_ViewBinding implements Unbinder {
  public SubjectCompleteFragment target;

  @UiThread
  public SubjectCompleteFragment_ViewBinding(SubjectCompleteFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView; the quoted string names the field in
    // that error.
    target.rlSubjectComplete = Utils.findRequiredViewAsType(source, R.id.rl_subject_complete, "field 'rlSubjectComplete'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectCompleteFragment target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSubjectComplete = null;
  }
}
