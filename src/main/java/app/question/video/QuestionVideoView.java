/*
 * Contract for a screen that shows a question's video detail, plus the base and failure view
 * callbacks.
 */
package app.question.video;

import com.velrevex.lib_common.bean.QuestionVideoDetail;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.lib_common.ui.mvp.FailView;

public interface QuestionVideoView extends BaseView, FailView {
    void showVideoDetail(QuestionVideoDetail module);
}
