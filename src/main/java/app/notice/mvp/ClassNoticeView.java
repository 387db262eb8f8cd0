/*
 * Callbacks a class notice screen implements to receive a notice, a homework status and the end of
 * loading, plus the shared base and failure contracts.
 */
package app.notice.mvp;

import com.velrevex.lib_common.bean.ClassNoticeBean;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.lib_common.ui.mvp.FailView;

import homework.status.HomeworkStatusView;

public interface ClassNoticeView extends BaseView, FailView, HomeworkStatusView {

  void showNotice(ClassNoticeBean notice);

  @Override
  void showHomeworkStatus(int status);

  void hideLoading();
}
