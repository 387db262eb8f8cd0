/*
 * Callbacks a course presenter uses to put a course detail, a resource list position and a
 * resource with its info on screen, on top of the base and failure view contracts.
 */
package app.course2;

import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.bean.Resource;
import com.velrevex.lib_common.bean.ResourceInfo;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.lib_common.ui.mvp.FailView;

public interface CourseView extends BaseView, FailView {
    void showCourseDetail(CourseDetail module);
    void showResourcePosition(int position);
    void showResourceInfo(Resource result, ResourceInfo info);
}
