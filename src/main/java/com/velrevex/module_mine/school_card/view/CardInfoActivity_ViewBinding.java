/*
 * Connects the card info layout to CardInfoActivity: it fills the activity's TextView fields and
 * routes clicks on the grade row, class row and pay button to selectGrade, selectClass and pay.
 * The constructor takes the activity and the root view to search, and unbind reverses every
 * assignment and listener.
 */
package com.velrevex.module_mine.school_card.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_mine.R;

public class CardInfoActivity_ViewBinding implements Unbinder {
  public CardInfoActivity target;

  /**
   * Kept so that unbind can detach the listeners these views hold.
   */
  public View gradeView;

  public View classView;

  public View payView;

  @UiThread
  public CardInfoActivity_ViewBinding(final CardInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOPrice = Utils.findRequiredViewAsType(source, R.id.tv_o_price, "field 'tvOPrice'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_grade, "method 'selectGrade'");
    gradeView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the next frame, so a
    // double tap does not open two popups or start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectGrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "method 'selectClass'");
    classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardInfoActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardName = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvOPrice = null;
    target.tvSchoolName = null;
    target.tvGrade = null;
    target.tvClass = null;
    target.tvName = null;
    target.tvPhone = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the handlers that point back to the activity.
    gradeView.setOnClickListener(null);
    gradeView = null;
    classView.setOnClickListener(null);
    classView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
