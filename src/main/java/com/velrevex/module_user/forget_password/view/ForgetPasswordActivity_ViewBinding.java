/*
 * Connects ForgetPasswordActivity's input, button and title bar fields to views in the inflated
 * layout and routes button clicks to confirm. The button view is also kept in view2925 so unbind
 * can remove its click listener. unbind clears every field and may run only once; a second call
 * throws IllegalStateException.
 */
package com.velrevex.module_user.forget_password.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_user.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  public ForgetPasswordActivity target;

  public View view2925;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'confirm'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view2925 = view;
    // Butter Knife's debouncing listener ignores repeated clicks arriving in quick succession, so
    // a fast double tap runs confirm once instead of advancing two steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.tb = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'tb'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.btConfirm = null;
    target.tb = null;

    view2925.setOnClickListener(null);
    view2925 = null;
  }
}
