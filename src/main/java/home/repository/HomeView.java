/*
 * Callbacks a home presenter uses to push banners, course lists, assembled sections and the wish
 * link to the screen, in addition to whatever BaseView and FailView declare.
 */
package home.repository;

import home.section.HomeSection;

import com.velrevex.lib_common.bean.BannerBean;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.bean.WishUrl;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.lib_common.ui.mvp.FailView;

import java.util.List;

public interface HomeView extends BaseView, FailView {

    void showBanners(List<BannerBean> down, int size);

    void showCoursesByType(int i, List<CourseDetail> courses);

    void showCourses(List<CourseDetail> courseDetails, int currentPage);

    void showSections(List<HomeSection> sections);

    void showWishUrl(WishUrl wishUrl);
}
