/*
 * Single callback through which a screen shows a feedback result message.
 */
package app.feedback.view;

import com.velrevex.lib_common.ui.mvp.BaseView;

public interface FeedbackView extends BaseView {

    void showFeedbackResult(String message);
}
