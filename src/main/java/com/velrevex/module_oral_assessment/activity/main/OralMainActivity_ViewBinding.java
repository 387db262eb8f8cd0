/*
 * Binds the home screen's pager, indicator bar, search view and back view into the activity's
 * fields, and nulls them on unbind. Binding runs on the UI thread, and a second unbind throws.
 */
package com.velrevex.module_oral_assessment.activity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.module_oral_assessment.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OralMainActivity_ViewBinding implements Unbinder {
  public OralMainActivity target;

  @UiThread
  public OralMainActivity_ViewBinding(OralMainActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws with the field name in the message.
    target.oralMainVp = Utils.findRequiredViewAsType(source, R.id.oral_main_vp, "field 'oralMainVp'", ViewPager.class);
    target.layoutNav = Utils.findRequiredViewAsType(source, R.id.layout_nav, "field 'layoutNav'", MagicIndicator.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'search'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OralMainActivity target = this.target;
    // target doubles as the flag that records whether the views are still bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first releases the activity even though the fields are cleared after
    // it.
    this.target = null;

    target.oralMainVp = null;
    target.layoutNav = null;
    target.search = null;
    target.imgBack = null;
  }
}
