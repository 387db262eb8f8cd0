/*
 * Wires HomeFragment's views to its fields by id and sends clicks on the grade label and search
 * box to its onGradeClick and onSearchClick handlers. The constructor does every lookup and
 * listener setup at once. unbind reverses that work, and it may run only once per binding;
 * afterwards the target's view fields are null.
 */
package com.velrevex.module_home.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_home.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Kept so unbind can detach the click listener; the target's own field is cleared separately.
   */
  public View gradeView;

  public View searchLayoutView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing from the layout, or the view has another type,
    // construction fails and the quoted description appears in the message.
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onGradeClick'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    gradeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGradeClick(v);
      }
    });
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.vMask = Utils.findRequiredView(source, R.id.v_mask, "field 'vMask'");
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onSearchClick'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", ViewGroup.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because this.target is cleared first, a second unbind throws instead of nulling the fields
    // twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
    target.tvGrade = null;
    target.ivGrade = null;
    target.vMask = null;
    target.layoutSearch = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so a view that
    // outlives the binding does not keep it reachable.
    gradeView.setOnClickListener(null);
    gradeView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
