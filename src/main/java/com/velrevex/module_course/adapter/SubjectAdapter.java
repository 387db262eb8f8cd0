/*
 * Row of tags with one selected tag, where the first and last items get edge spacing and the
 * others are separated by innerMargin.
 */
package com.velrevex.module_course.adapter;

import android.content.Context;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.TagBean;
import com.velrevex.module_course.R;

public class SubjectAdapter extends QuickAdapter<TagBean> {
    /**
     * 第一个item的左外间距及最后一个item的右外间距
     */
    public int edgeMargin = getDimensionPixelSize(R.dimen.qb_px_43);

    /**
     * 中间item的间距
     */
    public int innerMargin = getDimensionPixelSize(R.dimen.qb_px_69);

    /**
     * Defaults to 0, so the first tag shows selected until setSelectedPosition is called.
     */
    public int selectedPosition;

    public SubjectAdapter(Context context) {
        super(context, R.layout.course_item_subject);
    }

    @Override
    public void bindItem(QuickViewHolder holder, TagBean data, int position) {
        holder.getView(R.id.tv_name).setText2(data.getTitle());
        holder.itemView.setSelected(selectedPosition == position);

        // With 3 items, item 0 gets left edgeMargin, item 1 gets left innerMargin, and item 2 gets
        // left innerMargin plus right edgeMargin; a single item gets edgeMargin on both sides.
        holder.setMargins(
                position == 0 ? edgeMargin : innerMargin,
                0,
                position == getItemCount() - 1 ? edgeMargin : 0,
                0);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds all rows so the previous selection clears and the new one shows.
        notifyDataSetChanged();
    }
}
