/*
 * Fetches the home screen's banners, courses, recommended lists and wish URL from HomeRepository
 * and hands each result to the attached HomeView, together with the list position it belongs to.
 * Each load subscribes with an ApiSubscriber tied to the view's activity, reports errors through
 * onFail and delivers data in onSuccess. bindCourseList starts a new section list. The course and
 * recommend loads compare a snapshot of sectionLists with its current value, so only replies
 * requested under the current list reach the view.
 */
package com.velrevex.module_home.ui.home;

import app.network.ApiSubscriber;
import home.repository.HomeRepository;
import home.repository.HomeView;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.BannerBean;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.bean.WishUrl;
import com.velrevex.lib_common.ui.mvp.BasePresenter;
import com.velrevex.lib_common.api.entity.Params;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> {

    public HomeRepository homeApi = new HomeRepository();
    /** Counts the section lists shown; a course reply for an earlier list is dropped. */
    private int sectionLists;


    /**
     * viewPosition is passed through untouched so the view knows which slot of its list the
     * banners fill.
     */
    public void loadBanners(final int viewPosition) {
        homeApi.fetchBanners().subscribe(new ApiSubscriber<Entity<List<BannerBean>>>(mView.bindBaseActivity()) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.onFail(t.getMessage());
            }

            @Override
            public void onSuccess(Entity<List<BannerBean>> data) {
                mView.showBanners(data.getData(), viewPosition);
            }
        });
    }

    /**
     * 加载课程
     *
     * @param viewPosition
     */
    public void loadCourses(final int viewPosition, int section_id, int term_id) {

        // For term 4 the request carries section -1, whatever section_id was given.
        if (term_id == 4) {
            section_id = -1;
        }
        // The snapshot is taken before the request. For example, if it is captured as 3 and a
        // bindCourseList call raises the counter to 4 before the reply, the reply is ignored.
        final int sectionList = sectionLists;
        homeApi.fetchCourses(1, 10, section_id, term_id, Params.MODULE_ID_TONGBU).subscribe(new ApiSubscriber<Entity<EList<CourseDetail>>>(mView.bindBaseActivity()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors are not filtered by the counter, so a failure from an outdated request is
                // still shown.
                if (mView != null) {
                    mView.onFail(e.getMessage());
                }
            }

            @Override
            public void onSuccess(Entity<EList<CourseDetail>> courseDetail) {
                if (sectionList != sectionLists) {
                    return;
                }
                // A null or empty page leaves the slot as it was instead of showing an empty list.
                if (courseDetail.getData() != null &&
                        !courseDetail.getData().isEmptyList()) {
                    if (mView != null) {
                        mView.showCourses(courseDetail.getData().getList(), viewPosition);
                    }
                }

            }
        });
    }

    public void bindCourseList(int term_id, int section_id) {
        // The counter is raised before the new sections are shown, so every request started under
        // the old list is already outdated when its reply arrives.
        sectionLists++;
        mView.showSections(homeApi.buildSections(term_id, section_id));
    }

    public void loadRecommend(final int viewPosition, int courseId) {
        final int sectionList = sectionLists;
        homeApi.fetchCourseList(courseId, 1, 10).subscribe(new ApiSubscriber<Entity<EList<CourseDetail>>>(mView.bindBaseActivity()) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.onFail(t.getMessage());
            }

            @Override
            public void onSuccess(Entity<EList<CourseDetail>> t) {
                // Unlike loadCourses, this delivers an empty list; only a null payload or an
                // outdated reply is skipped.
                if (t.getData() != null && sectionList == sectionLists) {
                    mView.showCoursesByType(viewPosition, t.getData().getList());
                }
            }
        });

    }


    public void loadWishUrl() {
        homeApi.fetchWishUrl().subscribe(new ApiSubscriber<Entity<WishUrl>>(mView.bindBaseActivity(), true) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.onFail(t.getMessage());
            }

            @Override
            public void onSuccess(Entity<WishUrl> wishUrlEntity) {
                // A null entity is ignored; a non-null one is passed on even if its data is null.
                if (wishUrlEntity == null) {
                    return;
                }
                mView.showWishUrl(wishUrlEntity.getData());

            }
        });
    }
}
