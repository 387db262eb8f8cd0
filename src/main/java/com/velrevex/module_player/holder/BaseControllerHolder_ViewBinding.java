/*
 * Connects a BaseControllerHolder to its layout: the constructor looks up the play button, seek
 * bar and time label by id, stores them in the holder's fields and routes play-button clicks
 * through a debouncing listener to onClick. unbind reverses this by nulling the holder's fields
 * and removing the click listener, and it can succeed only once per binding.
 */
package com.velrevex.module_player.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_player.R;

public class BaseControllerHolder_ViewBinding implements Unbinder {

  public BaseControllerHolder target;

  public View playView;

  @UiThread
  public BaseControllerHolder_ViewBinding(final BaseControllerHolder target, View view) {
    this.target = target;

    // findRequiredView fails with the given description when the id is missing, so a layout
    // without iv_play cannot be bound.
    View view2 = Utils.findRequiredView(view, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view2, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    // The view is kept so unbind can remove its listener later.
    playView = view2;
    // The debouncing listener filters rapid repeat clicks before calling onClick.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(view, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseControllerHolder target = this.target;
    // A second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.ivPlay = null;
    target.seekBar = null;
    target.tvTime = null;
    
    // Removing the listener stops the view from holding a reference to the holder.
    playView.setOnClickListener(null);
    playView = null;
  }
}
