/*
 * Binds the evaluation screen's six views from an inflated layout into the activity's fields, and
 * clears them again on unbind. The constructor runs on the UI thread and must finish before the
 * activity uses those fields. Unbind may run only once.
 */
package com.velrevex.module_oral_assessment.activity.evaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.module_oral_assessment.R;

public class OralEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  public OralEvaluationActivity target;

  @UiThread
  public OralEvaluationActivity_ViewBinding(OralEvaluationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type. A layout change therefore shows up at bind time, not as a later null.
    target.rlEvaluation = Utils.findRequiredViewAsType(source, R.id.rl_evaluation, "field 'rlEvaluation'", RecyclerView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'play'", TextView.class);
    target.groupResult = Utils.findRequiredViewAsType(source, R.id.group_result, "field 'groupResult'", Group.class);
    target.imgAgain = Utils.findRequiredViewAsType(source, R.id.img_again, "field 'imgAgain'", ImageView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OralEvaluationActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding stops holding the
    // activity.
    this.target = null;

    target.rlEvaluation = null;
    target.play = null;
    target.groupResult = null;
    target.imgAgain = null;
    target.imgNext = null;
    target.back = null;
  }
}
