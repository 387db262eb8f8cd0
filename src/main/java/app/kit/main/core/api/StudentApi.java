package app.kit.main.core.api;

import app.annotation.ApiPath;
import app.annotation.BaseUrl;
import app.annotation.FilePart;
import app.annotation.Field;
import app.annotation.ServiceTag;
import app.annotation.field.DefaultParam;

import app.observable.Observable;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AccessToken;
import com.velrevex.lib_common.bean.AuthCode;
import com.velrevex.lib_common.bean.BannerBean;
import com.velrevex.lib_common.bean.CatalogDetail;
import com.velrevex.lib_common.bean.ClassHomework;
import com.velrevex.lib_common.bean.ClassIndexBean;
import com.velrevex.lib_common.bean.ClassList;
import com.velrevex.lib_common.bean.ClassNoticeBean;
import com.velrevex.lib_common.bean.Collect;
import com.velrevex.lib_common.bean.CollectionStatus;
import com.velrevex.lib_common.bean.Composition;
import com.velrevex.lib_common.bean.Config;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.bean.GradeList;
import com.velrevex.lib_common.bean.Homework;
import com.velrevex.lib_common.bean.Info;
import com.velrevex.lib_common.bean.MyClassBean;
import com.velrevex.lib_common.bean.Pay;
import com.velrevex.lib_common.bean.PlayRecordList;
import com.velrevex.lib_common.bean.QuestionCatalog;
import com.velrevex.lib_common.bean.QuestionDetail;
import com.velrevex.lib_common.bean.QuestionVideo;
import com.velrevex.lib_common.bean.QuestionVideoDetail;
import com.velrevex.lib_common.bean.Resource;
import com.velrevex.lib_common.bean.ResourceInfo;
import com.velrevex.lib_common.bean.ResourceOffset;
import com.velrevex.lib_common.bean.SchoolCard;
import com.velrevex.lib_common.bean.Section;
import com.velrevex.lib_common.bean.StudyCard;
import com.velrevex.lib_common.bean.StudyTime;
import com.velrevex.lib_common.bean.TagBean;
import com.velrevex.lib_common.bean.TeacherInfo;
import com.velrevex.lib_common.bean.TradingRecord;
import com.velrevex.lib_common.bean.Upload;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.bean.VipCard;
import com.velrevex.lib_common.bean.WishUrl;
import com.velrevex.lib_common.bean.WrongSubject;
import com.velrevex.lib_common.bean.WrongsBean;
import com.velrevex.lib_common.bean.XuekeListBean;
import com.velrevex.lib_common.bean.question.HomeworkValue;
import com.velrevex.lib_common.bean.question.Knowledge;

import java.io.File;
import java.util.List;

@BaseUrl("https://www.school-portal.example/")
@ServiceTag("xuelejia")
public interface StudentApi {

    /**
     * 获取验证码
     *
     * @param phone 电话号码
     * @param type  用于标识验证码使用类型
     * @return AuthCode ,包含验证码的加密信息，用于验证
     */
    @ApiPath("php/login/api/get_phone_code")
    Observable<Entity<AuthCode>> getAuthCode(@Field("phone") String phone, @Field("type") String type);

    /**
     * 用户登陆
     *
     * @param type          登陆类型
     * @param phone         电话
     * @param verifycode    验证码
     * @param verifycodeId  验证码标识
     * @param username      用户名
     * @param password      密码
     * @param ip            IP地址
     * @param isCountry     平台标识
     * @return UserInfo对象
     */
    @ApiPath("php/login/api/login")
    Observable<Entity<UserInfo>> register(@Field("type") String type,
                                    @Field("phone") String phone,
                                    @Field("verifycode") String verifycode,
                                    @Field("verifycode_id") String verifycodeId,
                                    @Field("username") String username,
                                    @Field("password") String password,
                                    @Field("ip") String ip,
                                    @Field("is_country") int isCountry);

    /**
     * 国家平台登陆
     *
     * @param ticket   第三方回传标识
     * @param sysCode  系统码
     * @param ip       IP地址
     * @return 返回用户数据
     */
    @ApiPath("php/login/api/country_login")
    Observable<Entity<UserInfo>> login(@Field("ticket") String ticket,
                                           @Field("sysCode") String sysCode,
                                           @Field("ip") String ip
    );

