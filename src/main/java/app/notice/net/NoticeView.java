/*
 * Callbacks for a screen that is told when a notice action finishes or fails.
 */
package app.notice.net;

import com.velrevex.lib_common.ui.mvp.BaseView;

public interface NoticeView extends BaseView {

    void onFinish();

    void onError(Throwable e);
}
