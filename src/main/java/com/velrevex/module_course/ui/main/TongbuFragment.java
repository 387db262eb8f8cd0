/*
 * Shows courses in a two-column grid beside a list of parent-section titles and keeps the two in
 * step. updateData flattens each page of CourseDetail rows into header and course rows for
 * courseAdapter. It also builds one NameCount per title for mPublishAdapter, holding that title's
 * header row in the grid. Tapping a title selects it and smooth-scrolls the grid to that row, and
 * dragging the grid moves the title selection.
 */
package com.velrevex.module_course.ui.main;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.listener.ItemBinder;
import model.pair.NameCount;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.widget.TopLinerSmoothScroller;
import com.velrevex.lib_common.api.entity.Params;
import com.velrevex.module_course.R;
import com.velrevex.module_course.R2;
import com.velrevex.module_course.adapter.PublishAdapter;
import com.velrevex.module_course.adapter.TongbuCourseAdapter;
import com.velrevex.module_course.bean.TongbuCourse;

import java.util.ArrayList;
import java.util.List;

public class TongbuFragment extends BaseListFragment {

    @BindView(R2.id.rv_publish)
    public RecyclerView rvPublish;

    public TongbuCourseAdapter courseAdapter;
    public PublishAdapter mPublishAdapter;
    public GridLayoutManager mLayoutManager;

    @Override
    public int setLayoutResourceID() {
        return R.layout.course_fragment_tongbu;
    }
    @Override
    public QuickAdapter createAdapter(Context context) {
        courseAdapter = new TongbuCourseAdapter(context);
        return courseAdapter;
    }
    @Override
    public int getCourseType() {
        return Params.MODULE_ID_TONGBU;
    }
    @Override
    public int getRecyclerViewId() {
        return R.id.rv_course;
    }
    @Override
    public RecyclerView.LayoutManager createLayoutManager(final Context context) {

       // Two columns; smoothScrollToPosition is overridden so title taps scroll through
       // TopLinerSmoothScroller instead of the default scroller.
       mLayoutManager=new GridLayoutManager(context,2){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller smoothScroller = new TopLinerSmoothScroller(context);
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        return mLayoutManager;
    }
    @Override
    public void setupItemDecoration() {
        // Creates mPublishAdapter, which updateData and clearData both call, and attaches the
        // grid's scroll listener.
        initPublishAdapter();
        setupScrollListener();
    }
    @Override
    public void clearData() {
        //清除Fragment中的数据
        if (courseAdapter != null) {
            courseAdapter.resetItems(null);
            mPublishAdapter.resetItems(null);
        }
    }

    /**
     * 用课程数据刷新父段标题列表和课程列表
     */
    @Override public void updateData(List<CourseDetail> dataList, boolean shouldScrollTop) {
        ArrayList<TongbuCourse>  tongbuCourses=null;
        ArrayList<NameCount>  mAnchors=null;
        if(dataList!=null){
            tongbuCourses=new ArrayList<>();
            // A later page goes on with the titles and anchors of the pages before it.
            mAnchors=shouldScrollTop?new ArrayList<>():new ArrayList<>(mPublishAdapter.getItems());
            // actual is the last title seen. It is seeded from the last existing anchor so a page
            // that continues the same section adds no second header; an empty anchor list gives
            // "".
            String actual=mAnchors.isEmpty()?"":mAnchors.get(mAnchors.size()-1).getName();//上一个父段名称
            // Rows already in courseAdapter on a later page, so new anchor indexes point past
            // them; 0 on a first page.
            int offset=shouldScrollTop?0:courseAdapter.getDataSize();
            for (int i = 0; i < dataList.size(); i++) {
                CourseDetail dat=dataList.get(i);
                // A header is added only when pname is non-empty and differs from the previous
                // title. A first page with pnames A, A, B gives header A at row 0 with anchor
                // (A,0), courses at rows 1 and 2, header B at row 3 with anchor (B,3), and a
                // course at row 4.
                if(!TextUtils.isEmpty(dat.getPname())&&!dat.getPname().equals(actual)){//父段(主):
                                actual=dat.getPname();
                    // position, the title's index in mAnchors, goes to the header row; index, the
                    // header's grid row, goes to the anchor, so each list can find the other.
                    int position=mAnchors.size();
                    int index=offset+tongbuCourses.size();
                    tongbuCourses.add(new TongbuCourse(dat.getPname(),position));//父段(主)   包含Name
                    mAnchors.add(new NameCount(dat.getPname(),index));//父段(主) index 包含Name
                }
                dat.setName(TongbuCourse.afterSeparator(dat.getNoColonName()));
                tongbuCourses.add(new TongbuCourse(dat));//父段(从):
            }
        }
        // A null dataList leaves both lists null and passes null to both adapters.
        mPublishAdapter.resetItems(mAnchors); //标题   为其父段(主) index index通过tongbuCourses找
        courseAdapter.setItems(tongbuCourses,shouldScrollTop); //列表
        if (isVisibleToUser()) {
            hideProgress();
        }
    }
    /**
     * 列表滑动处理
     */
    public final void setupScrollListener() {
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isScrolling;//是否在滑
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                // isScrolling is set only by a drag and cleared at idle, and SETTLING leaves it
                // alone. So a fling after a drag still updates titles, while a smooth scroll from
                // a title tap starts from idle and keeps the tapped title selected.
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                }
                String te=state+" "+isScrolling;
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isScrolling) {
                    // The first fully visible row picks the title through the title position it
                    // stores, but only when that row is enabled.
                    int firstItem = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    TongbuCourse  dat= courseAdapter.getItem(firstItem);
                    if(dat!=null){
                        if(dat.isEnabled()){
                            mPublishAdapter.setSelectedPosition(dat.getPosition());
                        }
                    }
                    // At the bottom the last title is selected, as the last sections may never
                    // become the first fully visible row.
                    if (!recyclerView.canScrollVertically(1)) {//已经到底部，没办法再滚动
                        mPublishAdapter.setSelectedPosition(mPublishAdapter.getItemCount() - 1);
                    }
                }
            }
        });
    }
    /**
     * 初始化父段标题列表
     */
    public void initPublishAdapter() {
        mPublishAdapter = new PublishAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvPublish.setLayoutManager(layoutManager);
        rvPublish.setAdapter(mPublishAdapter);
        mPublishAdapter.setOnItemClickListener(new ItemBinder<NameCount>() {
            @Override
            public void bind(NameCount publishTime, int position) {
                mPublishAdapter.setSelectedPosition(position);
                // getCount is the header's grid row, set in updateData.
                getRecyclerView().smoothScrollToPosition(publishTime.getCount());
            }
        });
    }
}
