/*
 * Lists grade options as buttons and highlights the item at one selected position.
 * setSelectedPosition stores the index and redraws the list, so bindItem marks only that item
 * selected. The default -1 matches no position, so nothing is highlighted.
 */
package com.velrevex.module_user.select_grade.adapter;

import android.content.Context;

import app.viewholder.ViewHelper;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.GradeInfo;
import com.velrevex.module_user.R;

public class SelectGradeAdapter extends QuickAdapter<GradeInfo>
{
    public int selectedPosition = -1;
    
    public SelectGradeAdapter(Context context)
    {
        super(context, R.layout.user_item_select_grade);
    }
    
    @Override
    public void bindItem(QuickViewHolder holder, GradeInfo gradeInfo, int position)
    {
        ViewHelper vh = holder.getView(R.id.bt_grade);
        vh.setText(gradeInfo.getTitle());
        vh.setSelected(position == selectedPosition);
    }
    
    public int getSelectedPosition()
    {
        return selectedPosition;
    }
    
    public void setSelectedPosition(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
        // A full refresh is used so the previously selected item loses its highlight as the new
        // one gains it.
        notifyDataSetChanged();
    }
}
