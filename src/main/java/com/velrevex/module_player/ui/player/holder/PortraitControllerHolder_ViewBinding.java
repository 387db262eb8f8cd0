/*
 * Connects the portrait holder's back and orientation icons to its onBack and onToLandscape
 * methods, after the base binding has bound the inherited views. Clicks pass through a debouncing
 * listener. unbind may run only once: it detaches both listeners and then lets the base binding
 * clear its own.
 */
package com.velrevex.module_player.ui.player.holder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_player.R;
import com.velrevex.module_player.holder.BaseControllerHolder_ViewBinding;

public class PortraitControllerHolder_ViewBinding extends BaseControllerHolder_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws instead of clearing twice.
   */
  public PortraitControllerHolder target4;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  public View view6;

  public View view7;

  @UiThread
  public PortraitControllerHolder_ViewBinding(final PortraitControllerHolder target,
      View source) {
    super(target, source);

    this.target4 = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_orientation, "method 'onToLandscape'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToLandscape();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_portrait, "method 'onBack'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target4 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target4 = null;

    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;

    super.unbind();
  }
}
