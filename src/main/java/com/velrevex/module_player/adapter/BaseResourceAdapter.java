/*
 * Base for resource lists: each row shows the resource name and is highlighted when its id equals
 * that of selectedResource, while subclasses supply only the row layout through getLayoutId.
 */
package com.velrevex.module_player.adapter;

import android.content.Context;

import app.viewholder.ViewHelper;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.Resource;
import com.velrevex.module_player.R;

public abstract class BaseResourceAdapter extends QuickAdapter<Resource> {

    public Resource selectedResource;

    public BaseResourceAdapter(Context context) {
        super(context);
        // getLayoutId runs from this constructor, before any subclass fields are set, so
        // implementations must return a value that does not depend on them.
        setLayoutId(getLayoutId());
    }

    @Override
    public void bindItem(QuickViewHolder holder, Resource item, int position) {
        ViewHelper viewHelper = holder.getView(R.id.tv_name);
        viewHelper.setText2(item.getName());
        // A null selectedResource highlights no row.
        viewHelper.setSelected(selectedResource != null && selectedResource.getId() == item.getId());
    }

    public abstract int getLayoutId();

    public Resource getSelectedResource() {
        return selectedResource;
    }

    /**
     * Passing null clears every highlight; all rows are rebound because any of them may change
     * state.
     */
    public void setSelectedResource(Resource selectedResource) {
        this.selectedResource = selectedResource;
        notifyDataSetChanged();
    }
}
