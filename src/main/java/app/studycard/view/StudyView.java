/*
 * Callbacks for a study screen: submit success, showProgress2, and an empty state.
 */
package app.studycard.view;

import com.velrevex.lib_common.ui.mvp.BaseView;

public interface StudyView extends BaseView {

    void onSubmitSuccess();
    void showProgress2();
    void showEmptyState();
}
