/*
 * Renders a home row that holds a fixed title, a "more" link and a horizontal strip of course
 * cards. bind keeps the nested RecyclerView's adapter across rebinds and only swaps its items. A
 * tap on "more" posts a shared Switcher to the default EventBus. A tap on a card opens the course
 * player for that course's id.
 */
package com.velrevex.module_home.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.state.Switcher;
import app.recycler.RecyclerUtils;
import app.viewholder.ViewHelper;
import app.route.Router;
import app.util.ImageLoader;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.module_home.R;

import home.section.HomeSection;

import org.greenrobot.eventbus.EventBus;

public class CourseListHolder extends BaseHomeHolder implements View.OnClickListener {

    /**
     * The same instance is posted on every "more" tap, so a subscriber sees one object each time.
     */
    public Switcher eventMessage = new Switcher();

    public CourseListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_more) {
            EventBus.getDefault().post(eventMessage);
        }
    }

    @Override
    public void bind(HomeSection section, int position) {
        ViewHelper titleView = getView(R.id.tv_title);
        // The title comes from a string resource, not from the section, so every instance of this
        // row shows the same heading.
        titleView.setText2(getContext().getString(R.string.home_string_nav_title_kebentongbu));
        titleView.getView();
        getView(R.id.tv_more).setOnClickListener(this);

        ViewHelper originView = getView(R.id.rv_course);
        RecyclerView recyclerView = (RecyclerView) originView.getView();
        CourseAdapter2 adapter = null;
        // A recycled row already has a CourseAdapter2, so the layout manager and adapter are only
        // created the first time. After that only the item list changes.
        if (recyclerView.getAdapter() instanceof CourseAdapter2) {
            adapter = (CourseAdapter2) recyclerView.getAdapter();
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            adapter = new CourseAdapter2(getContext());
            recyclerView.setAdapter(adapter);
            // Change animations are turned off, so replacing the items does not cross-fade the
            // cards.
            RecyclerUtils.setChangeAnimationsEnabled(recyclerView, false);
        }
        adapter.resetItems(section.getCourses());
    }

    /**
     * Binds CourseDetail items into horizontally scrolled cards that show a name and a cover
     * image.
     */
    public class CourseAdapter2 extends QuickAdapter<CourseDetail> {

        public int itemMargin;
        public int firstMargin;

        public CourseAdapter2(Context context) {
            super(context, R.layout.home_item_type_course_list_child);
            firstMargin = getDimensionPixelSize(R.dimen.qb_px_32);
            itemMargin = getDimensionPixelSize(R.dimen.qb_px_24);
        }

        @Override
        public void bindItem(QuickViewHolder holder, CourseDetail course, int position) {
            // Only the first card gets a left inset. With three courses the left margins are
            // qb_px_32, 0 and 0, and every card gets a qb_px_24 right margin.
            holder.setMarginLeft(position == 0 ? firstMargin : 0);
            holder.setMarginRight(itemMargin);

            ViewHelper nameView = holder.getView(R.id.tv_name);
            nameView.setText2(course.getNoColonName());
            ViewHelper coverView = holder.getView(R.id.iv_cover);
            ImageView iv = (ImageView) coverView.getView();
            ImageLoader.load(context, iv, course.getAutoImg());
        }

        @Override
        public void onItemClick(View view, CourseDetail item, int position) {
            // The base click handling runs first, then the course player opens with this course's
            // id.
            super.onItemClick(view, item, position);
            Router.getInstance().openCoursePlayer(item.getId());
        }
    }
}
