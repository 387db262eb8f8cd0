/*
 * Wires UserInfoActivity's view fields and click handlers to views found by id in a source view.
 * The avatar image and the head label both call updateHead, the two sex options call checkMan and
 * checkWoman, and the clear icon empties the real-name field. Each click goes through
 * DebouncingOnClickListener. The clickable views are kept in fields so that unbind can detach
 * their listeners. The other views are only assigned to the activity.
 */
package com.velrevex.module_mine.user_info.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_mine.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  public UserInfoActivity activity;

  public View headView;
  public View manView;
  public View womanView;
  public View headClickView;
  public View clearView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    activity = target;

    View view;
    // The avatar is looked up once as a plain view and serves both as the typed field and as the
    // click target. It is cast afterwards, so a view of the wrong type fails with the field name.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'updateHead'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RCImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateHead();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'checkMan'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tvWoman' and method 'checkWoman'");
    target.tvWoman = Utils.castView(view, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkWoman();
      }
    });
    target.tb = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'tb'", TitleBar.class);
    // tv_head has no field on the activity. It is looked up only so that it receives the same
    // updateHead click as the avatar.
    view = Utils.findRequiredView(source, R.id.tv_head, "method 'updateHead'");
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_real_name, "method 'clearRealName'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearRealName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = activity;
    // The activity reference serves as the bound flag, so a second unbind throws instead of
    // clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.ivHead = null;
    target.tvName = null;
    target.etRealName = null;
    target.tvMan = null;
    target.tvWoman = null;
    target.tb = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // handlers that call into the activity.
    headView.setOnClickListener(null);
    headView = null;
    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;
    headClickView.setOnClickListener(null);
    headClickView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
