/*
 * Callbacks a teacher presenter uses to confirm that a collection was added or cancelled, show the
 * teacher list and show the current collection status.
 */
package app.teacher;

import com.velrevex.lib_common.bean.CollectionStatus;
import com.velrevex.lib_common.bean.TeacherInfo;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.lib_common.ui.mvp.FailView;

import java.util.List;

public interface TeacherView extends BaseView, FailView {
    void onCancelSuccess();
    void onCollectSuccess();
    void showTeachers(List<TeacherInfo> result);
    void showCollectionStatus(CollectionStatus collectionStatus);
}