    /**
     * 注册用户
     *
     * @param phone        用户名（必填）
     * @param password     密码（必填）
     * @param verifycode   手机验证码，返回值code
     * @param verifycodeId 返回时的verifyCodeId值
     */
    @ApiPath("php/login/api/add_user")
    Observable<Entity<UserInfo>> signUp(@Field("phone") String phone,
                                      @Field("password") String password,
                                      @Field("verifycode") String verifycode,
                                      @Field("verifycode_id") String verifycodeId,
                                      @Field("ip") String ip,
                                      @Field("is_country") int isCountry
    );

    /**
     * Sends the login type as an int here, while login, getPhoneCode and updatePassword send their
     * "type" as a String. The value is written into the request with the declared Java type, so
     * callers must pass it as an int. The reply is parsed only as Entity<Object>, so no bean
     * shapes the payload. A caller that needs a field from it has to read and cast the object
     * itself. If the server changes that payload, nothing in this declaration changes with it.
     */
    @ApiPath("php/login/api/organ_id_count")
    Observable<Entity<Object>> requestPhone(@Field("type") int type,
                                          @Field("username") String username,
                                          @Field("uid") String uid
    );

    /**
     * 获取Banner图
     *
     * @return 数据集
     */
    @ApiPath("php/system/api/all_banner")
    Observable<Entity<List<BannerBean>>> getBanners();

    /**
     * 获取课程列表
     *
     * @param curr        从第几条开始
     * @param limits      几条数据
     * @param name        课程名称
     * @return 数据集合
     */
    @ApiPath("php/course/api/course_list")
    Observable<Entity<EList<CourseDetail>>> searchCourses(@Field("curr") int curr,
                                              @Field("limits") int limits,
                                              @Field("name") String name
    );

    /**
     * 获取课程列表
     *
     * @param curr        从第几条开始
     * @param limits      几条数据
     * @param nianjiId    年级ID
     * @param xuedunaId   学段ID
     * @param moduleId    模块ID
     */
    @ApiPath("php/course/api/course_list")
    Observable<Entity<EList<CourseDetail>>> getCourses(@Field("curr") int curr,
                                              @Field("limits") int limits,
                                              @DefaultParam(ignore = -1, value = "nianji_id") int nianjiId,
                                              @Field("xueduan_id") int xuedunaId,
                                              @Field("module_id") int moduleId
    );

    /**
     * 获取课程列表
     *
     * @param curr        从第几条开始
     * @param limits      几条数据
     * @param nianjiId    年级ID
     * @param xuedunaId   学段ID
     * @param moduleId    模块ID
     * @param xuekeId     学科ID
     * @return 数据集合
     */
    @ApiPath("php/course/api/course_list")
    Observable<Entity<EList<CourseDetail>>> getCourseList(@Field("curr") int curr,
                                                  @Field("limits") int limits,
                                                  @DefaultParam(ignore = -1, value = "nianji_id") int nianjiId,
                                                  @Field("xueduan_id") int xuedunaId,
                                                  @Field("module_id") int moduleId,
                                                  @Field("xueke_id") int xuekeId
    );

    /**
     * 获取课程中的课节列表
     *
     * @param courseId 课程ID
     * @param curr     从第几条开始
     * @param limits   几条数据
     * @return 数据集合
     */
    @ApiPath("php/course/api/resource_list")
    Observable<Entity<EList<Resource>>> fetchResourcePage(@Field("course_id") int courseId,
                                                  @Field("curr") int curr,
                                                  @Field("limits") int limits
    );

    /**
     * 搜索资源所在的分页及标识
     *
     * @param resId    资源ID
     * @param courseId 课程ID
     * @return 具体的课节信息
     */
    @ApiPath("php/course/api/search_info")
    Observable<Entity<ResourceOffset>> fetchResourceOffset(@Field("course_id") int courseId,
                                                       @Field("resource_id") int resId);

    /**
     * 获取我班内容  未加入班级、未加入成功
     *
     * @param uid 用户ID
     */
    @ApiPath("php/classes/api/my_class")
    Observable<Entity<MyClassBean>> getMyClass(@Field("uid") int uid);

    /**
     * 查询列表
     *
     * @param nianjiId  年级ID
     * @param xueduanId 学段ID
     * @param keshiId   学科ID
     * @param moduleId  版本ID
     * @return 数据集
     */
    @ApiPath("php/question/api/get_catalog_list")
    Observable<Entity<QuestionCatalog>> getQuestionCatalog(@Field("xueduan") int xueduanId,
                                                             @DefaultParam(ignore = -1, value = "nianji") int nianjiId,
                                                             @Field("xueke") int keshiId,
                                                             @DefaultParam(ignore = -1, value = "banben") int moduleId,
                                                             @Field("num") int num,
                                                             @Field("page") int page);

