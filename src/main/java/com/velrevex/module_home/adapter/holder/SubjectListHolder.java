/*
 * Renders a home row that holds the section's title, a "more" link and a horizontal strip of
 * course cards. The section is stored as the "more" view's tag, so onClick can open the full
 * course list using its title and style. Every bind installs a new layout manager and a new
 * adapter built from the section's courses.
 */
package com.velrevex.module_home.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.RecyclerUtils;
import app.viewholder.ViewHelper;
import app.route.Router;
import app.util.ImageLoader;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.module_home.R;

import home.section.HomeSection;

import java.util.List;

public class SubjectListHolder extends BaseHomeHolder implements View.OnClickListener {

    public SubjectListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_more) {
            // The tag is the section stored by the latest bind, so a reused row opens its current
            // section.
            HomeSection section = (HomeSection) v.getTag();
            Router.getInstance().openCourseList(section.getTitle(), section.getStyle());
        }
    }

    @Override
    public void bind(HomeSection section, int position) {
        ViewHelper titleView = getView(R.id.tv_title);
        titleView.setText2(section.getTitle());

        ViewHelper moreView = getView(R.id.tv_more);
        moreView.setOnClickListener(this);
        moreView.setTag(section);

        ViewHelper originView = getView(R.id.rv_subjects);
        RecyclerView recyclerView = (RecyclerView) originView.getView();
        // Unlike a reused adapter, this rebuilds the strip on every bind, so it starts from the
        // section's course list each time.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        SubjectAdapter2 adapter = new SubjectAdapter2(getContext(), section.getCourses());
        recyclerView.setAdapter(adapter);
        // Change animations are disabled so rebinding does not animate card changes.
        RecyclerUtils.setChangeAnimationsEnabled(recyclerView, false);
    }

    public class SubjectAdapter2 extends QuickAdapter<CourseDetail> {

        public int itemMargin;
        public int firstMargin;

        public SubjectAdapter2(Context context, List<CourseDetail> list) {
            super(context, R.layout.home_item_type_subject_list_child, list);
            firstMargin = getDimensionPixelSize(R.dimen.qb_px_32);
            itemMargin = getDimensionPixelSize(R.dimen.qb_px_29);
        }

        @Override
        public void bindItem(QuickViewHolder holder, CourseDetail course, int position) {
            // The first card's left margin is qb_px_32 and the others' is 0. Every card gets a
            // qb_px_29 right margin, so the spacing between cards and after the last card is
            // qb_px_29.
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
            // The base click runs first, then the course player opens with the course id.
            super.onItemClick(view, item, position);
            Router.getInstance().openCoursePlayer(item.getId());
        }
    }
}
