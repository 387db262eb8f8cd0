/*
 * Attaches HangYingItemFragment's 14 view fields to views under a root view and later detaches
 * them. The constructor fills each field through Utils.findRequiredViewAsType, which throws with
 * the quoted field name when an id is missing or its view has another class. unbind nulls the
 * target reference and all 14 fields. A second unbind throws.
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

public class HangYingItemFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which treats null as already unbound.
   */
  public HangYingItemFragment target;

  /**
   * Runs on the main thread. source must hold all 14 ids with matching view classes, or
   * construction throws at the first one that fails.
   */
  @UiThread
  public HangYingItemFragment_ViewBinding(HangYingItemFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPingying = Utils.findRequiredViewAsType(source, R.id.tv_pingying, "field 'tvPingying'", TextView.class);
    target.tvPartPosition = Utils.findRequiredViewAsType(source, R.id.tv_part_position, "field 'tvPartPosition'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
    target.tvAcceptationPosition = Utils.findRequiredViewAsType(source, R.id.tv_acceptation_position, "field 'tvAcceptationPosition'", TextView.class);
    target.tvAcceptation = Utils.findRequiredViewAsType(source, R.id.tv_acceptation, "field 'tvAcceptation'", TextView.class);
    target.tvSenExamplePosition = Utils.findRequiredViewAsType(source, R.id.tv_sen_example_position, "field 'tvSenExamplePosition'", TextView.class);
    target.tvSenExample = Utils.findRequiredViewAsType(source, R.id.tv_sen_example, "field 'tvSenExample'", TextView.class);
    target.tvRelatedPosition = Utils.findRequiredViewAsType(source, R.id.tv_related_position, "field 'tvRelatedPosition'", TextView.class);
    target.tvRelated = Utils.findRequiredViewAsType(source, R.id.tv_related, "field 'tvRelated'", TextView.class);
    target.tvPhrasesPosition = Utils.findRequiredViewAsType(source, R.id.tv_phrases_position, "field 'tvPhrasesPosition'", TextView.class);
    target.tvPhrases = Utils.findRequiredViewAsType(source, R.id.tv_phrases, "field 'tvPhrases'", TextView.class);
    target.imgDataNull = Utils.findRequiredViewAsType(source, R.id.img_data_null, "field 'imgDataNull'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangYingItemFragment target = this.target;
    // Clearing this.target before the field writes means any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's bindContent and hideAll must not run until a new binding
    // exists, since both dereference these fields.
    target.tvName = null;
    target.tvPingying = null;
    target.tvPartPosition = null;
    target.tvPart = null;
    target.tvAcceptationPosition = null;
    target.tvAcceptation = null;
    target.tvSenExamplePosition = null;
    target.tvSenExample = null;
    target.tvRelatedPosition = null;
    target.tvRelated = null;
    target.tvPhrasesPosition = null;
    target.tvPhrases = null;
    target.imgDataNull = null;
    target.tvNoData = null;
  }
}
