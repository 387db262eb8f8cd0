/*
 * Connects the school card layout to SchoolCardActivity: it fills the etCardNum and btConfirm
 * fields and routes confirm button clicks to confirm. unbind clears those fields and the listener.
 */
package com.velrevex.module_mine.school_card.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_mine.R;

public class SchoolCardActivity_ViewBinding implements Unbinder {
  public SchoolCardActivity target;

  public View confirmView;

  @UiThread
  public SchoolCardActivity_ViewBinding(final SchoolCardActivity target, View source) {
    this.target = target;

    View view;
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    // A single lookup serves both the btConfirm field and the click handler, and castView checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'confirm'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolCardActivity target = this.target;
    // Throws if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNum = null;
    target.btConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
