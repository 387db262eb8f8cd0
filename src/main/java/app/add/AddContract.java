package app.add;

import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AddTmBean;
import com.velrevex.lib_common.bean.OralAddBean;

/**
 * Submits oral assessment scores: one per sentence or word, and the average of a finished course.
 */
public interface AddContract {
    void addTm(String bookId, String classId, String contentType, String lessonId, String courseId, String score, String result, String time, String contentId, String watchId, ApiSubscriber<AddTmBean> subscriber);

    void addOral(String bookId, String classId, String lessonId, String courseId, String score, String watchId, ApiSubscriber<Entity<OralAddBean>> subscriber);
}
