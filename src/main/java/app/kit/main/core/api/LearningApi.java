package app.kit.main.core.api;

import app.annotation.ApiPath;
import app.annotation.BaseUrl;
import app.annotation.Field;
import app.annotation.ServiceTag;

import app.observable.Observable;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AddTmBean;
import com.velrevex.lib_common.bean.BookInfoBean;
import com.velrevex.lib_common.bean.CataBean;
import com.velrevex.lib_common.bean.HanBookBean;
import com.velrevex.lib_common.bean.OralAddBean;
import com.velrevex.lib_common.bean.StatisticsBean;
import com.velrevex.lib_common.bean.VersionListBean;
import com.velrevex.lib_common.bean.WatchCourseBean;
import com.velrevex.lib_common.bean.WatchLessonBean;

import java.util.List;

/**
 * The learning platform's API (oral assessment: textbooks, special packs, lessons, scores). Every
 * call ends with the user's watch_id.
 */
@BaseUrl("https://learning.school-portal.example/")
@ServiceTag("xuelejia")
public interface LearningApi {

    /** 专题培优包列表 */
    @ApiPath("php/learning/api/get_catalog")
    Observable<Entity<EList<CataBean>>> getCatalog(@Field("curr") int curr, @Field("limits") int limits,
                                                   @Field("type") String type, @Field("watch_id") String watchId);

    /** 出版社(教材版本)列表 */
    @ApiPath("php/learning/api/get_version_list")
    Observable<Entity<List<VersionListBean>>> getVersionList(@Field("nianji_id") String nianjiId,
                                                             @Field("xueduan_id") String xueduanId,
                                                             @Field("xueke_id") String xuekeId);

    /** 同步教材列表 */
    @ApiPath("php/learning/api/get_han_books")
    Observable<Entity<EList<HanBookBean>>> getHanBooks(@Field("curr") int curr, @Field("limits") int limits,
                                                       @Field("nianji_id") String nianjiId, @Field("xueke_id") String xuekeId,
                                                       @Field("xueduan_id") String xueduanId, @Field("type") String type,
                                                       @Field("banben_id") String banbenId, @Field("watch_id") String watchId);

    /** 教材(或培优包)信息 */
    @ApiPath("php/learning/api/get_book_info")
    Observable<Entity<BookInfoBean>> getBookInfo(@Field("book_id") String bookId, @Field("class_id") String classId,
                                                 @Field("type") String type, @Field("watch_id") String watchId);

    /** 教材的单元列表 */
    @ApiPath("php/learning/api/get_watch_lesson")
    Observable<Entity<WatchLessonBean>> getWatchLesson(@Field("book_id") String bookId, @Field("class_id") String classId,
                                                       @Field("type") String type, @Field("watch_id") String watchId);

    /** 单元的课程列表, 含评测内容 */
    @ApiPath("php/learning/api/get_course_list")
    Observable<Entity<List<WatchCourseBean>>> getCourseList(@Field("book_id") String bookId, @Field("class_id") String classId,
                                                            @Field("is_vip") String isVip, @Field("default_vip") String defaultVip,
                                                            @Field("lesson_id") String lessonId, @Field("watch_id") String watchId);

    /** 课程的评测统计 */
    @ApiPath("php/learning/api/get_statistics")
    Observable<Entity<StatisticsBean>> getStatistics(@Field("book_id") String bookId, @Field("class_id") String classId,
                                                     @Field("lesson_id") String lessonId, @Field("course_id") String courseId,
                                                     @Field("content_type") String contentType, @Field("watch_id") String watchId);

    /** 提交一句(一词)的评测得分 */
    @ApiPath("php/learning/api/add_tm")
    Observable<AddTmBean> addTm(@Field("book_id") String bookId, @Field("class_id") String classId,
                                @Field("content_type") String contentType, @Field("lesson_id") String lessonId,
                                @Field("course_id") String courseId, @Field("score") String score,
                                @Field("result") String result, @Field("time") String time,
                                @Field("content_id") String contentId, @Field("watch_id") String watchId);

    /** 提交整课的平均得分 */
    @ApiPath("php/learning/api/add_oral")
    Observable<Entity<OralAddBean>> addOral(@Field("book_id") String bookId, @Field("class_id") String classId,
                                            @Field("lesson_id") String lessonId, @Field("course_id") String courseId,
                                            @Field("score") String score, @Field("watch_id") String watchId);
}
