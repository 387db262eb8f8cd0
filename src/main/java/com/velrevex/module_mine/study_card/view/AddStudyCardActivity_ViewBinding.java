/*
 * Wires AddStudyCardActivity's four view fields to views found under the given source view, and
 * routes taps on the confirm button to add(). Each lookup is required and cast to the field's
 * type. unbind() reverses this work once, clearing the fields and the click listener.
 */
package com.velrevex.module_mine.study_card.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_mine.R;

public class AddStudyCardActivity_ViewBinding implements Unbinder {
  public AddStudyCardActivity target;

  /**
   * The button is kept here so unbind() can still detach its click listener after the activity's
   * fields are cleared.
   */
  public View view2985;

  @UiThread
  public AddStudyCardActivity_ViewBinding(final AddStudyCardActivity target, View source) {
    this.target = target;

    View view;
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvErrorPrompt = Utils.findRequiredViewAsType(source, R.id.tv_error_prompt, "field 'tvErrorPrompt'", TextView.class);
    // The button is looked up once as a plain View, so the same object both fills btConfirm and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'add'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view2985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStudyCardActivity target = this.target;
    // A second unbind() fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNum = null;
    target.etPassword = null;
    target.tvErrorPrompt = null;
    target.btConfirm = null;

    view2985.setOnClickListener(null);
    view2985 = null;
  }
}
