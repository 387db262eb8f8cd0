/*
 * Wires the views of an XiandaiItemFragment layout into that fragment's public fields, and later
 * clears them. The constructor finds each of eighteen views by id inside the given root and
 * assigns it to the matching field on the target. unbind drops the target reference and nulls the
 * same eighteen fields. The constructor must run before anything reads those fields, and unbind
 * may run only once per binding object.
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

/**
 * As an Unbinder, the binding gives its owner one call that releases every view reference it set.
 */
public class XiandaiItemFragment_ViewBinding implements Unbinder {


    /**
     * Non-null from construction until unbind, which treats null here as proof that the views were
     * already released.
     */
    public XiandaiItemFragment target;

    /**
     * Runs on the main thread, as annotated, because it reads views out of a live hierarchy rooted
     * at source.
     */
    @UiThread
    public XiandaiItemFragment_ViewBinding(XiandaiItemFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing
        // from source or the view found is not of the requested class, so a layout lacking any of
        // these views stops the binding here.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPingying = Utils.findRequiredViewAsType(source, R.id.tv_pingying, "field 'tvPingying'", TextView.class);
        target.tvTongyiPositio = Utils.findRequiredViewAsType(source, R.id.tv_tongyi_positio, "field 'tvTongyiPositio'", TextView.class);
        target.tvTongyin = Utils.findRequiredViewAsType(source, R.id.tv_tongyin, "field 'tvTongyin'", TextView.class);
        target.tvZhiyiPosition = Utils.findRequiredViewAsType(source, R.id.tv_zhiyi_position, "field 'tvZhiyiPosition'", TextView.class);
        target.tvZhiyi = Utils.findRequiredViewAsType(source, R.id.tv_zhiyi, "field 'tvZhiyi'", TextView.class);
        target.tvSynonymousOrOppositesPosition = Utils.findRequiredViewAsType(source, R.id.tv_synonymous_or_opposites_position, "field 'tvSynonymousOrOppositesPosition'", TextView.class);
        target.tvSynonymousPosition = Utils.findRequiredViewAsType(source, R.id.tv_synonymous_position, "field 'tvSynonymousPosition'", TextView.class);
        target.tvSynonymous = Utils.findRequiredViewAsType(source, R.id.tv_synonymous, "field 'tvSynonymous'", TextView.class);
        target.tvOppositesPosition = Utils.findRequiredViewAsType(source, R.id.tv_opposites_position, "field 'tvOppositesPosition'", TextView.class);
        target.tvOpposites = Utils.findRequiredViewAsType(source, R.id.tv_opposites, "field 'tvOpposites'", TextView.class);
        target.tvResemblingPosition = Utils.findRequiredViewAsType(source, R.id.tv_resembling_position, "field 'tvResemblingPosition'", TextView.class);
        target.tvResembling = Utils.findRequiredViewAsType(source, R.id.tv_resembling, "field 'tvResembling'", TextView.class);
        target.tvReverse = Utils.findRequiredViewAsType(source, R.id.tv_reverse, "field 'tvReverse'", TextView.class);
        target.tvInterpretEnPosition = Utils.findRequiredViewAsType(source, R.id.tv_interpret_en_position, "field 'tvInterpretEnPosition'", TextView.class);
        target.tvInterpretEn = Utils.findRequiredViewAsType(source, R.id.tv_interpret_en, "field 'tvInterpretEn'", TextView.class);
        // This is the only lookup that asks for an ImageView; the rest ask for TextView.
        target.imgDataNull = Utils.findRequiredViewAsType(source, R.id.img_data_null, "field 'imgDataNull'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XiandaiItemFragment target = this.target;
        // A second unbind finds null here and throws, so each binding is released at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference stops this binding from keeping the fragment reachable and arms
        // the check above for any later call.
        this.target = null;

        // After this, fragment code that touches these fields throws NullPointerException until a
        // new binding is made.
        target.tvName = null;
        target.tvPingying = null;
        target.tvTongyiPositio = null;
        target.tvTongyin = null;
        target.tvZhiyiPosition = null;
        target.tvZhiyi = null;
        target.tvSynonymousOrOppositesPosition = null;
        target.tvSynonymousPosition = null;
        target.tvSynonymous = null;
        target.tvOppositesPosition = null;
        target.tvOpposites = null;
        target.tvResemblingPosition = null;
        target.tvResembling = null;
        target.tvReverse = null;
        target.tvInterpretEnPosition = null;
        target.tvInterpretEn = null;
        target.imgDataNull = null;
        target.tvNoData = null;
    }
}
