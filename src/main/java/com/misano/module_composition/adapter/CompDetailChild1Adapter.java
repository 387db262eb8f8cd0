/*
 * Adapter for the list on the detail pager's second page. Each row shows only the composition's
 * name, and tap routing comes from BaseCompDetailChildAdapter.
 */
package com.misano.module_composition.adapter;

import android.content.Context;

import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.Composition;
import com.misano.module_composition.R;

public class CompDetailChild1Adapter extends BaseCompDetailChildAdapter {

    public CompDetailChild1Adapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.comp_item_detail_list_child1;
    }

    @Override
    public void bindItem(QuickViewHolder holder, Composition data, int position) {
        holder.getView(R.id.tv_name).setText(data.getName());
    }
}
