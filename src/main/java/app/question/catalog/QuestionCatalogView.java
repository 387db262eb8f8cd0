/*
 * Callbacks a question-catalog screen uses to show question groups, subjects, tags or an empty
 * state, on top of BaseView and FailView.
 */
package app.question.catalog;

import com.velrevex.lib_common.bean.QuestionSubject;
import com.velrevex.lib_common.bean.TagBean;
import com.velrevex.lib_common.bean.question.BaseQuestionGroup;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.lib_common.ui.mvp.FailView;

import java.util.List;

public interface QuestionCatalogView extends BaseView, FailView {
    <T extends BaseQuestionGroup> void showQuestionGroups(List<T> groups, int size, int total);

    void showSubjects(List<QuestionSubject> subjects);

    void showTags(List<TagBean> tagBeans);

    void showGroupsAt(List<BaseQuestionGroup> groups, int i);

    void showEmpty();
}
