/*
 * Connects SelectGradeActivity to its layout. The constructor looks up the grade RecyclerView and
 * the confirm view by ID, stores the first in the activity and routes debounced clicks on the
 * second to confirm(). unbind reverses this by clearing the field and the listener, and throws if
 * called a second time.
 */
package com.velrevex.module_user.select_grade.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_user.R;

public class SelectGradeActivity_ViewBinding implements Unbinder {

  public SelectGradeActivity target;

  public View confirmView;

  @UiThread
  public SelectGradeActivity_ViewBinding(SelectGradeActivity target, View source) {
    this.target = target;

    View view;
    target.rvGrade = Utils.findRequiredViewAsType(source, R.id.rv_grade, "field 'rvGrade'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGrade = null;

    // confirmView is kept only so its listener can be removed here.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
