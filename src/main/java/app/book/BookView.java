/*
 * View callbacks for the book screen: book info, watch-lesson data, or the error that ended a
 * request.
 */
package app.book;

import com.velrevex.lib_common.bean.BookInfoBean;
import com.velrevex.lib_common.bean.WatchLessonBean;
import com.velrevex.lib_common.ui.mvp.BaseView;

public interface BookView extends BaseView {

    void showError(Throwable e);

    void showWatchLesson(WatchLessonBean data);

    void showBookInfo(BookInfoBean data);
}
