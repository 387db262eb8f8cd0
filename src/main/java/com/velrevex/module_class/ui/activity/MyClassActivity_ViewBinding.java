/*
 * Binds MyClassActivity's view fields to views found in a given root and clears them again on
 * unbind. The target is held between the two calls, and unbind may run only once.
 */
package com.velrevex.module_class.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.module_class.R;

public class MyClassActivity_ViewBinding implements Unbinder {
  public MyClassActivity target;

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected type, and names the
    // field in the message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStudentId = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'tvStudentId'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassId = Utils.findRequiredViewAsType(source, R.id.tv_class_id, "field 'tvClassId'", TextView.class);
    target.tvQuitClass = Utils.findRequiredViewAsType(source, R.id.tv_quit_class, "field 'tvQuitClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassActivity target = this.target;
    // A second unbind fails, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so this binding no longer holds a
    // reference to the activity.
    this.target = null;

    target.imgBack = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvStudentId = null;
    target.tvSchoolName = null;
    target.imgSex = null;
    target.tvClassName = null;
    target.tvClassId = null;
    target.tvQuitClass = null;
  }
}
