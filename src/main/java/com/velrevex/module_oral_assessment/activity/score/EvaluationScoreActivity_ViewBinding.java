/*
 * Wires EvaluationScoreActivity to its layout. The constructor finds the rating dial, the count
 * text and the RecyclerView by id, stores them in the activity's fields, and routes clicks on the
 * back image to onViewClicked. unbind reverses this by clearing those fields and the click
 * listener, and it may run only once per binding.
 */
package com.velrevex.module_oral_assessment.activity.score;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_oral_assessment.R;
import com.velrevex.module_oral_assessment.widget.RadianRatingBar;

public class EvaluationScoreActivity_ViewBinding implements Unbinder {
  public EvaluationScoreActivity target;

  public View viewImgBack;

  @UiThread
  public EvaluationScoreActivity_ViewBinding(final EvaluationScoreActivity target, View source) {
    this.target = target;

    View view;
    target.radian = Utils.findRequiredViewAsType(source, R.id.radian, "field 'radian'", RadianRatingBar.class);
    target.tvMun = Utils.findRequiredViewAsType(source, R.id.tv_mun, "field 'tvMun'", TextView.class);
    target.rlScoreDetail = Utils.findRequiredViewAsType(source, R.id.rl_score_detail, "field 'rlScoreDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks, so a double
    // tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationScoreActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radian = null;
    target.tvMun = null;
    target.rlScoreDetail = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
