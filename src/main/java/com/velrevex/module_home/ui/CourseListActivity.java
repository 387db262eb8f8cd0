/*
 * Shows a paged list of courses for one subject, whose title and subjectId come from the launch
 * extras. onInit sets the title and builds the adapter and a RefreshController with 50 items per
 * page. It then loads page 1 when subjectId is positive, or shows an unsupported toast otherwise.
 * Page changes from the controller take the same branch, and each reply gives its items to the
 * adapter and its total to the controller.
 */
package com.velrevex.module_home.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.recycler.RecyclerUtils;
import app.util.RefreshController;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.module_home.R;
import com.velrevex.module_home.R2;
import com.velrevex.module_home.adapter.CourseAdapter;

public class CourseListActivity extends BaseActivity {
    @BindView(R2.id.tv_title)
    public TextView tvTitle;

    @BindView(R2.id.rv_subject)
    public RecyclerView rvSubject;

    @BindView(R2.id.layout_refresh)
    public SmartRefreshLayout layoutRefresh;

    public String title;
    public int subjectId;

    public CourseAdapter adapter;
    public RefreshController refreshHelper;

    /**
     * Must run before any load, since the load callbacks read adapter and refreshHelper.
     */
    public final void initList() {
        adapter = new CourseAdapter(context);
        rvSubject.setLayoutManager(new LinearLayoutManager(context));
        rvSubject.setAdapter(adapter);
        RecyclerUtils.setChangeAnimationsEnabled(rvSubject, false);

        RefreshController.Builder builder = new RefreshController.Builder();
        builder.addLayout(layoutRefresh);
        // Kept equal to the page size of 50 that loadCourses requests.
        builder.setPageLimit(50);
        builder.setListener(new RefreshController.Listener() {
            @Override
            public void onPageChanged(int page) {
                // Every page change repeats the subjectId check from onInit, so a list without a
                // subject never issues a request.
                if (checkHasSubjectId(CourseListActivity.this)) {
                    requestCourses(CourseListActivity.this, page);
                } else {
                    showUnsupportedToast(CourseListActivity.this, page);
                }
            }

            @Override
            public void onPageLoaded(int page, int pageSize, int total) {
                getCourseAdapter(CourseListActivity.this).showFooter();
            }
        });
        refreshHelper = builder.build();
    }

    /**
     * This method and the static helpers at the end give the anonymous listeners access to the
     * activity's members.
     */
    public static void showUnsupportedToast(CourseListActivity courseListActivity, int page) {
        courseListActivity.showUnsupported(page);
    }

    /**
     * The page number is ignored, so the toast is the same for every page.
     */
    public final void showUnsupported(int page) {
        showToast("暂不支持课程列表");
    }

    /**
     * Zero, a negative id and a missing extra all count as having no subject.
     */
    public final boolean hasSubjectId() {
        return subjectId > 0;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.home_activity_course;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(title);
        initList();
        // Example: launched with subjectId 12, this requests page 1 of size 50. Launched without
        // it, subjectId is 0 and only the toast appears.
        if (hasSubjectId()) {
            loadCourses(1);
        } else {
            showUnsupported(1);
        }
    }

    /**
     * Requests one page of 50 courses for subjectId, and the success callback also captures page.
     */
    public final void loadCourses(int page) {
        ApiFactory.getPlatformApi()
                .getCourseList(subjectId, page, 50)
                .subscribe(new ApiSubscriber<Entity<EList<CourseDetail>>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the controller gets finishLayouts instead of onLoadResult,
                        // and the user sees the error's message.
                        getRefreshHelper(CourseListActivity.this).finishLayouts();
                        CourseListActivity.this.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Entity<EList<CourseDetail>> listEntity) {
                        // The second argument is true only for page 1, which lets the adapter tell
                        // the first page apart from later ones.
                        getCourseAdapter(CourseListActivity.this).setItems(listEntity.getData().getList(), page == 1);
                        getRefreshHelper(CourseListActivity.this).onLoadResult(listEntity.getData().getTotal());
                    }
                });
    }

    @OnClick(R2.id.iv_back)
    public void onBack() {
        finish();
    }

    public static CourseAdapter getCourseAdapter(CourseListActivity sms) {
        return sms.adapter;
    }

    public static boolean checkHasSubjectId(CourseListActivity sms) {
        return sms.hasSubjectId();
    }

    public static RefreshController getRefreshHelper(CourseListActivity sms) {
        return sms.refreshHelper;
    }

    public static void requestCourses(CourseListActivity sms, int page) {
        sms.loadCourses(page);
    }
}
