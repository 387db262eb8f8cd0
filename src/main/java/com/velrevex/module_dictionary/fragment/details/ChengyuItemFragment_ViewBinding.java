/*
 * Connects ChengyuItemFragment's public view fields to views found under a given root view, and
 * disconnects them again. The constructor looks up each id with Utils.findRequiredViewAsType and
 * stores the result on the target. unbind drops the stored target and nulls every field. One
 * construction is followed by at most one unbind, because a second unbind throws.
 */
package com.velrevex.module_dictionary.fragment.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.module_dictionary.R;

public class ChengyuItemFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  public ChengyuItemFragment target;

  @UiThread
  public ChengyuItemFragment_ViewBinding(ChengyuItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is absent under source or
    // its view is not of the given class. So a layout lacking any of these 18 views stops binding
    // at the first gap, and the fields after it stay unset.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPingying = Utils.findRequiredViewAsType(source, R.id.tv_pingying, "field 'tvPingying'", TextView.class);
    target.tvSoundCoPosition = Utils.findRequiredViewAsType(source, R.id.tv_sound_co_position, "field 'tvSoundCoPosition'", TextView.class);
    target.tvSoundCo = Utils.findRequiredViewAsType(source, R.id.tv_sound_co, "field 'tvSoundCo'", TextView.class);
    target.tvInterpretPosition = Utils.findRequiredViewAsType(source, R.id.tv_interpret_position, "field 'tvInterpretPosition'", TextView.class);
    target.tvInterpret = Utils.findRequiredViewAsType(source, R.id.tv_interpret, "field 'tvInterpret'", TextView.class);
    target.tvSynonymousOrOppositesPosition = Utils.findRequiredViewAsType(source, R.id.tv_synonymous_or_opposites_position, "field 'tvSynonymousOrOppositesPosition'", TextView.class);
    target.tvSynonymousPosition = Utils.findRequiredViewAsType(source, R.id.tv_synonymous_position, "field 'tvSynonymousPosition'", TextView.class);
    target.tvSynonymous = Utils.findRequiredViewAsType(source, R.id.tv_synonymous, "field 'tvSynonymous'", TextView.class);
    target.tvOppositesPosition = Utils.findRequiredViewAsType(source, R.id.tv_opposites_position, "field 'tvOppositesPosition'", TextView.class);
    target.tvOpposites = Utils.findRequiredViewAsType(source, R.id.tv_opposites, "field 'tvOpposites'", TextView.class);
    target.tvFromPosition = Utils.findRequiredViewAsType(source, R.id.tv_from_position, "field 'tvFromPosition'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvReverse = Utils.findRequiredViewAsType(source, R.id.tv_reverse, "field 'tvReverse'", TextView.class);
    target.tvUsagePosition = Utils.findRequiredViewAsType(source, R.id.tv_usage_position, "field 'tvUsagePosition'", TextView.class);
    target.tvUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tvUsage'", TextView.class);
    // The only ImageView lookup here; any other view class at this id fails the cast check.
    target.imgDataNull = Utils.findRequiredViewAsType(source, R.id.img_data_null, "field 'imgDataNull'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengyuItemFragment target = this.target;
    // Reading and then clearing this.target before the field writes makes every later unbind fail
    // here instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these writes the fragment holds no view references. Calling bindContent or hideAll
    // then would hit null fields until a new binding is made.
    target.tvName = null;
    target.tvPingying = null;
    target.tvSoundCoPosition = null;
    target.tvSoundCo = null;
    target.tvInterpretPosition = null;
    target.tvInterpret = null;
    target.tvSynonymousOrOppositesPosition = null;
    target.tvSynonymousPosition = null;
    target.tvSynonymous = null;
    target.tvOppositesPosition = null;
    target.tvOpposites = null;
    target.tvFromPosition = null;
    target.tvFrom = null;
    target.tvReverse = null;
    target.tvUsagePosition = null;
    target.tvUsage = null;
    target.imgDataNull = null;
    target.tvNoData = null;
  }
}