    /**
     * 根据ID查询目录
     *
     * @param id ID
     * @return 数据集合
     */
    @ApiPath("php/question/api/get_catalogson_list")
    Observable<Entity<List<CatalogDetail>>> getCatalogDetails(@Field("mid") int id);

    /**
     * 根据关键字查询微课程号
     *
     * @param vkname    关键字
     * @return 数据集合
     */
    @ApiPath("php/question/api/get_video_info")
    Observable<Entity<QuestionVideoDetail>> fetchQuestionVideo(@Field("student_id") int uid,
                                                      @Field("nianji_id") int nianjiId,
                                                      @Field("vkname") String vkname);

    /**
     * 随机查询指定资源
     */
    @ApiPath("php/question/api/get_random_question")
    Observable<Entity<List<QuestionDetail>>> fetchQuestionsByPage(@Field("type") String type,
                                                                @Field("m_type") int mtype,
                                                                @Field("related_id") int relatedId,
                                                                @Field("quantity") int quantity);

    /**
     * 随机查询指定资源
     */
    @ApiPath("php/question/api/get_random_question_ifwk")
    Observable<Entity<List<QuestionDetail>>> searchQuestions(@Field("type") String type,
                                                                @Field("m_type") int mtype,
                                                                @Field("zsd") String relatedId,
                                                                @Field("quantity") int quantity);

    /**
     * 查询微课列表
     *
     * @param topicsId  目录ID
     * @param page      页码
     * @param num       几条数据
     * @return 数据集合
     */
    @ApiPath("php/question/api/get_video_list")
    Observable<QuestionVideo> getQuestionVideos(@Field("topics_id") int topicsId,
                                      @Field("page") int page,
                                      @Field("num") int num
    );

    /**
     * 查询作文子列表
     *
     * @param pid  目录ID
     * @return 数据集合
     */
    @ApiPath("php/question/api/get_composition_son")
    Observable<Entity<List<Composition>>> listCompositionChildren(@Field("pid") int pid);

    /**
     * 查询作文列表
     *
     * @param xueduan  学段ID
     * @param xueke    学科ID
     * @return 数据集合
     */
    @ApiPath("php/question/api/get_composition_list")
    Observable<Entity<List<Composition>>> listCompositions(@Field("xueduan") int xueduan,
                                                        @DefaultParam("xueke") int xueke);

    /**
     * 查询知识点子列表
     *
     * @param pid  目录ID
     * @return 数据集合
     */
    @ApiPath("php/question/api/getKnowledgeSon")
    Observable<Entity<List<Knowledge>>> getKnowledgeChildren(@Field("pid") int pid);

    /**
     * 查询知识点列表
     *
     * @param xuekeId  学科ID
     * @param nianjiId 年级ID
     * @param page     页码
     * @param num      每页数目
     * @return 数据集合
     */
    @ApiPath("php/question/api/getKnowledgeList")
    Observable<Entity<List<Knowledge>>> getKnowledgeList(@Field("xueke") int xuekeId,
                                                   @Field("nianji") int nianjiId,
                                                   @Field("page") int page,
                                                   @Field("num") int num);

    /**
     * 获取同科目的课程列表
     *
     * @param subjectId 科目ID
     * @param curr      从第几条开始
     * @param limits    获取数目
     * @return 集合数据
     */
    @ApiPath("php/course/api/subject_course_list")
    Observable<Entity<EList<CourseDetail>>> getCourseList(@Field("subject_id") int subjectId,
                                                            @Field("curr") int curr,
                                                            @Field("limits") int limits
    );

    /**
     * 添加播放记录
     *
     * @param resId 上次看完课节的信息
     * @param uid   用户ID
     */
    @ApiPath("php/course/api/resource_record_add")
    Observable<Entity> addPlayRecord(@Field("resource_id") int resId, @Field("uid") int uid);

    /**
     * 获取课程信息
     *
     * @param id 课程ID
     */
    @ApiPath("php/course/api/course_info")
    Observable<Entity<CourseDetail>> fetchCourseDetail(@Field("id") int id);

    /**
     * 根据ID获取课程的信息
     *
     * @param id        课节ID
     * @param studentId 用户ID
     */
    @ApiPath("php/course/api/resource_info")
    Observable<Entity<ResourceInfo>> fetchResourceInfo(@Field("id") int id, @Field("student_id") int studentId);

