/*
 * Binds each QuestionSubject to a cell showing its name and icon, and marks the row, text and icon
 * of the cell at selectedPosition as selected together. Margins give the first cell a wider left
 * gap and the last cell a right gap. setSelectedPosition rebinds every cell, so both the old and
 * the new selection refresh.
 */
package com.velrevex.module_questions.adapter;

import android.content.Context;

import app.viewholder.ViewHelper;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.QuestionSubject;
import com.velrevex.module_questions.R;

public class SubjectAdapter extends QuickAdapter<QuestionSubject> {

    public int selectedPosition = 0;
    public int edgePadding = getDimensionPixelSize(R.dimen.qb_px_24);
    public int itemPadding = getDimensionPixelSize(R.dimen.qb_px_16);

    public SubjectAdapter(Context context) {
        super(context, R.layout.que_item_subject);
    }

    @Override
    public void bindItem(QuickViewHolder holder, QuestionSubject item, int position) {
        holder.itemView.setSelected(position == selectedPosition);
        ViewHelper helper = holder.getView(R.id.tv_name);
        helper.setText2(item.getName());
        helper.setSelected(position == selectedPosition);

        helper = holder.getView(R.id.iv_icon);
        helper.setImageResource(item.getResourceId());
        helper.setSelected(position == selectedPosition);

        // With three items the left margins are edge, item, item and the right margins are 0, 0,
        // edge; a single item gets edgePadding on both sides.
        holder.setMargins(position == 0 ? edgePadding : itemPadding, 0,
                position == getItemCount() - 1 ? edgePadding : 0, 0);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
