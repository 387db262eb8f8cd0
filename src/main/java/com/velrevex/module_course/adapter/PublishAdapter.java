/*
 * Single-selection list of names: the item at selectedPosition shows its name selected, and a
 * divider follows every item but the last.
 */
package com.velrevex.module_course.adapter;

import android.content.Context;

import app.viewholder.ViewHelper;
import model.pair.NameCount;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.module_course.R;

import java.util.List;

public class PublishAdapter extends QuickAdapter<NameCount> {
    /**
     * Starts at 0 and returns to 0 whenever items are reset; an out-of-range value leaves no row
     * selected.
     */
    public int selectedPosition = 0;

    public PublishAdapter(Context context) {
        super(context, R.layout.course_item_publish);
    }

    @Override
    public void bindItem(QuickViewHolder holder, NameCount data, int position) {
        ViewHelper tvName = holder.getView(R.id.tv_name);
        tvName.setText2(data.getName());
        tvName.setSelected(selectedPosition == position);

        // With 3 items, positions 0 and 1 show view_line and position 2 hides it.
        holder.getView(R.id.view_line).setVisible(position != getItemCount() - 1);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so both the old and the new selection update.
        notifyDataSetChanged();
    }

    @Override
    public void resetItems(List<NameCount> items) {
        // 恢复默认选中第一个
        selectedPosition = 0;
        super.resetItems(items);
    }
}
