/*
 * Binds LoginActivity's views and click handlers for one view tree and undoes this in unbind. The
 * constructor looks up each required view by id and casts it to its field type. For the four
 * clickable views it also keeps a reference and attaches a DebouncingOnClickListener that calls
 * the matching activity method. unbind clears the activity's fields and those four listeners, and
 * a second call throws.
 */
package com.velrevex.module_user.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_user.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the bindings as already cleared.
   */
  public LoginActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's own field has been nulled.
   */
  public View btLoginView;
  public View tvAuthCodeLoginView;
  public View tvForgetPasswordView;
  public View tvGetAuthCodeView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A required lookup fails with a message naming the field if the id is missing from the layout
    // or the view has another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'login'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_code_login, "field 'tvAuthCodeLogin' and method 'authCodeLogin'");
    target.tvAuthCodeLogin = Utils.castView(view, R.id.tv_auth_code_login, "field 'tvAuthCodeLogin'", TextView.class);
    tvAuthCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.authCodeLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'forgetPassword'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetPassword();
      }
    });
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'getAuthCode'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    tvGetAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getAuthCode();
      }
    });
    target.tv86 = Utils.findRequiredViewAsType(source, R.id.tv_86, "field 'tv86'", TextView.class);
    target.ivL = Utils.findRequiredViewAsType(source, R.id.iv_l, "field 'ivL'", ImageView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'tb'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.btLogin = null;
    target.tvAuthCodeLogin = null;
    target.tvForgetPassword = null;
    target.tvPrompt = null;
    target.tvGetAuthCode = null;
    target.tv86 = null;
    target.ivL = null;
    target.tb = null;

    // Listeners are removed from the saved views because each anonymous listener holds a reference
    // to target.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvAuthCodeLoginView.setOnClickListener(null);
    tvAuthCodeLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvGetAuthCodeView.setOnClickListener(null);
    tvGetAuthCodeView = null;
  }
}
