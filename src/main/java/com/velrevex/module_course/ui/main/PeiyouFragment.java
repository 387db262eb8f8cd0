/*
 * Grid page of the course screen for course type MODULE_ID_WEIKE. It plugs a three-column grid, a
 * PeiyouCourseAdapter and spacing into BaseListFragment, which does the loading and hands results
 * back through clearData and updateData. Because of this course type, the base class clears this
 * page rather than requesting data when the subject id is 10.
 */
package com.velrevex.module_course.ui.main;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.itemdecoration.GridItemDecoration;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.api.entity.Params;
import com.velrevex.module_course.R;
import com.velrevex.module_course.adapter.PeiyouCourseAdapter;

import java.util.List;

public class PeiyouFragment extends BaseListFragment {

    public PeiyouCourseAdapter courseAdapter;

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_course;
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.course_fragment_peiyou;
    }

    @Override
    public int getCourseType() {
        return Params.MODULE_ID_WEIKE;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(context,3);
    }

    @Override
    public QuickAdapter<CourseDetail> createAdapter(Context context) {
        // Kept in courseAdapter for clearData and updateData. Until the base class's posted setup
        // creates it, both of those methods do nothing.
        courseAdapter = new PeiyouCourseAdapter(getContext());
        return courseAdapter;
    }

    @Override
    public void setupItemDecoration() {
        // Called by the base class after the adapter is attached. The same dimension is used for
        // both spacing arguments.
        getRecyclerView().addItemDecoration(
                new GridItemDecoration(getDimension(R.dimen.qb_px_28),
                        getDimension(R.dimen.qb_px_28))
        );
    }

    @Override
    public void clearData(){
        if (courseAdapter != null){
            // Passing null to resetItems is how this page empties its grid.
            courseAdapter.resetItems(null);
        }
    }

    @Override
    public void updateData(List<CourseDetail> courseDetailList, boolean isFirstPage){
        if (courseAdapter != null){
            // isFirstPage is passed unchanged to the adapter's setItems.
            courseAdapter.setItems(courseDetailList, isFirstPage);
        }
    }
}