    /**
     * 获取播放记录列表
     *
     * @param uid   用户ID
     * @param curr  从第几条开始
     * @param limit 几条数据
     * @return 数据集合
     */
    @ApiPath("php/course/api/resource_record_list")
    Observable<Entity<PlayRecordList>> getPlayRecords(@Field("uid") int uid,
                                                        @Field("curr") int curr,
                                                        @Field("limits") int limit
    );

    /**
     * 清除播放历史
     *
     * @param uid 用户ID
     */
    @ApiPath("php/course/api/clear_resource_record")
    Observable<Entity> clearPlayRecords(@Field("uid") int uid);

    /**
     * 获取是否有目标信息
     *
     * @param uid 用户ID
     */
    @ApiPath("php/student/api/is_volunteer")
    Observable<Entity<WishUrl>> getWishUrl(@Field("uid") int uid, @Field("type") int type);

    /**
     * 获取访问令牌
     */
    @ApiPath("php/open/index/get_token")
    Observable<Entity<AccessToken>> fetchAccessToken();

    /**
     * 获取基础配置
     */
    @ApiPath("php/system/api/get_config")
    Observable<Entity<List<Config>>> getConfigs();

    /**
     * 获取学生信息
     */
    @ApiPath("php/student/api/my_info")
    Observable<Entity<Info>> getUserInfo(@Field("uid") int uid);

    /**
     * 修改用户信息
     *
     * @param uid     用户ID
     * @param name    真实姓名
     * @param sex     性别
     * @param icon    用户头像
     */
    @ApiPath("php/student/api/edit_info")
    Observable<Entity> editUserInfo(@Field("uid") int uid,
                                 @Field("realname") String name,
                                 @Field("sex") String sex,
                                 @Field("icon") String icon
    );

    /**
     * 修改密码
     *
     * @param phone     手机号  （必填）
     * @param password  密码     （必填）
     * @param type      类型
     * @param code      验证码   （必填）
     * @param codeId    短信标识  （必填）
     */
    @ApiPath("php/user/api/update_password")
    Observable<Entity> resetPassword(@Field("phone") String phone,
                                   @Field("password") String password,
                                   @Field("verifycode") String code,
                                   @Field("verifycode_id") String codeId,
                                   @DefaultParam("uid") int uid,
                                   @Field("type") String type
    );

    /**
     * 绑定手机号
     *
     * @param uid     用户ID
     * @param code    验证码
     * @param codeId  短信标识
     * @param phone   手机号
     * @param type    类型
     */
    @ApiPath("php/user/api/binding_phone")
    Observable<Entity> bindPhone(@Field("uid") int uid,
                              @Field("verifycode") String code,
                              @Field("verifycode_id") String codeId,
                              @Field("phone") String phone,
                              @Field("type") String type
    );

    /**
     * 获取学习卡列表
     *
     * @param uid 用户ID
     */
    @ApiPath("php/user/api/card_list")
    Observable<Entity<List<StudyCard>>> getStudyCards(@Field("uid") int uid);

    /**
     * 获取交易记录
     *
     * @param uid 用户ID
     */
    @ApiPath("php/user/api/uid_order_list")
    Observable<Entity<List<TradingRecord>>> getTradingRecords(@Field("uid") int uid);

    /**
     * 获取会员套餐列表
     */
    @ApiPath("php/vip/api/all_vip_pack")
    Observable<Entity<List<VipCard>>> getVipCards();

    /**
     * 获取教材版本列表
     *
     * @return 集合数据
     */
    @ApiPath("php/system/api/all_edition")
    Observable<Entity<List<TagBean>>> getTags();

    /**
     * 获取年级列表
     *
     * @return 集合数据
     */
    @ApiPath("php/system/api/all_nianji")
    Observable<Entity<List<GradeList.Grade>>> getGradeList(@Field("xueduan_id") String xueduan_id);

    /**
     * 获取学段列表
     *
     * @return 集合数据
     */
    @ApiPath("php/system/api/all_xueduan")
    Observable<Entity<List<Section>>> getSections(@Field("type") int type);

    /**
     * 上传文件
     */
    @ServiceTag("TAG_NO_ENCRYPT_AND_DECODE")
    @ApiPath("php/open/upload/upload_qiniu")
    Observable<Entity<Upload>> uploadFile(@FilePart("file") File file,
                                       @Field("token") String token);

