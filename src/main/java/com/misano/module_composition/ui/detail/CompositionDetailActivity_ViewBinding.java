/*
 * View binding for CompositionDetailActivity. The constructor finds the pager, tab indicator and
 * title bar in the given root view and stores them in the activity's fields, and unbind clears
 * them again.
 */
package com.misano.module_composition.ui.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misano.module_composition.R;
import com.misano.module_composition.widget.CompositionTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CompositionDetailActivity_ViewBinding implements Unbinder {
  public CompositionDetailActivity target;

  @UiThread
  public CompositionDetailActivity_ViewBinding(CompositionDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
    // type there, fails at bind time.
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vpDetail'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CompositionTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompositionDetailActivity target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpDetail = null;
    target.indicator = null;
    target.titleBar = null;
  }
}
