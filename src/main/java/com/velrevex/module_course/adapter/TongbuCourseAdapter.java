/*
 * Grid adapter for a list that mixes section titles and course cards. An item with isEnabled true
 * is a title: it uses the title layout, fills the whole row, shows pname and ignores taps. An item
 * with it false is a card from its course detail: it uses the course layout, takes one span, shows
 * cover and name, and opens the course player on tap. The constructor's provider chooses the
 * layout, and a lookup installed on attach chooses the span.
 */
package com.velrevex.module_course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemSizeProvider;
import app.route.Router;
import app.util.ImageLoader;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.base.BaseCourseBean;
import com.velrevex.module_course.R;
import com.velrevex.module_course.bean.TongbuCourse;

public class TongbuCourseAdapter extends QuickAdapter<TongbuCourse> {
    public TongbuCourseAdapter(Context context) {
        super(context, new ItemSizeProvider<TongbuCourse>() {
            @Override
            public int getItemSize(TongbuCourse item, int position, boolean isFullSpan) {
                // Returns a layout resource id for the item; the getters are static because this
                // anonymous class is created in the super() argument, where the adapter's instance
                // methods cannot be called.
                return item.isEnabled() ? getTitleLayout() : getItemLayout();
            }
        });
    }

    public static int getTitleLayout() {
        return TITLE_LAYOUT;
    }

    public static final int TITLE_LAYOUT = R.layout.course_item_tongbu_title;

    public static int getItemLayout() {
        return ITEM_LAYOUT;
    }

    public static final int ITEM_LAYOUT = R.layout.course_item_tongbu;

    @Override
    public void bindItem(QuickViewHolder holder, TongbuCourse data, int position) {
        if (data.isEnabled()) {
            holder.getView(R.id.tv_title).setText2(data.getPname());
            // The first title gets qb_px_26 of top space, later titles qb_px_15.
            holder.setMarginTop(getDimensionPixelSize(
                    position == 0 ? R.dimen.qb_px_26 : R.dimen.qb_px_15));

        } else {
            BaseCourseBean courseDetail = data.getCourseDetail();
            ImageView ivCover = (ImageView) holder.getView(R.id.iv_cover).getView();
            String imgUrl = courseDetail.getAutoImg();
            ImageLoader.load(context, ivCover, imgUrl);
            holder.getView(R.id.tv_name).setText2(courseDetail.getNoColonName());
        }
    }

    @Override
    public void onItemClick(View itemView, TongbuCourse item, int position) {
        // Title items do nothing on tap.
        if (!item.isEnabled()) {
            Router.getInstance().openCoursePlayer(item.getCourseDetail().getId());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is only installed if a GridLayoutManager is set before the adapter is
        // attached; with any other manager, span sizes are left alone.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, a title fills the whole row and course cards sit
                    // three to a row.
                    return getItem(position).isEnabled() ? layoutManager.getSpanCount() : 1;
                }
            });
        }
    }
}
