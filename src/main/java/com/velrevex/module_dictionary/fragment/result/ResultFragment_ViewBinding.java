/*
 * Wires a ResultFragment's view fields to the views found under a root view, and later clears
 * them. The constructor looks up each view by id, casts it to the field's type and keeps the
 * fragment as target. unbind then nulls that target and every field the constructor set, so it
 * must follow construction and may run only once; a second call throws.
 */
package com.velrevex.module_dictionary.fragment.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.module_dictionary.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ResultFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which treats a null target as a sign the bindings were
   * already cleared.
   */
  public ResultFragment target;

  /**
   * findRequiredViewAsType fails at once if an id is missing under source or its view has another
   * class, so the layout and these fields must stay in step.
   */
  @UiThread
  public ResultFragment_ViewBinding(ResultFragment target, View source) {
    this.target = target;

    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.tabWord = Utils.findRequiredViewAsType(source, R.id.tab_word, "field 'tabWord'", MagicIndicator.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RecyclerView.class);
    target.firstVoiceTv = Utils.findRequiredViewAsType(source, R.id.first_voice_tv, "field 'firstVoiceTv'", TextView.class);
    target.biHuaTv = Utils.findRequiredViewAsType(source, R.id.bi_hua_tv, "field 'biHuaTv'", TextView.class);
    target.buShouTv = Utils.findRequiredViewAsType(source, R.id.bu_shou_tv, "field 'buShouTv'", TextView.class);
    target.zaoZiFaTv = Utils.findRequiredViewAsType(source, R.id.zao_zi_fa_tv, "field 'zaoZiFaTv'", TextView.class);
    target.imgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'imgAudio'", ImageView.class);
    target.biHuaTipTv = Utils.findRequiredViewAsType(source, R.id.bi_hua_tip_tv, "field 'biHuaTipTv'", TextView.class);
    target.buShouTipTv = Utils.findRequiredViewAsType(source, R.id.bu_shou_tip_tv, "field 'buShouTipTv'", TextView.class);
    target.zaoZiFaTipTv = Utils.findRequiredViewAsType(source, R.id.zao_zi_fa_tip_tv, "field 'zaoZiFaTipTv'", TextView.class);
    target.imgNoDate = Utils.findRequiredViewAsType(source, R.id.img_no_date, "field 'imgNoDate'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultFragment target = this.target;
    // Copying target into a local first lets a repeated unbind be caught before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field nulled here matches one assignment in the constructor, so a field added there
    // needs a line here too.
    target.vpMain = null;
    target.tabWord = null;
    target.rlName = null;
    target.firstVoiceTv = null;
    target.biHuaTv = null;
    target.buShouTv = null;
    target.zaoZiFaTv = null;
    target.imgAudio = null;
    target.biHuaTipTv = null;
    target.buShouTipTv = null;
    target.zaoZiFaTipTv = null;
    target.imgNoDate = null;
    target.tvName = null;
  }
}
