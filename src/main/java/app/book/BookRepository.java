/*
 * Fetches book information and watch-lesson data from the learning API. Each method forwards its
 * arguments in order to the matching API call and subscribes the given subscriber, so results and
 * errors reach the caller only through it.
 */
package app.book;

import app.network.ApiFactory;
import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.BookInfoBean;
import com.velrevex.lib_common.bean.WatchLessonBean;

public class BookRepository {
    public void fetchBookInfo( String lessonId,  String lessonType,  String pageIndex,  String userId,  ApiSubscriber<Entity<BookInfoBean>> subscriber) {
        ApiFactory
                .getLearningApi()
                .getBookInfo(
                       lessonId,
                        lessonType,
                        pageIndex,
                        userId
                )
                .subscribe(subscriber);
    }

    /**
     * Takes a trackId where fetchBookInfo takes a page index; userId is passed before trackId,
     * matching the order of getWatchLesson's parameters.
     */
    public void fetchWatchLesson(String lessonId,  String lessonType,  String userId,  String trackId,  ApiSubscriber<Entity<WatchLessonBean>> subscriber) {
        ApiFactory
                .getLearningApi()
                .getWatchLesson(
                        lessonId,
                        lessonType,
                        userId,
                        trackId
                )
                .subscribe(subscriber);
    }
}
