/*
 * ButterKnife binding for OralLabelFragment. The constructor looks up three views in `source` by
 * id and writes them into the fragment's fields. unbind clears those fields and drops the target
 * reference.
 */
package com.velrevex.module_oral_assessment.fragment.label;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.module_oral_assessment.R;

public class OralLabelFragment_ViewBinding implements Unbinder {
  public OralLabelFragment target;

  @UiThread
  public OralLabelFragment_ViewBinding(OralLabelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from `source` or is not of the given
    // class; the quoted field name appears in that error message.
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.rlLabel = Utils.findRequiredViewAsType(source, R.id.rl_label, "field 'rlLabel'", RecyclerView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OralLabelFragment target = this.target;
    // target is set to null by the first unbind, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookName = null;
    target.rlLabel = null;
    target.tvSwitch = null;
  }
}
