/*
 * Wires DictionaryMainActivity to its layout: it looks up each required view by id, stores it on
 * the activity's annotated fields, and routes clicks on all five radio buttons to the activity's
 * onClick. The radio button views are also kept here so unbind can detach their listeners. unbind
 * works once, after which the activity's view fields are null.
 */
package com.velrevex.module_dictionary.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_dictionary.R;

public class DictionaryMainActivity_ViewBinding implements Unbinder {
  public DictionaryMainActivity target;

  public View rbXiandaiView;

  public View rbXiaoxueView;

  public View rbYinghangView;

  public View rbChengyuView;

  public View rbHangyingView;

  @UiThread
  public DictionaryMainActivity_ViewBinding(final DictionaryMainActivity target, View source) {
    this.target = target;

    View view;
    // rb_xiandai is both a field and a click target, so one lookup feeds both the cast into
    // rbXiandai and the listener.
    view = Utils.findRequiredView(source, R.id.rb_xiandai, "field 'rbXiandai' and method 'onClick'");
    target.rbXiandai = Utils.castView(view, R.id.rb_xiandai, "field 'rbXiandai'", RadioButton.class);
    rbXiandaiView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and hands the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The other four buttons are bound here only for clicks; their views are kept so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.rb_xiaoxue, "method 'onClick'");
    rbXiaoxueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yinghang, "method 'onClick'");
    rbYinghangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_chengyu, "method 'onClick'");
    rbChengyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_hangying, "method 'onClick'");
    rbHangyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list keeps the order of the ids, which the activity's onClick switch relies on. Each
    // lookup is required and fails if the view is missing, so listFilteringNull finds no null to
    // drop.
    target.radioButtons = Utils.listFilteringNull(
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.rb_xiandai, "field 'radioButtons'", RadioButton.class),
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.rb_xiaoxue, "field 'radioButtons'", RadioButton.class),
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.rb_yinghang, "field 'radioButtons'", RadioButton.class),
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.rb_chengyu, "field 'radioButtons'", RadioButton.class),
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.rb_hangying, "field 'radioButtons'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryMainActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbXiandai = null;
    target.imgSearch = null;
    target.imgBack = null;
    target.radioButtons = null;

    // Detaching the listeners stops the buttons from calling onClick on an activity whose view
    // fields are now null.
    rbXiandaiView.setOnClickListener(null);
    rbXiandaiView = null;
    rbXiaoxueView.setOnClickListener(null);
    rbXiaoxueView = null;
    rbYinghangView.setOnClickListener(null);
    rbYinghangView = null;
    rbChengyuView.setOnClickListener(null);
    rbChengyuView = null;
    rbHangyingView.setOnClickListener(null);
    rbHangyingView = null;
  }
}
