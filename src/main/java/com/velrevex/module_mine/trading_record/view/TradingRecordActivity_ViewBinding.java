/*
 * Connects TradingRecordActivity's three view fields to views found by id inside a source view.
 * The lookup fails if a view is missing or has the wrong type. unbind sets those fields back to
 * null and can run only once, because the held activity reference serves as the bound flag.
 */
package com.velrevex.module_mine.trading_record.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_mine.R;

public class TradingRecordActivity_ViewBinding implements Unbinder {
  public TradingRecordActivity activity;

  @UiThread
  public TradingRecordActivity_ViewBinding(TradingRecordActivity target, View source) {
    activity = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'tb'", TitleBar.class);
    target.bigDivide = Utils.findRequiredView(source, R.id.big_divide, "field 'bigDivide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingRecordActivity target = activity;
    // A second unbind finds the reference already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.rvContent = null;
    target.tb = null;
    target.bigDivide = null;
  }
}
