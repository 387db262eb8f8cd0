/*
 * Extends the base binding to the landscape holder: the superclass constructor binds the shared
 * play button, seek bar and time label first, then this one binds the speed, clarity and title
 * labels and attaches debouncing click listeners for speed, clarity, back, next and catalog. Its
 * own target field shadows the parent's but refers to the same holder.
 */
package com.velrevex.module_player.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_player.R;

public class LandscapeControllerHolder_ViewBinding extends BaseControllerHolder_ViewBinding {

  public LandscapeControllerHolder target;

  public View viewSpeed;

  public View viewClarity;

  public View viewBack;

  public View viewNext;

  public View viewResources;

  @UiThread
  public LandscapeControllerHolder_ViewBinding(final LandscapeControllerHolder target, View view) {
    super(target, view);

    this.target = target;

    // tv_speed is both a field and a click target, so it is looked up once and then cast; the same
    // holds for tv_clarity.
    View view2 = Utils.findRequiredView(view, R.id.tv_speed, "field 'tvSpeed' and method 'onShowSpeed'");
    target.tvSpeed = Utils.castView(view2, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    viewSpeed = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowSpeed();
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.tv_clarity, "field 'tvClarity' and method 'onShowClarity'");
    target.tvClarity = Utils.castView(view3, R.id.tv_clarity, "field 'tvClarity'", TextView.class);
    viewClarity = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowClarity();
      }
    });
    // The title is a plain label with no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_back_landscape, iv_next and tv_resources are click targets only and get no holder field,
    // but their views are kept so unbind can detach the listeners.
    View view4 = Utils.findRequiredView(view, R.id.iv_back_landscape, "method 'onToLandscape'");
    viewBack = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToLandscape();
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.iv_next, "method 'onPlayNext'");
    viewNext = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayNext();
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.tv_resources, "method 'onShowCatalog'");
    viewResources = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCatalog();
      }
    });
  }

  /**
   * Clears the landscape fields and listeners first, then super.unbind clears the shared ones; a
   * second call throws from this class's own check before reaching the parent.
   */
  @Override
  public void unbind() {
    LandscapeControllerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.tvSpeed = null;
    target.tvClarity = null;
    target.tvTitle = null;
    
    viewSpeed.setOnClickListener(null);
    viewSpeed = null;
    viewClarity.setOnClickListener(null);
    viewClarity = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewResources.setOnClickListener(null);
    viewResources = null;
    super.unbind();
  }
}
