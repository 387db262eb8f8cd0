/*
 * Binds the question player activity to its layout. Each annotated field gets the required view
 * with the matching id, and taps on the content area go through a debouncing listener to the
 * activity's onClick. unbind reverses this once, clearing the fields and the click listener so the
 * views no longer hold the activity.
 */
package com.velrevex.module_player.ui.question_player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.velrevex.module_player.R;

public class QuestionPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws instead of clearing twice.
   */
  public QuestionPlayerActivity target;

  /**
   * The content view is kept only so that unbind can remove the listener set on it.
   */
  public View view35;

  @UiThread
  public QuestionPlayerActivity_ViewBinding(final QuestionPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks that id, so the layout
    // must contain every bound view.
    target.tvResources = Utils.findRequiredViewAsType(source, R.id.tv_resources, "field 'tvResources'", TextView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.view_player, "field 'player'", PLVideoTextureView.class);
    target.layoutLandscape = Utils.findRequiredViewAsType(source, R.id.layout_landscape, "field 'layoutLandscape'", ViewGroup.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'loadingView'", ProgressBar.class);
    target.rvSpeed = Utils.findRequiredViewAsType(source, R.id.rv_speed, "field 'rvSpeed'", RecyclerView.class);
    target.rvClarity = Utils.findRequiredViewAsType(source, R.id.rv_clarity, "field 'rvClarity'", RecyclerView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_content, "method 'onClick'");
    view35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResources = null;
    target.player = null;
    target.layoutLandscape = null;
    target.loadingView = null;
    target.rvSpeed = null;
    target.rvClarity = null;
    target.ivNext = null;

    view35.setOnClickListener(null);
    view35 = null;
  }
}
