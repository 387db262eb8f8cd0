/*
 * Binds the twelve views of a YinghangItemFragment layout, found by id in the given root, to the
 * fragment's fields. On unbind it clears the fragment reference and nulls those twelve fields. The
 * fragment can read its views only between construction and unbind, and unbind may be called once.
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

public class YinghangItemFragment_ViewBinding implements Unbinder {


    public YinghangItemFragment target;

    /**
     * Runs on the main thread, as annotated; every lookup below must succeed for the binding to be
     * built.
     */
    @UiThread
    public YinghangItemFragment_ViewBinding(YinghangItemFragment target, View source) {
        this.target = target;

        // A missing id or a mismatched view type throws IllegalStateException carrying the quoted
        // field name, which points to the field whose view is absent from the layout.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPingying = Utils.findRequiredViewAsType(source, R.id.tv_pingying, "field 'tvPingying'", TextView.class);
        target.tvPartPosition = Utils.findRequiredViewAsType(source, R.id.tv_part_position, "field 'tvPartPosition'", TextView.class);
        target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
        target.tvAcceptationPosition = Utils.findRequiredViewAsType(source, R.id.tv_acceptation_position, "field 'tvAcceptationPosition'", TextView.class);
        target.tvAcceptation = Utils.findRequiredViewAsType(source, R.id.tv_acceptation, "field 'tvAcceptation'", TextView.class);
        target.tvSenExamplePosition = Utils.findRequiredViewAsType(source, R.id.tv_sen_example_position, "field 'tvSenExamplePosition'", TextView.class);
        target.tvSenExample = Utils.findRequiredViewAsType(source, R.id.tv_sen_example, "field 'tvSenExample'", TextView.class);
        target.imgDataNull = Utils.findRequiredViewAsType(source, R.id.img_data_null, "field 'imgDataNull'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tvSenInterpretPosition = Utils.findRequiredViewAsType(source, R.id.tv_sen_interpret_position, "field 'tvSenInterpretPosition'", TextView.class);
        target.tvSenInterpret = Utils.findRequiredViewAsType(source, R.id.tv_sen_interpret, "field 'tvSenInterpret'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YinghangItemFragment target = this.target;
        // Guards against a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the fragment's hold on its views; later reads of these
        // fields throw NullPointerException.
        target.tvName = null;
        target.tvPingying = null;
        target.tvPartPosition = null;
        target.tvPart = null;
        target.tvAcceptationPosition = null;
        target.tvAcceptation = null;
        target.tvSenExamplePosition = null;
        target.tvSenExample = null;
        target.imgDataNull = null;
        target.tvNoData = null;
        target.tvSenInterpretPosition = null;
        target.tvSenInterpret = null;
    }
}
