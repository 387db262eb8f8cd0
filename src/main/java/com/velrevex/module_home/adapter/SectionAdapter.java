/*
 * Binds each Section's title to tv_name; subclasses create it through a protected constructor that
 * passes a null context to the base adapter.
 */
package com.velrevex.module_home.adapter;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.Section;
import com.velrevex.module_home.R;

public class SectionAdapter extends QuickAdapter<Section> {

    @Override
    public void bindItem(QuickViewHolder holder, Section item, int position) {
        holder.getView(R.id.tv_name).setText2(item.getTitle());
    }

    protected SectionAdapter() {
        super(null);
    }
}
