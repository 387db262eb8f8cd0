/*
 * Teacher list showing each teacher's cover image, name and description text, spaced by a top
 * margin that is zero for the first row so the list starts flush.
 */
package com.velrevex.module_player.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.ImageLoader;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.TeacherInfo;
import com.velrevex.module_player.R;

public class TeacherAdapter extends QuickAdapter<TeacherInfo> {

    public TeacherAdapter(Context context) {
        super(context, R.layout.player_item_teacher);
    }

    @Override
    public void bindItem(QuickViewHolder holder, TeacherInfo item, int position) {
        ImageLoader.load(context, (ImageView) holder.getView(R.id.iv_cover).getView(), item.getBigimg());

        holder.getView(R.id.tv_name).setText2(item.getName());
        holder.getView(R.id.tv_remark).setText2(item.getContent());

        // The spacing dimension is read on every bind; only position 0 gets no top margin.
        holder.setMarginTop(position == 0 ? 0 : getDimensionPixelSize(R.dimen.qb_px_50));
    }
}
