/*
 * Wires JoinClassActivity's @BindView fields to the views of a layout and clears them again on
 * unbind. The constructor needs the layout already inflated in source, and unbind may be called
 * only once.
 */
package com.velrevex.module_class.ui.activity.joinclass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.module_class.R;

public class JoinClassActivity_ViewBinding implements Unbinder {
  public JoinClassActivity target;

  @UiThread
  public JoinClassActivity_ViewBinding(JoinClassActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edStudentId = Utils.findRequiredViewAsType(source, R.id.ed_student_id, "field 'edStudentId'", EditText.class);
    target.edClassId = Utils.findRequiredViewAsType(source, R.id.ed_class_id, "field 'edClassId'", EditText.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinClassActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.edName = null;
    target.edStudentId = null;
    target.edClassId = null;
    target.tvJoin = null;
    target.tvSex = null;
    target.clMain = null;
  }
}
