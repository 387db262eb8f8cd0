/*
 * Fetches a question's video detail by forwarding the question id, flag and type string unchanged
 * to the platform API and returning its Observable; no state is kept.
 */
package app.question.video;

import app.network.ApiFactory;
import app.observable.Observable;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.QuestionVideoDetail;

public class QuestionVideoModel {

    public Observable<Entity<QuestionVideoDetail>> fetchQuestionVideo(int questionId, int flag, String type) {
        return ApiFactory.getPlatformApi()
                .fetchQuestionVideo(questionId, flag, type);
    }
}