    /**
     * 获取班级通知列表
     *
     * @param uid     用户ID
     * @param curr    从第几条开始
     * @param limits  获取数目
     * @return 集合数据
     */
    @ApiPath("php/other/api/class_notice")
    Observable<Entity<ClassNoticeBean>> getClassNotice(@Field("uid") int uid,
                                                     @Field("curr") int curr,
                                                     @Field("limits") int limits
    );

    /**
     * 编辑通知为已读
     *
     * @param uid        用户ID
     * @param noticeId   通知ID
     */
    @ApiPath("php/other/api/read")
    Observable<Entity> markNoticeRead(@Field("uid") int uid, @Field("notice_id") int noticeId);

    /**
     * 输入兑换码
     *
     * @param code        兑换码
     * @param uid         用户ID
     * @param pax         密码
     */
    @ApiPath("php/user/api/activate_card")
    Observable<Entity> activateStudyCard(@Field("card") String code,
                                 @Field("uid") int uid,
                                 @Field("password") String pax);

    /**
     * 应用内购买支付
     *
     * @param uid           用户ID
     * @param typeId        卡ID
     * @param price         总价格
     * @param presentPrice  实际价格
     * @param payType       支付类型
     * @param goodId        套餐ID
     */
    @ApiPath("php/order/api/app_pay")
    Observable<Entity<Pay>> createOrder(@Field("uid") int uid,
                                       @Field("pay_type") int payType,
                                       @Field("price") String price,
                                       @Field("present_price") String presentPrice,
                                       @Field("pack_id") String goodId,
                                       @Field("card_id") String typeId);

    /**
     * 验证序列号及购买
     *
     * @param serialNum 序列号
     * @param uid       用户ID
     */
    @ApiPath("php/order/api/group_buying")
    Observable<Entity<SchoolCard>> getSchoolCard(@Field("uid") int uid, @Field("serial") String serialNum);

    /**
     * 修改学习时长
     *
     * @param uid  用户ID
     * @param type 类型
     * @param id   课程ID
     */
    @ApiPath("php/user/api/add_study_time")
    Observable<Entity<StudyTime>> submitStudyTime(@Field("uid") int uid,
                                            @Field("type") int type,
                                            @DefaultParam("id") int id);

    /**
     * 获取错题学科列表
     *
     * @param uid     用户ID
     * @return 列表数据
     */
    @ApiPath("php/other/api/xueke_list")
    Observable<Entity<List<WrongSubject>>> getWrongSubjects(@Field("uid") int uid);

    /**
     * 获取学科标签列表
     *
     * @param nianjiId     年级ID
     * @return 列表数据
     */
    @ApiPath("php/teacher/api/xueke_list")
    Observable<Entity<EList<TagBean>>> getSubjectList(@Field("nianji_id") int nianjiId);

    /**
     * 获取学科列表
     *
     * @param nianjiId     年级ID
     * @return 列表数据
     */
    @ApiPath("php/teacher/api/xueke_list")
    Observable<Entity<XuekeListBean>> getXuekeList(@Field("nianji_id") int nianjiId);

    /**
     * 添加错题本
     *
     * @param uid          用户ID
     * @param questionId   试题ID
     * @param xuekeId      学科ID
     * @param content      内容
     */
    @ApiPath("php/other/api/add_wrong")
    Observable<Entity> submitAnswer(@Field("uid") int uid,
                                     @Field("question_id") int questionId,
                                     @Field("xueke_id") int xuekeId,
                                     @Field("content") String content);

    /**
     * 获取错题列表
     *
     * @param uid      用户ID
     * @param xuekeId   学科ID
     * @param curr      从第几条开始
     * @param limits    获取数目
     * @return 错题列表
     */
    @ApiPath("php/other/api/wrong_list")
    Observable<Entity<EList<WrongsBean>>> getWrongs(@Field("uid") int uid,  @Field("xueke_id") int xuekeId, @Field("curr") int curr, @Field("limits") int limits);

    /**
     * 删除错题
     *
     * @param id       错题ID
     */
    @ApiPath("php/other/api/del_wrong")
    Observable<Entity> deleteWrong(@Field("id") int id);

    /**
     * 获取课程收藏列表
     *
     * @param uid 用户ID
     * @param curr      从第几条开始
     * @param limits    获取数目
     * @return 收藏列表
     */
    @ApiPath("php/course/api/course_collection_list")
    Observable<Entity<EList<Collect>>> getCollects(@Field("uid") int uid, @Field("curr") int curr, @Field("limits") int limits);

