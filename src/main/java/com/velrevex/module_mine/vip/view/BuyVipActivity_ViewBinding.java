/*
 * Connects BuyVipActivity's annotated fields and click methods to the views under a given root.
 * The constructor looks up each id, casts it and stores it on the activity; for clickable views it
 * also keeps the view in a field and attaches a listener that calls the matching activity method.
 * unbind() reverses all of this in one pass by nulling the activity's view fields and detaching
 * the listeners, and a second call throws. The descriptive string passed to each lookup appears in
 * the error raised when an id is missing or has the wrong type.
 */
package com.velrevex.module_mine.vip.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.velrevex.module_mine.R;

public class BuyVipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public BuyVipActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; confirmView has no
   * matching field on the activity.
   */
  public View zhongXiaoXueView;
  public View gaoZhongView;
  public View year1View;
  public View year2View;
  public View year3View;
  public View wxView;
  public View zfbView;
  public View confirmView;

  /**
   * Must run on the UI thread, and a view missing from source makes construction fail rather than
   * leaving a null field.
   */
  @UiThread
  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RCImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    // The view is fetched untyped first so that the same instance serves both the cast field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_zhongxiaoxue, "field 'tvZhongXiaoXue' and method 'zxx'");
    target.tvZhongXiaoXue = Utils.castView(view, R.id.tv_zhongxiaoxue, "field 'tvZhongXiaoXue'", TextView.class);
    zhongXiaoXueView = view;
    // DebouncingOnClickListener suppresses a click that follows another too closely, so a rapid
    // double tap calls zxx only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zxx();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gaozhong, "field 'tvGaoZhong' and method 'gz'");
    target.tvGaoZhong = Utils.castView(view, R.id.tv_gaozhong, "field 'tvGaoZhong'", TextView.class);
    gaoZhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gz();
      }
    });
    // The year views route to year1..year3, which only toggle enabled flags; the price text
    // arrives separately through showPayResult.
    view = Utils.findRequiredView(source, R.id.tv_1_year, "field 'tv1Year' and method 'year1'");
    target.tv1Year = Utils.castView(view, R.id.tv_1_year, "field 'tv1Year'", TextView.class);
    year1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.year1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2_year, "field 'tv2Year' and method 'year2'");
    target.tv2Year = Utils.castView(view, R.id.tv_2_year, "field 'tv2Year'", TextView.class);
    year2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.year2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3_year, "field 'tv3Year' and method 'year3'");
    target.tv3Year = Utils.castView(view, R.id.tv_3_year, "field 'tv3Year'", TextView.class);
    year3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.year3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'WxPay'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WxPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zfb, "field 'tvZfb' and method 'ZfbPay'");
    target.tvZfb = Utils.castView(view, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    zfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ZfbPay();
      }
    });
    // The prompt views take no clicks, so no copy of them is kept for unbind.
    target.tvPrompt1 = Utils.findRequiredViewAsType(source, R.id.tv_prompt_1, "field 'tvPrompt1'", TextView.class);
    target.tvPrompt2 = Utils.findRequiredViewAsType(source, R.id.tv_prompt_2, "field 'tvPrompt2'", TextView.class);
    target.tvPrompt3 = Utils.findRequiredViewAsType(source, R.id.tv_prompt_3, "field 'tvPrompt3'", TextView.class);
    target.tvPrompt4 = Utils.findRequiredViewAsType(source, R.id.tv_prompt_4, "field 'tvPrompt4'", TextView.class);
    // The confirm button is used only for its click, so it is bound to pay() without a field on
    // the activity.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'pay'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity.
    BuyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references into the view tree.
    target.ivHead = null;
    target.tvName = null;
    target.tvPrompt = null;
    target.tvZhongXiaoXue = null;
    target.tvGaoZhong = null;
    target.tv1Year = null;
    target.tv2Year = null;
    target.tv3Year = null;
    target.tvWx = null;
    target.tvZfb = null;
    target.tvPrompt1 = null;
    target.tvPrompt2 = null;
    target.tvPrompt3 = null;
    target.tvPrompt4 = null;

    // Each listener captures the activity, so the listeners are removed; otherwise the views would
    // keep the activity reachable.
    zhongXiaoXueView.setOnClickListener(null);
    zhongXiaoXueView = null;
    gaoZhongView.setOnClickListener(null);
    gaoZhongView = null;
    year1View.setOnClickListener(null);
    year1View = null;
    year2View.setOnClickListener(null);
    year2View = null;
    year3View.setOnClickListener(null);
    year3View = null;
    wxView.setOnClickListener(null);
    wxView = null;
    zfbView.setOnClickListener(null);
    zfbView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
