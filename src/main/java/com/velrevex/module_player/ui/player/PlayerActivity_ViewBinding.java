/*
 * Binds PlayerActivity's views by id into its fields and routes clicks on the player area and the
 * exercise button to its onClick. Each lookup uses a required-view helper, so a missing id or
 * wrong view type in the layout fails during construction. unbind reverses this: it nulls every
 * bound field, detaches both click listeners, and drops the target, so a second call throws.
 */
package com.velrevex.module_player.ui.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.widget.drawable.DrawableTextView;
import com.velrevex.module_player.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PlayerActivity_ViewBinding implements Unbinder {
  public PlayerActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * target fields are cleared.
   */
  public View layoutPlayerView;

  public View tvExecriseView;

  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.layout_nav, "field 'magicIndicator'", MagicIndicator.class);
    // layout_player is both a field and a click source, so it is found once as a plain View and
    // cast separately, and the View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_player, "field 'layoutPlayer' and method 'onClick'");
    target.layoutPlayer = Utils.castView(view, R.id.layout_player, "field 'layoutPlayer'", ConstraintLayout.class);
    layoutPlayerView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'loadingView'", ProgressBar.class);
    target.rvSpeed = Utils.findRequiredViewAsType(source, R.id.rv_speed, "field 'rvSpeed'", RecyclerView.class);
    target.rvClarity = Utils.findRequiredViewAsType(source, R.id.rv_clarity, "field 'rvClarity'", RecyclerView.class);
    target.rvCatalog = Utils.findRequiredViewAsType(source, R.id.rv_catalog, "field 'rvCatalog'", RecyclerView.class);
    target.catalogRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'catalogRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_execrise, "field 'tvExecrise' and method 'onClick'");
    target.tvExecrise = Utils.castView(view, R.id.tv_execrise, "field 'tvExecrise'", DrawableTextView.class);
    tvExecriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.player = Utils.findRequiredViewAsType(source, R.id.view_player, "field 'player'", PLVideoTextureView.class);
    target.layoutProtrait = Utils.findRequiredViewAsType(source, R.id.layout_protrait, "field 'layoutProtrait'", ViewGroup.class);
    target.layoutLandscape = Utils.findRequiredViewAsType(source, R.id.layout_landscape, "field 'layoutLandscape'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity target = this.target;
    // Clearing target first marks the binding as used, so any later unbind fails here instead of
    // touching the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.magicIndicator = null;
    target.layoutPlayer = null;
    target.loadingView = null;
    target.rvSpeed = null;
    target.rvClarity = null;
    target.rvCatalog = null;
    target.catalogRefreshLayout = null;
    target.tvExecrise = null;
    target.player = null;
    target.layoutProtrait = null;
    target.layoutLandscape = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    layoutPlayerView.setOnClickListener(null);
    layoutPlayerView = null;
    tvExecriseView.setOnClickListener(null);
    tvExecriseView = null;
  }
}
