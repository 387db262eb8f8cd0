/*
 * Adds a subject-list callback to the wrong-list, BaseView and FailView callbacks, so one screen
 * can show both subjects and their entries.
 */
package app.wrong.subject;

import app.wrong.list.WrongsView;

import com.velrevex.lib_common.bean.WrongSubject;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.lib_common.ui.mvp.FailView;

import java.util.List;

public interface WrongSubjectView extends BaseView, FailView, WrongsView {
    void showWrongSubjects(List<WrongSubject> beans);
}
