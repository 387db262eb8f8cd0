/*
 * View callbacks for textbook selection: one for each data set the textbook contract fetches
 * (versions, grades, book list), plus a shared error callback.
 */
package app.textbook;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.bean.GradeList;
import com.velrevex.lib_common.bean.HanBookBean;
import com.velrevex.lib_common.bean.VersionListBean;
import com.velrevex.lib_common.ui.mvp.BaseView;

import java.util.List;

public interface TextbookView extends BaseView {
    void showVersions(List<VersionListBean> data);

    void showGrades(List<GradeList.Grade> data);
    void showHanBooks(EList<HanBookBean> data);

    void showError(Throwable e);
}
