/*
 * Connects ClassHomeFragment's view fields to views found by id under a given root, and routes
 * clicks on the notice layout to the fragment's onClick. The constructor fills every field and
 * installs the listener; unbind nulls them again and may run only once per binding. Each lookup is
 * required, so a missing id or a view of the wrong type fails during construction instead of
 * leaving a null field.
 */
package com.velrevex.module_class.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_class.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public ClassHomeFragment target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  public View layoutNoticeView;

  @UiThread
  public ClassHomeFragment_ViewBinding(final ClassHomeFragment target, View source) {
    this.target = target;

    // The string argument only names the field in the error raised when the view is missing or has
    // another type.
    target.vpClassMain = Utils.findRequiredViewAsType(source, R.id.vp_class_main, "field 'vpClassMain'", ViewPager.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tabStatus = Utils.findRequiredViewAsType(source, R.id.tab_status, "field 'tabStatus'", MagicIndicator.class);
    target.imgGoMyClass = Utils.findRequiredViewAsType(source, R.id.img_go_my_class, "field 'imgGoMyClass'", ImageView.class);
    target.tvAllNotice = Utils.findRequiredViewAsType(source, R.id.tv_all_notice, "field 'tvAllNotice'", TextView.class);
    target.tvSubejectSelect = Utils.findRequiredViewAsType(source, R.id.tv_subeject_select, "field 'tvSubejectSelect'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", CoordinatorLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.clNoClass = Utils.findRequiredViewAsType(source, R.id.cl_no_class, "field 'clNoClass'", ConstraintLayout.class);
    target.imgMarkNew = Utils.findRequiredViewAsType(source, R.id.img_mark_new, "field 'imgMarkNew'", ImageView.class);
    target.imgClassArrow = Utils.findRequiredViewAsType(source, R.id.img_class_arrow, "field 'imgClassArrow'", ImageView.class);
    target.tvDetailNoDate = Utils.findRequiredViewAsType(source, R.id.tv_detail_no_date, "field 'tvDetailNoDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // Looked up as a plain View since only its click is used; the label names the onClick method
    // for the error message.
    layoutNoticeView = Utils.findRequiredView(source, R.id.layout_notice, "method 'onClick'");
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // main thread, so a rapid double tap reaches onClick once.
    layoutNoticeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassHomeFragment target = this.target;
    // A second call finds target already null and throws instead of touching a fragment it no
    // longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.vpClassMain = null;
    target.tvNoticeTitle = null;
    target.tvNoticeTime = null;
    target.tvNoticeContent = null;
    target.tvClassName = null;
    target.tvName = null;
    target.tabStatus = null;
    target.imgGoMyClass = null;
    target.tvAllNotice = null;
    target.tvSubejectSelect = null;
    target.clMain = null;
    target.tvAdd = null;
    target.clNoClass = null;
    target.imgMarkNew = null;
    target.imgClassArrow = null;
    target.tvDetailNoDate = null;
    target.tvState = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so this view no
    // longer keeps the fragment reachable.
    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;
  }
}
