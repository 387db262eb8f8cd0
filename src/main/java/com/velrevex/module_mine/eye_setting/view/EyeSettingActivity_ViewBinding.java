/*
 * Links EyeSettingActivity's annotated fields and click methods to the views under a root view.
 * For each id it finds the view and casts it into the activity's field. For the four clickable
 * views it keeps a reference and attaches a debouncing listener that calls change, select20,
 * select40 or select60. unbind undoes this by clearing the activity's fields and removing the
 * listeners, and it may run only once.
 */
package com.velrevex.module_mine.eye_setting.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.lib_common.widget.drawable.DrawableTextView;
import com.velrevex.module_mine.R;

public class EyeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind is detected.
   */
  public EyeSettingActivity activity;

  /**
   * The clickable views are kept here so that unbind can still reach them after the activity's
   * fields are cleared.
   */
  public View viewSwitch;

  public View view20;

  public View view40;

  public View view60;

  /**
   * findRequiredView throws if an id is missing under source; the description string names the
   * field and method in that error.
   */
  @UiThread
  public EyeSettingActivity_ViewBinding(final EyeSettingActivity target, View source) {
    this.activity = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'change'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", DrawableTextView.class);
    viewSwitch = view;
    // The debouncing listener drops quick repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.change();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_20, "field 'tv20' and method 'select20'");
    target.tv20 = Utils.castView(view, R.id.tv_20, "field 'tv20'", DrawableTextView.class);
    view20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select20();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_40, "field 'tv40' and method 'select40'");
    target.tv40 = Utils.castView(view, R.id.tv_40, "field 'tv40'", DrawableTextView.class);
    view40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select40();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_60, "field 'tv60' and method 'select60'");
    target.tv60 = Utils.castView(view, R.id.tv_60, "field 'tv60'", DrawableTextView.class);
    view60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select60();
      }
    });
    // The two images take no clicks, so no view reference is kept for them.
    target.ivD1 = Utils.findRequiredViewAsType(source, R.id.iv_d1, "field 'ivD1'", ImageView.class);
    target.ivD2 = Utils.findRequiredViewAsType(source, R.id.iv_d2, "field 'ivD2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EyeSettingActivity target = this.activity;
    // The fields are cleared before the listeners are removed; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tvSwitch = null;
    target.tv20 = null;
    target.tv40 = null;
    target.tv60 = null;
    target.ivD1 = null;
    target.ivD2 = null;

    // Each listener is removed before the reference is dropped, because after that the view can no
    // longer be reached.
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    view20.setOnClickListener(null);
    view20 = null;
    view40.setOnClickListener(null);
    view40 = null;
    view60.setOnClickListener(null);
    view60 = null;
  }
}
