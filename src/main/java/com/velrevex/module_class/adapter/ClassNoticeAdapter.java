/*
 * Binds class notice records into list rows. The notice's review flag drives the selected styling
 * of the title, content and state text, and whether a new-marker icon shows.
 */
package com.velrevex.module_class.adapter;

import android.content.Context;

import app.viewholder.ViewHelper;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.ClassNotice;
import com.velrevex.module_class.R;

/**
 * 班级通知
 */

public class ClassNoticeAdapter extends QuickAdapter<ClassNotice> {
    /**
     * Pixel size read once from a dimension resource, then reused as vertical row spacing.
     */
    public int itemSpacing;

    public ClassNoticeAdapter(Context context) {
        super(context, R.layout.class_item_class_notice);
        itemSpacing = getDimensionPixelSize(R.dimen.qb_px_29);
    }

    @Override
    public void bindItem(QuickViewHolder holder, ClassNotice item, int position) {
        ViewHelper title = holder.getView(R.id.tv_title);
        title.setText2(item.getTitle());
        // Selected state follows the review flag, so the layout can style reviewed and unreviewed
        // notices differently.
        title.setSelected(item.isReview());
        holder.getView(R.id.tv_time)
                .setText2(item.getPushTime());
        ViewHelper content = holder.getView(R.id.tv_content);
        content.setText2(item.getContent());
        content.setSelected(item.isReview());
        // The new marker shows only while the notice has not been reviewed.
        holder.getView(R.id.iv_new)
                .setVisible(!item.isReview());
        ViewHelper state = holder.getView(R.id.tv_state);
        state.setText2(item.getMsg());
        state.setSelected(item.isReview());
        // Only the first row gets a top margin and every row gets a bottom one, so every gap is
        // one spacing wide. Setting zero explicitly clears a top margin left on a recycled holder.
        holder.setMarginTop(position == 0 ? itemSpacing : 0);
        holder.setMarginBottom(itemSpacing);
    }
}
