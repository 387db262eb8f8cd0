/*
 * Binds course cards with a cover image and a name, and opens the course player with the course id
 * when a card is tapped.
 */
package com.velrevex.module_course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.route.Router;
import app.util.ImageLoader;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.module_course.R;

public class PeiyouCourseAdapter extends QuickAdapter<CourseDetail> {
    public PeiyouCourseAdapter(Context context) {
        super(context, R.layout.course_item_peiyou);
    }

    @Override
    public void bindItem(QuickViewHolder holder, CourseDetail data, int position) {
        // getView returns a helper, and its own getView() yields the ImageView that ImageLoader
        // needs.
        ImageView ivCover = (ImageView) holder.getView(R.id.iv_cover).getView();
        String imgUrl = data.getAutoImg();
        ImageLoader.load(context, ivCover, imgUrl);
        holder.getView(R.id.tv_name).setText2(data.getNoColonName());

        // 第一行设置上边距，最后一行设置下边距
        holder.setMarginTop(getRowIndex(position) == 0 ? getDimensionPixelSize(R.dimen.qb_px_32) : 0);
        // Both margins are set on every bind, 0 included, so a recycled holder never keeps
        // first-row or last-row spacing; only rows 0 and getRowCount() - 1 get the extra space.
        holder.setMarginBottom(getRowIndex(position) == getRowCount() - 1 ? getDimensionPixelSize(R.dimen.qb_px_24) : 0);
    }

    @Override
    public void onItemClick(View itemView, CourseDetail item, int position) {
        Router.getInstance().openCoursePlayer(item.getId());
    }
}
