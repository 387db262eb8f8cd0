/*
 * Screen contract for a homework question page. Besides showing the homework and the question
 * list, it receives signals for the next question, submit success, data loaded and save start and
 * success. It also receives updatePhoto with a photo, a type and an add flag.
 */
package app.homework.question;

import com.velrevex.lib_common.bean.Homework;
import com.velrevex.lib_common.bean.QuestionDetail;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.lib_common.ui.mvp.FailView;

import java.util.List;

public interface HomeworkQuestionView extends BaseView, FailView {
    void showHomework(Homework result);
    void showQuestions(List<QuestionDetail> result);

    void onNextQuestion();
    void onSubmitSuccess();
    void onDataLoaded();
    void onSaveSuccess();
    void onSaveStart();
    void updatePhoto(Homework.Info.Photo photo, int type, boolean add);
}
