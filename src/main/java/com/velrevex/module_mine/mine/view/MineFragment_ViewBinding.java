/*
 * Links MineFragment's six view fields and its single onClick(View) handler to the views under a
 * root view. Seventeen views get a debouncing listener that passes the clicked view to onClick.
 * onClick then tells them apart by v.getId(), so a new entry needs both a listener here and a
 * branch there. Five clickable views also fill a fragment field, twelve are clickable only, and
 * tvTime is a field with no listener. unbind clears the fields and removes every listener, and it
 * may run only once.
 */
package com.velrevex.module_mine.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_mine.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind is detected.
   */
  public MineFragment fragment;

  /**
   * One reference for each clickable view, kept so unbind can remove its listener.
   */
  public View viewHead;

  public View viewName;

  public View viewPhone;

  public View viewVip;

  public View viewExit;

  /**
   * From here on the views have no fragment field; this class is the only place that holds them.
   */
  public View viewRightArrows;

  public View viewCollect;

  public View viewRecord;

  public View viewError;

  public View viewStudyCard;

  public View viewSchoolCard;

  public View viewTradingRecord;

  public View viewEyes;

  public View viewPassword;

  public View viewContact;

  public View viewMessage;

  public View viewPrivate;

  /**
   * findRequiredView throws if any of these ids is missing under source, and the string names the
   * field or method in that error.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.fragment = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the view itself to onClick, which dispatches by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTime takes no clicks, so it is looked up and cast in one step and no view reference is
    // kept.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onClick'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method because this view fills no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_right_arrows, "method 'onClick'");
    viewRightArrows = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Collection, record, error, study card, school card, trading record, eye, password and
    // contact entries all follow the same click-only pattern.
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClick'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onClick'");
    viewError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study_card, "method 'onClick'");
    viewStudyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school_card, "method 'onClick'");
    viewSchoolCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trading_record, "method 'onClick'");
    viewTradingRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eyes, "method 'onClick'");
    viewEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password, "method 'onClick'");
    viewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onClick'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_message and tv_private reach the web-page branches of onClick.
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onClick'");
    viewPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Can be called only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.fragment;
    // A second call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // The fragment's view fields are cleared so it no longer holds the view tree.
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvVip = null;
    target.tvExit = null;

    // Each listener is removed before its reference is dropped, because after that the view cannot
    // be reached. The twelve click-only views have no other reference that could be used for this.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewRightArrows.setOnClickListener(null);
    viewRightArrows = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewError.setOnClickListener(null);
    viewError = null;
    viewStudyCard.setOnClickListener(null);
    viewStudyCard = null;
    viewSchoolCard.setOnClickListener(null);
    viewSchoolCard = null;
    viewTradingRecord.setOnClickListener(null);
    viewTradingRecord = null;
    viewEyes.setOnClickListener(null);
    viewEyes = null;
    viewPassword.setOnClickListener(null);
    viewPassword = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewPrivate.setOnClickListener(null);
    viewPrivate = null;
  }
}
