/*
 * Shows course search results as rows with a cover image and a title, adding a top margin to the
 * first three positions.
 */
package com.velrevex.module_home.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.ImageLoader;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.module_home.R;

public class SearchResultAdapter extends QuickAdapter<CourseDetail> {
    /**
     * Keeps the constructor's context for image loading.
     */
    public Context context2;

    public SearchResultAdapter(Context context) {
        super(context, R.layout.home_item_search_result);
        context2 = context;
    }

    @Override
    public void bindItem(QuickViewHolder holder, CourseDetail item, int position) {
        ImageView ivCover = (ImageView) holder.getView(R.id.img_cover).getView();
        ImageLoader.load(context2, ivCover, item.getBgimg());
        holder.getView(R.id.tv_title).setText2(item.getName());
        // Positions 0, 1 and 2 get the qb_px_40 dimension as top margin; position 3 onward gets 0.
        holder.setMarginTop(position < 3 ? getDimensionPixelSize(R.dimen.qb_px_40) : 0);
    }
}
