/*
 * Adapter that shows each composition as a title plus its HTML body in the comp_item_element row.
 * It adds no click handling of its own.
 */
package com.misano.module_composition.adapter;

import android.content.Context;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.Composition;
import com.velrevex.lib_common.widget.HtmlTextView;
import com.misano.module_composition.R;

public class CompElementAdapter extends QuickAdapter<Composition> {

    public CompElementAdapter(Context context) {
        super(context, R.layout.comp_item_element);
    }

    @Override
    public void bindItem(QuickViewHolder holder, Composition data, int position) {
        holder.getView(R.id.tv_title).setText(data.getName());
        ((HtmlTextView) holder.getView(R.id.htv_content).get()).setHtml(data.getComposition());
    }
}
