/*
 * Shows wrong-question subjects with a title and a formatted wrong count, marks the row at
 * selectedPosition as selected, and gives the first and last rows wider outer margins.
 * decrementWrongCount lowers the count of the selected subject by one and redraws only that row.
 */
package com.velrevex.module_questions.adapter;

import android.content.Context;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.WrongSubject;
import com.velrevex.module_questions.R;

public class WrongSubjectAdapter extends QuickAdapter<WrongSubject> {

    public int selectedPosition = 0;
    public int edgePadding = getDimensionPixelSize(R.dimen.qb_px_24);
    public int itemPadding = getDimensionPixelSize(R.dimen.qb_px_16);

    public WrongSubjectAdapter(Context context) {
        super(context, R.layout.que_item_wrong_subject);
    }

    @Override
    public void bindItem(QuickViewHolder holder, WrongSubject item, int position) {
        holder.itemView.setSelected(position == selectedPosition);
        holder.getView(R.id.tv_name).setText2(item.getTitle());
        // The count is filled into the que_string_wrong_count format string.
        holder.getView(R.id.tv_resource_count).setText2(String.format(getString(R.string.que_string_wrong_count), item.getNum()));
        // The margins follow the same scheme as the other subject strips: edge on the first cell's
        // left, item on the others, and edge only on the last cell's right.
        holder.setMargins(position == 0 ? edgePadding : itemPadding, 0, position == getItemCount() - 1 ? edgePadding : 0, 0);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void decrementWrongCount() {
        // Acts on whatever item selectedPosition points at, so the selection must be a valid index
        // first; a num of 5 becomes 4.
        items.get(selectedPosition).setNum(items.get(selectedPosition).getNum() - 1);
        notifyItemChanged(selectedPosition);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
