/*
 * Adapter for the lists on the detail pager's third and fourth pages, showing each composition's
 * title, its HTML body and an optional HTML remark block.
 */
package com.misano.module_composition.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.Composition;
import com.velrevex.lib_common.widget.HtmlTextView;
import com.misano.module_composition.R;

/**
 * 作文点评，佳作欣赏
 */
public class CompDetailChild2Adapter extends BaseCompDetailChildAdapter {

    public CompDetailChild2Adapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.comp_item_detail_list_child2;
    }

    @Override
    public void bindItem(QuickViewHolder holder, Composition data, int position) {
        holder.getView(R.id.tv_title).setText(data.getName());
        ((HtmlTextView) holder.getView(R.id.htv_content).get()).setHtml(data.getComposition());

        // The comment group is shown only when the remark is non-empty. Visibility and the remark
        // HTML are both set on every bind, so a reused row never keeps an earlier item's remark.
        boolean visible = !TextUtils.isEmpty(data.getRemark());
        holder.getView(R.id.group_comment).setVisible(visible);
        ((HtmlTextView) holder.getView(R.id.htv_comment).get()).setHtml(data.getRemark());
    }
}
