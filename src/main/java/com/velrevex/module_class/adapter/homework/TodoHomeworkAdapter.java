/*
 * Shows pending homework rows with subject, deadline and title, and adds a top offset to the first
 * row only.
 */
package com.velrevex.module_class.adapter.homework;

import android.content.Context;

import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.ClassHomework;
import com.velrevex.module_class.R;

/**
 * 待完成
 */

public class TodoHomeworkAdapter extends BaseHomeworkAdapter {

    public TodoHomeworkAdapter(Context context) {
        super(context);
    }

    @Override
    public int getEmptyLayoutRes() {
        return R.layout.class_item_null;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.class_item_subject_undone;
    }

    @Override
    public void bindItem(QuickViewHolder holder, ClassHomework item, int position) {
        // Setting zero on other rows clears an offset left on a recycled holder.
        if (position == 0) {
            holder.setMarginTop(getDimensionPixelSize(R.dimen.qb_px_47));
        } else {
            holder.setMarginTop(0);
        }

        holder.getView(R.id.tv_subeject_name).setText2(item.getXueke());
        // The deadline is shown as a fixed label prefix followed by the raw time value.
        holder.getView(R.id.tv_time).setText2("截止：" + item.getTime());
        holder.getView(R.id.tv_title).setText2(item.getTitle());
    }
}
