/*
 * Catalog resource list that adds a cover image, teacher name, play count and spacing to the base
 * name-and-highlight binding. The margin is read once from a dimension resource and used as the
 * top margin of every row and as the bottom margin of the last row only.
 */
package com.velrevex.module_player.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.ImageLoader;

import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.Resource;
import com.velrevex.module_player.R;

public class ResourceAdapter extends BaseResourceAdapter {

    public int margin;

    public ResourceAdapter(Context context) {
        super(context);
        margin = getDimensionPixelSize(R.dimen.qb_px_22);
    }

    @Override
    public void bindItem(QuickViewHolder holder, Resource item, int position) {
        // The base call binds the name and selection highlight first.
        super.bindItem(holder, item, position);

        ImageLoader.load(context, (ImageView)holder.getView(R.id.iv_cover).getView(), item.getBigimg());

        // A resource without teacher info shows a fixed fallback name instead of failing on the
        // null.
        String teacherName = item.getTeacherInfo() == null ? "示例学院" : item.getTeacherInfo().getName();
        holder.getView(R.id.tv_teacher).setText2(
                String.format(getString(R.string.player_string_catalog_teacher), teacherName));
        holder.getView(R.id.tv_play_count).setText2(
                String.format(getString(R.string.player_string_catalog_play_count), item.getHits()));
        // E.g. with 4 items, positions 0 to 2 get bottom margin 0 and position 3 gets margin, so
        // the list ends with the same gap it starts with.
        holder.setMargins(0, margin, 0, position == getItemCount() - 1 ? margin : 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_item_resource;
    }
}