    /**
     * 查询课程收藏状态
     *
     * @param uid 用户ID
     * @param courseId  课程ID
     */
    @ApiPath("php/course/api/check_course_collection")
    Observable<Entity<CollectionStatus>> fetchCollectionStatus(@Field("student_id") int uid, @Field("course_id") int courseId);

    /**
     * 添加课程收藏
     *
     * @param uid 用户ID
     * @param courseId  课程ID
     */
    @ApiPath("php/course/api/course_collection_add")
    Observable<Entity> addCourseCollection(@Field("course_id") int courseId, @Field("uid") int uid);

    /**
     * 取消课程收藏
     *
     * @param uid 用户ID
     * @param courseId  课程ID
     */
    @ApiPath("php/course/api/course_collection_del")
    Observable<Entity> cancelCollect(@Field("course_id") int courseId,@Field("uid") int uid);

    /**
     * 取消课程收藏
     *
     * @param uid 用户ID
     * @param courseId  课程ID
     */
    @ApiPath("php/course/api/course_collection_del")
    Observable<Entity> deleteCourseCollection(@Field("course_id") int courseId, @Field("uid") int uid);

    /**
     * 获取课程教师列表
     *
     * @param courseId  课程ID
     * @return 教师列表
     */
    @ApiPath("php/course/api/course_teacher_list")
    Observable<Entity<List<TeacherInfo>>> fetchTeachers(@Field("course_id") int courseId);

    /**
     * 获取作文目录树
     *
     * @param questionId  学段ID
     * @param nianjiId    学科ID
     * @param xuekeId     父级ID
     * @return 作文列表
     */
    @ServiceTag("xuelejiaHtmlFormat")
    @ApiPath("php/question/api/get_new_composition_tree")
    Observable<Entity<List<Composition>>> getCompositionTree(
                            @Field("xueduan") int questionId,
                            @Field("xueke") int nianjiId,
                            @Field("pid") int xuekeId);

    /**
     *
     * @param uid         用户ID
     * @param classId     班级ID
     * @param name        姓名
     * @param type        性别
     * @param number      学号
     */
    @ApiPath("php/classes/api/join_class")
    Observable<Entity> joinClass(@Field("uid") int uid,
                              @Field("class_id") String classId,
                              @Field("realname") String name,
                              @Field("sex") int type,
                              @Field("xuehao") String number
    );



    /**
     * 退出班级
     *
     * @param classId     班级ID
     * @param roleType    自己身份
     * @param userId      用户ID
     */
    @ApiPath("php/classes/api/exit_class")
    Observable<Entity> quitClass(@Field("class_id") int classId,
                              @Field("uid") int userId,
                              @Field("type") int roleType
    );

    /**
     * 获取班级首页
     *
     * @param uid     用户ID
     */
    @ApiPath("php/classes/api/index")
    Observable<Entity<ClassIndexBean>> getClassIndex(@Field("uid") int uid);

    /**
     *
     * @param nianjiId     年级ID
     * @param schoolId     学校ID
     */
    @ApiPath("php/classes/api/school_class")
    Observable<Entity<ClassList>> getClassList(@Field("school_id") String schoolId, @Field("nianji_id") String nianjiId);

    /**
     *
     * @param curr            从第几条开始
     * @param limits          获取数量
     * @param userId          用户ID
     * @param classType       类型
     * @param subjectId       学科ID
     */
    @ApiPath("php/homework/api/homework_list_student_new")
    Observable<Entity<EList<ClassHomework>>> getClassHomeworks(@Field("uid") int userId,
                                                              @Field("type") int classType,
                                                              @DefaultParam("xueke_id") int subjectId,
                                                              @Field("curr") int curr,
                                                              @Field("limits") int limits
    );

    /**
     *
     * @param homeworkId      作业ID
     * @param userId          用户ID
     * @param valueNew        试题答案总阵列
     * @param useTime         答题时长
     */
    @ApiPath("php/homework/api/submit")
    Observable<Entity> submitHomework(@Field("homework_id") int homeworkId,
                                   @Field("uid") int userId,
                                   @Field("value_new") List<HomeworkValue> valueNew,
                                   @Field("use_time") int useTime
    );

    /**
     *
     * @param paperId   作业ID
     * @param uid       用户ID
     * @param role      年级ID
     */
    @ApiPath("php/homework/api/show_homework")
    Observable<Entity<Homework>> fetchHomework(@Field("homework_id") int paperId,
                                          @Field("uid") int uid,
                                          @Field("nianji_id") int role);

}
