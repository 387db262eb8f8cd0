/*
 * Renders a run of numbered cells, labelling each with its position plus one and marking the cell
 * at selectedPosition as selected. The cell count comes from the itemCount field and not from the
 * adapter's items, so setItemCount decides how many cells exist. Both setters redraw the whole
 * list.
 */
package com.velrevex.module_questions.adapter;

import android.content.Context;

import app.viewholder.ViewHelper;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.module_questions.R;

public class NumberAdapter extends QuickAdapter<Object> {

    public int selectedPosition = 0;
    public int itemCount;

    public NumberAdapter(Context context) {
        super(context, R.layout.que_item_number);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(QuickViewHolder holder, Object item, int position) {
        ViewHelper viewHelper = holder.getView(R.id.tv_number);
        // Labels are one-based, so with itemCount 5 the cells read 1 to 5.
        viewHelper.setText2(String.valueOf(position + 1));
        viewHelper.setSelected(selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
