/*
 * Binds OralTongbuFragment's fields to the views of its layout, routes clicks on the two filter
 * labels and two arrow images to the fragment's onClick, and undoes all of this in unbind. Each
 * clickable view is also kept in a field of its own, so unbind can remove its listener after the
 * fragment's fields are cleared. The constructor throws if any required view is missing or has the
 * wrong type. unbind may run only once.
 */
package com.velrevex.module_oral_assessment.fragment.tongbu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.module_oral_assessment.R;

public class OralTongbuFragment_ViewBinding implements Unbinder {
  private OralTongbuFragment target;

  /**
   * Kept only for unbind, which still needs these views after target's fields are nulled.
   */
  private View bookNianjiView;

  private View bookPressView;

  private View imgNianjiView;

  private View imgPressView;

  @UiThread
  public OralTongbuFragment_ViewBinding(final OralTongbuFragment target, View source) {
    this.target = target;

    View view;
    target.rlTongbu = Utils.findRequiredViewAsType(source, R.id.rl_tongbu, "field 'rlTongbu'", RecyclerView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_book_nianji, "field 'tvBookNianji' and method 'onClick'");
    target.tvBookNianji = Utils.castView(view, R.id.tv_book_nianji, "field 'tvBookNianji'", TextView.class);
    bookNianjiView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener until
    // the main thread runs the re-enable step it posts, so a quick double tap is handled once and
    // does not toggle a popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_press, "field 'tvBookPress' and method 'onClick'");
    target.tvBookPress = Utils.castView(view, R.id.tv_book_press, "field 'tvBookPress'", TextView.class);
    bookPressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_nianji, "field 'imgNianji' and method 'onClick'");
    target.imgNianji = Utils.castView(view, R.id.img_nianji, "field 'imgNianji'", ImageView.class);
    imgNianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_press, "field 'imgPress' and method 'onClick'");
    target.imgPress = Utils.castView(view, R.id.img_press, "field 'imgPress'", ImageView.class);
    imgPressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.smTongbu = Utils.findRequiredViewAsType(source, R.id.sm_tongbu, "field 'smTongbu'", SmartRefreshLayout.class);
    // This order fixes the indices onClick switches on: the grade label and image sit at 0 and 2,
    // the publisher ones at 1 and 3. Each entry is the same View object as its single field, so
    // indexOf finds it. Every view here is required, so no null is actually filtered out.
    target.list = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.tv_book_nianji, "field 'list'"), 
        Utils.findRequiredView(source, R.id.tv_book_press, "field 'list'"), 
        Utils.findRequiredView(source, R.id.img_nianji, "field 'list'"), 
        Utils.findRequiredView(source, R.id.img_press, "field 'list'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    OralTongbuFragment target = this.target;
    // Because target is cleared first, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTongbu = null;
    target.clMain = null;
    target.tvBookNianji = null;
    target.tvBookPress = null;
    target.imgNianji = null;
    target.imgPress = null;
    target.smTongbu = null;
    target.list = null;

    // The listeners are removed so these views no longer call into the fragment after unbinding.
    bookNianjiView.setOnClickListener(null);
    bookNianjiView = null;
    bookPressView.setOnClickListener(null);
    bookPressView = null;
    imgNianjiView.setOnClickListener(null);
    imgNianjiView = null;
    imgPressView.setOnClickListener(null);
    imgPressView = null;
  }
}
