/*
 * Base for paged course lists shown as pages of a parent screen. Subclasses supply the list id,
 * layout manager, adapter, course type and decoration, and the base wires them to a
 * pull-to-refresh controller and fetches pages of 50 courses. A parent passes filter values
 * through notifyListData. The load runs at once when this page and its parent are both visible;
 * otherwise pendingLoad holds it until setUserVisibleHint reports visibility. Results go back
 * through clearData and updateData.
 */
package com.velrevex.module_course.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.util.Logger;
import app.util.RefreshController;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.ui.base.BaseFragment;
import com.velrevex.lib_common.api.entity.Params;
import com.velrevex.module_course.R2;

import java.util.List;

public abstract class BaseListFragment extends BaseFragment {
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Filter values from the last notifyListData call, read by loadData. All of them start at 0.
     */
    public int stage, tagId, subjectId;
    public RefreshController refreshHelper;
    /**
     * pendingLoad marks a notifyListData call that arrived while hidden. parentVisible is set by
     * the parent screen through setParentVisible.
     */
    public boolean pendingLoad, parentVisible;

    @Override
    public boolean isUseLazyLoad() {
        return  false;
    }

    public abstract int getRecyclerViewId();

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Does nothing when the fragment has no view yet. The wiring is posted to the root view, so it
     * runs on a later message, and recyclerView and refreshHelper stay null until then; this is
     * why later code checks refreshHelper for null.
     */
    public final void setupViews(Context context) {
        View rootView = getView();
        if (rootView == null) {
            return;
        }

        rootView.post(
                () -> {
                    recyclerView = rootView.findViewById(getRecyclerViewId());
                    recyclerView.setLayoutManager(createLayoutManager(context));
                    recyclerView.setAdapter(createAdapter(getContext()));

                    RefreshController.Builder builder = new RefreshController.Builder();
                    builder.addLayout(smartRefreshLayout);
                    builder.setListener(new RefreshController.Listener() {
                        @Override
                        public void onPageChanged(int page) {
                            // The controller asks for pages by number, and they load through the
                            // same request path as a filter change.
                            loadData(page);
                        }

                        @Override
                        public void onPageLoaded(int page, int pageSize, int total) {
                            // The end-of-list toast appears only while this page and its parent
                            // are both visible.
                            if (isVisibleToUser()) {
                                showToast("已加载所有课程");
                            }
                        }
                    });
                    refreshHelper = builder.build();
                    // Decoration is added last, because subclasses reach the list through
                    // getRecyclerView, which is set above.
                    setupItemDecoration();
                }
        );
    }

    public abstract RecyclerView.LayoutManager createLayoutManager(Context context);

    public abstract QuickAdapter createAdapter(Context context);

    public abstract int getCourseType();

    public abstract void setupItemDecoration();

    public void notifyListData(int tagId, int stage, int subjectId) {
        this.stage = stage;
        this.tagId = tagId;
        this.subjectId = subjectId;

        // Moves the controller back to page 1 so a new filter starts from the top. This is skipped
        // while the posted setup has not yet run.
        if (refreshHelper != null) {
            refreshHelper.resetPage(1);
        }
        // isVisibleToUser also requires parentVisible, so a hidden parent defers the load as well.
        if (isVisibleToUser()) {
            loadData(1);
        } else {
            // Load once the page becomes visible.
            pendingLoad = true;
        }
        Logger.logLong("阿达萨达萨的", getClass().getSimpleName() + " notifyListData >>" + isVisibleToUser());
    }

    /**
     * When the parent turns visible and this page already counts as visible, this replays
     * setUserVisibleHint(true) so that any deferred load runs.
     */
    public void setParentVisible(boolean visible) {
        this.parentVisible = visible;
        if (visible && isVisibleToUser()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setupViews(getContext());
    }

    // Visible only while the parent page is visible as well.
    @Override
    public boolean isVisibleToUser() {
        return parentVisible && super.isVisibleToUser();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is cleared before loading, so a deferred load runs only once. Only the hint
        // argument is checked here, not parentVisible.
        if (pendingLoad && isVisibleToUser) {
            pendingLoad = false;
            loadData(1);
        }
        Logger.logLong("阿达萨达萨的", getClass().getSimpleName() + " setUserVisibleHint >>" + isVisibleToUser);
    }

    public final void loadData(int pageNo) {
        // Stage 4 sends -1 in place of the tag id. For example, stage 4 with tagId 7 sends -1, and
        // stage 2 with tagId 7 sends 7.
        int type = stage == 4 ? -1 : tagId;

        // Course type 655 is not requested for subject 10; the list is just cleared.
        if (getCourseType() == Params.MODULE_ID_WEIKE) {
            if (subjectId == 10) {
                clearData();
                return;
            }
        }
        // Requests page pageNo with 50 items per page, filtered by type, stage, course type and
        // subject id.
        ApiFactory.getPlatformApi()
                .getCourseList(pageNo, 50, type, stage, getCourseType(), subjectId)
                .subscribe(new ApiSubscriber<Entity<EList<CourseDetail>>>(this, true) {
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        showToast(ex.getMessage());
                        // Errors also close the refresh controller's layouts, so they are not left
                        // in a loading state.
                        if (refreshHelper != null) {
                            refreshHelper.finishLayouts();
                        }
                    }

                    @Override
                    public void onSuccess(Entity<EList<CourseDetail>> response) {
                        if (response != null && response.getData() != null) {
                            // A total of 0 empties the list and reuses onError, which shows the
                            // message and closes the layouts.
                            if (response.getData().getTotal() == 0) {
                                clearData();
                                onError(new Throwable("没有查询到您要的信息"));
                                return;
                            }
                            boolean isFirstPage = pageNo == 1;
                            if (refreshHelper != null) {
                                // The server total goes to the controller before the items are
                                // applied.
                                refreshHelper.onLoadResult(response.getData().getTotal());
                            }
                            // isFirstPage tells the subclass whether this result is page 1 or a
                            // follow-on page.
                            updateData(response.getData().getList(), isFirstPage);
                            if (isFirstPage) {
                                // After a page-1 load, for example after a filter change, the list
                                // jumps back to the top.
                                recyclerView.scrollToPosition(0);
                            }
                        }
                    }
                });
    }

    public abstract void clearData();

    public abstract void updateData(List<CourseDetail> courseDetailList, boolean isFirstPage);

}
