/*
 * Binds grade items to a single text layout, showing each title and using its flag as the selected
 * state.
 */
package com.velrevex.module_home.adapter;

import android.content.Context;

import app.viewholder.ViewHelper;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.GradeInfo;
import com.velrevex.module_home.R;

public class GradeAdapter extends QuickAdapter<GradeInfo> {
    public GradeAdapter(Context context) {
        super(context, R.layout.home_item_grade);
    }

    @Override
    public void bindItem(QuickViewHolder holder, GradeInfo item, int position) {
        ViewHelper tvGrade = holder.getView(R.id.tv_name);
        tvGrade.setText2(item.getTitle());
        tvGrade.setSelected(item.isFlag());
        // Stores the position, boxed as an Integer, as the view's tag, so the row index can be
        // recovered from the view alone.
        Object tag = position;
        tvGrade.getView().setTag(tag);
    }
}
