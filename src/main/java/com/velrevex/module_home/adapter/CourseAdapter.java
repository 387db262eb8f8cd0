/*
 * Lists course cards in a RecyclerView, with an optional footer row at the end. View types are the
 * layout resource ids themselves, chosen by a provider that returns the footer layout for the last
 * position only after showFooter has run. The footer is a blank CourseDetail appended to the
 * items, so the item count includes it. bindItem fills only course rows but sets margins on every
 * row, and clicks open the course player only for course rows.
 */
package com.velrevex.module_home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.listener.ItemSizeProvider;
import app.route.Router;
import app.util.ImageLoader;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.bean.TeacherInfo;
import com.velrevex.module_home.R;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends QuickAdapter<CourseDetail> {

    /**
     * Read once in the constructor: edgeSpacing sets both side margins, the first row's top and
     * the last row's bottom, while itemSpacing separates rows.
     */
    public int edgeSpacing;
    public int itemSpacing;
    /**
     * Set by showFooter; the view-type provider reads it to treat the last position as the footer.
     */
    public boolean footerShown;

    public CourseAdapter(Context context) {
        super(context);

        edgeSpacing = getDimensionPixelSize(R.dimen.qb_px_32);
        itemSpacing = getDimensionPixelSize(R.dimen.qb_px_48);

        setViewTypeProvider(new ItemSizeProvider() {
            @Override
            public int getItemSize(Object item, int position, boolean selected) {
                // With three courses plus the footer, getItemCount is 4, so position 3 maps to the
                // footer layout and positions 0 to 2 to the course layout.
                return footerShown && position == getItemCount() - 1 ? footerViewType() : courseViewType();
            }
        });
    }

    //------------------------------
    // ViewType
    //------------------------------

    public static final int subjectCourseLayout = R.layout.home_item_subject_course;
    public static final int footerLayout = R.layout.home_item_footer;

    public static int footerViewType() {
        return footerLayout;
    }

    public static int courseViewType() {
        return subjectCourseLayout;
    }

    //------------------------------
    // Footer
    //------------------------------

    public void showFooter() {
        // Returning here keeps a second call from appending another blank footer item.
        if (footerShown) {
            return;
        }
        footerShown = true;
        // Creates the backing list when it is absent, before the placeholder is appended.
        if (items == null) {
            items = new ArrayList<>();
        }
        appendItem(new CourseDetail());
    }

    @Override
    public void bindItem(QuickViewHolder holder, CourseDetail item, int position) {
        int viewType = getItemViewType(position);
        // margin stays 0, so every row except the last gets no bottom margin.
        int margin = 0;
        if (viewType == subjectCourseLayout) {
            ImageView ivCover = (ImageView) holder.getView(R.id.iv_cover).getView();
            ImageLoader.load(context, ivCover, item.getAutoImg());
            holder.getView(R.id.tv_name).setText2(item.getName());
            holder.getView(R.id.tv_remark).setText2(item.getRemark());
            holder.getView(R.id.tv_resource_count).setText2(String.format(getString(R.string.home_string_subject_resource_count), item.getResourceCount()));
            holder.getView(R.id.tv_learn_count).setText2(String.format(getString(R.string.home_string_subject_learn_count), item.getLearnCount()));
            List<TeacherInfo> teachers = item.getTeacher();
            // With a null list both avatars are hidden.
            if (teachers != null) {
                ImageView ivTeacher1 = (ImageView) holder.getView(R.id.iv_teacher1).getView();
                ImageView ivTeacher2 = (ImageView) holder.getView(R.id.iv_teacher2).getView();
                int size = teachers.size();
                ivTeacher1.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                ivTeacher2.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
                // load an avatar into every visible teacher view
                if (size > 0) {
                    ImageLoader.load(context, ivTeacher1, teachers.get(0).getIcon());
                }
                if (size > 1) {
                    ImageLoader.load(context, ivTeacher2, teachers.get(1).getIcon());
                }
            } else {
                holder.getView(R.id.iv_teacher1).getView().setVisibility(View.GONE);
                holder.getView(R.id.iv_teacher2).getView().setVisibility(View.GONE);
            }
        }
        int left = edgeSpacing;
        // With four rows, row 0 gets edgeSpacing above and rows 1 to 3 get itemSpacing; only row
        // 3, the footer when it is shown, gets edgeSpacing below.
        int top = position == 0 ? edgeSpacing : itemSpacing;
        int right = edgeSpacing;
        int bottom = position == getItemCount() - 1 ? edgeSpacing : margin;
        holder.setMargins(left, top, right, bottom);
    }

    @Override
    public void onItemClick(View view, CourseDetail item, int position) {
        super.onItemClick(view, item, position);
        // Only course rows navigate, so a click on the footer placeholder stops after the base
        // click handling.
        if (getItemViewType(position) == courseViewType()) {
            Router.getInstance().openCoursePlayer(item.getId());
        }
    }
}
