package app.kit.main.core.api;

import app.annotation.ApiPath;
import app.annotation.BaseUrl;
import app.annotation.Field2;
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
    Observable<Entity<EList<CataBean>>> getCatalog(@Field2("curr") int curr, @Field2("limits") int limits,
                                                   @Field2("type") String type, @Field2("watch_id") String watchId);

    /** 出版社(教材版本)列表 */
    @ApiPath("php/learning/api/get_version_list")
    Observable<Entity<List<VersionListBean>>> getVersionList(@Field2("nianji_id") String nianjiId,
                                                             @Field2("xueduan_id") String xueduanId,
                                                             @Field2("xueke_id") String xuekeId);

    /** 同步教材列表 */
    @ApiPath("php/learning/api/get_han_books")
    Observable<Entity<EList<HanBookBean>>> getHanBooks(@Field2("curr") int curr, @Field2("limits") int limits,
                                                       @Field2("nianji_id") String nianjiId, @Field2("xueke_id") String xuekeId,
                                                       @Field2("xueduan_id") String xueduanId, @Field2("type") String type,
                                                       @Field2("banben_id") String banbenId, @Field2("watch_id") String watchId);

    /** 教材(或培优包)信息 */
    @ApiPath("php/learning/api/get_book_info")
    Observable<Entity<BookInfoBean>> getBookInfo(@Field2("book_id") String bookId, @Field2("class_id") String classId,
                                                 @Field2("type") String type, @Field2("watch_id") String watchId);

    /** 教材的单元列表 */
    @ApiPath("php/learning/api/get_watch_lesson")
    Observable<Entity<WatchLessonBean>> getWatchLesson(@Field2("book_id") String bookId, @Field2("class_id") String classId,
                                                       @Field2("type") String type, @Field2("watch_id") String watchId);

    /** 单元的课程列表, 含评测内容 */
    @ApiPath("php/learning/api/get_course_list")
    Observable<Entity<List<WatchCourseBean>>> getCourseList(@Field2("book_id") String bookId, @Field2("class_id") String classId,
                                                            @Field2("is_vip") String isVip, @Field2("default_vip") String defaultVip,
                                                            @Field2("lesson_id") String lessonId, @Field2("watch_id") String watchId);

    /** 课程的评测统计 */
    @ApiPath("php/learning/api/get_statistics")
    Observable<Entity<StatisticsBean>> getStatistics(@Field2("book_id") String bookId, @Field2("class_id") String classId,
                                                     @Field2("lesson_id") String lessonId, @Field2("course_id") String courseId,
                                                     @Field2("content_type") String contentType, @Field2("watch_id") String watchId);

    /** 提交一句(一词)的评测得分 */
    @ApiPath("php/learning/api/add_tm")
    Observable<AddTmBean> addTm(@Field2("book_id") String bookId, @Field2("class_id") String classId,
                                @Field2("content_type") String contentType, @Field2("lesson_id") String lessonId,
                                @Field2("course_id") String courseId, @Field2("score") String score,
                                @Field2("result") String result, @Field2("time") String time,
                                @Field2("content_id") String contentId, @Field2("watch_id") String watchId);

    /** 提交整课的平均得分 */
    @ApiPath("php/learning/api/add_oral")
    Observable<Entity<OralAddBean>> addOral(@Field2("book_id") String bookId, @Field2("class_id") String classId,
                                            @Field2("lesson_id") String lessonId, @Field2("course_id") String courseId,
                                            @Field2("score") String score, @Field2("watch_id") String watchId);
}
