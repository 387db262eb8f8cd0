/*
 * Homework data access. Each method forwards to the platform API and returns its Observable
 * unchanged. The question queries build a comma-separated type list with join and send fixed
 * numeric arguments, and the wrong-question call also serializes the whole question to JSON.
 */
package app.homework.question;

import app.json.JsonUtils;
import app.network.ApiFactory;
import app.observable.Observable;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Homework;
import com.velrevex.lib_common.bean.QuestionDetail;
import com.velrevex.lib_common.bean.Upload;
import com.velrevex.lib_common.bean.question.HomeworkValue;

import java.io.File;
import java.util.List;

public class HomeworkQuestionModel {

    public Observable<Entity> addWrongQuestion(int qustionId, QuestionDetail question, int groupId) {
        // Sends the caller's id with the question's getId and getXuekeId values, then the question
        // as a JSON string.
        return ApiFactory.getPlatformApi()
                .submitAnswer(qustionId ,question.getId(),question.getXuekeId(), JsonUtils.toJson(question));
    }

    public Observable<Entity<Homework>> getHomework(int classId, int questionId, int flag) {
        return ApiFactory.getPlatformApi()
                .fetchHomework(classId, questionId, flag);
    }

    public Observable<Entity<List<QuestionDetail>>> getQuestions(int page) {
        // join(1, 9) yields "1,9"; the numbers 2 and 5 are passed exactly as written.
        return ApiFactory.getPlatformApi()
                .fetchQuestionsByPage(join(1, 9), 2,page,5);
    }
    public Observable<Entity<List<QuestionDetail>>> getWrongQuestions(String searchText) {
        return ApiFactory.getPlatformApi()
                .searchQuestions(join(1, 9), 1,searchText,5);
    }

    /**
     * Puts a comma before every value except the first, deciding by whether the builder is still
     * empty; e.g. (1, 9) gives "1,9" and a single 4 gives "4".
     */
    public final String join(int ... questionTypes) {
        StringBuilder s = new StringBuilder();
       for (int questionType : questionTypes) {
           s.append(s.length() == 0 ? "" : ",").append(questionType);
       }
       return s.toString();
    }

    public Observable<Entity> submitHomework(int classId, int questionId, List<HomeworkValue> values, int type) {
        return ApiFactory.getPlatformApi()
                .submitHomework(classId, questionId, values,type);
    }

    public Observable<Entity<Upload>> uploadFile(File file) {
        return ApiFactory.getPlatformApi()
                .uploadFile(file,"FFFX123456");
    }
}
