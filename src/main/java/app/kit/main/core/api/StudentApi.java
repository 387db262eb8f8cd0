package app.kit.main.core.api;

import app.annotation.ApiPath;
import app.annotation.BaseUrl;
import app.annotation.FilePart;
import app.annotation.Field2;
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
    Observable<Entity<AuthCode>> getAuthCode(@Field2("phone") String phone, @Field2("type") String type);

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
    Observable<Entity<UserInfo>> register(@Field2("type") String type,
                                    @Field2("phone") String phone,
                                    @Field2("verifycode") String verifycode,
                                    @Field2("verifycode_id") String verifycodeId,
                                    @Field2("username") String username,
                                    @Field2("password") String password,
                                    @Field2("ip") String ip,
                                    @Field2("is_country") int isCountry);

    /**
     * 国家平台登陆
     *
     * @param ticket   第三方回传标识
     * @param sysCode  系统码
     * @param ip       IP地址
     * @return 返回用户数据
     */
    @ApiPath("php/login/api/country_login")
    Observable<Entity<UserInfo>> login(@Field2("ticket") String ticket,
                                           @Field2("sysCode") String sysCode,
                                           @Field2("ip") String ip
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
    Observable<Entity<UserInfo>> signUp(@Field2("phone") String phone,
                                      @Field2("password") String password,
                                      @Field2("verifycode") String verifycode,
                                      @Field2("verifycode_id") String verifycodeId,
                                      @Field2("ip") String ip,
                                      @Field2("is_country") int isCountry
    );

    /**
     * Sends the login type as an int here, while login, getPhoneCode and updatePassword send their
     * "type" as a String. The value is written into the request with the declared Java type, so
     * callers must pass it as an int. The reply is parsed only as Entity<Object>, so no bean
     * shapes the payload. A caller that needs a field from it has to read and cast the object
     * itself. If the server changes that payload, nothing in this declaration changes with it.
     */
    @ApiPath("php/login/api/organ_id_count")
    Observable<Entity<Object>> requestPhone(@Field2("type") int type,
                                          @Field2("username") String username,
                                          @Field2("uid") String uid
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
    Observable<Entity<EList<CourseDetail>>> searchCourses(@Field2("curr") int curr,
                                              @Field2("limits") int limits,
                                              @Field2("name") String name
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
    Observable<Entity<EList<CourseDetail>>> getCourses(@Field2("curr") int curr,
                                              @Field2("limits") int limits,
                                              @DefaultParam(ignore = -1, value = "nianji_id") int nianjiId,
                                              @Field2("xueduan_id") int xuedunaId,
                                              @Field2("module_id") int moduleId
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
    Observable<Entity<EList<CourseDetail>>> getCourseList(@Field2("curr") int curr,
                                                  @Field2("limits") int limits,
                                                  @DefaultParam(ignore = -1, value = "nianji_id") int nianjiId,
                                                  @Field2("xueduan_id") int xuedunaId,
                                                  @Field2("module_id") int moduleId,
                                                  @Field2("xueke_id") int xuekeId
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
    Observable<Entity<EList<Resource>>> fetchResourcePage(@Field2("course_id") int courseId,
                                                  @Field2("curr") int curr,
                                                  @Field2("limits") int limits
    );

    /**
     * 搜索资源所在的分页及标识
     *
     * @param resId    资源ID
     * @param courseId 课程ID
     * @return 具体的课节信息
     */
    @ApiPath("php/course/api/search_info")
    Observable<Entity<ResourceOffset>> fetchResourceOffset(@Field2("course_id") int courseId,
                                                       @Field2("resource_id") int resId);

    /**
     * 获取我班内容  未加入班级、未加入成功
     *
     * @param uid 用户ID
     */
    @ApiPath("php/classes/api/my_class")
    Observable<Entity<MyClassBean>> getMyClass(@Field2("uid") int uid);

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
    Observable<Entity<QuestionCatalog>> getQuestionCatalog(@Field2("xueduan") int xueduanId,
                                                             @DefaultParam(ignore = -1, value = "nianji") int nianjiId,
                                                             @Field2("xueke") int keshiId,
                                                             @DefaultParam(ignore = -1, value = "banben") int moduleId,
                                                             @Field2("num") int num,
                                                             @Field2("page") int page);

    /**
     * 根据ID查询目录
     *
     * @param id ID
     * @return 数据集合
     */
    @ApiPath("php/question/api/get_catalogson_list")
    Observable<Entity<List<CatalogDetail>>> getCatalogDetails(@Field2("mid") int id);

    /**
     * 根据关键字查询微课程号
     *
     * @param vkname    关键字
     * @return 数据集合
     */
    @ApiPath("php/question/api/get_video_info")
    Observable<Entity<QuestionVideoDetail>> fetchQuestionVideo(@Field2("student_id") int uid,
                                                      @Field2("nianji_id") int nianjiId,
                                                      @Field2("vkname") String vkname);

    /**
     * 随机查询指定资源
     */
    @ApiPath("php/question/api/get_random_question")
    Observable<Entity<List<QuestionDetail>>> fetchQuestionsByPage(@Field2("type") String type,
                                                                @Field2("m_type") int mtype,
                                                                @Field2("related_id") int relatedId,
                                                                @Field2("quantity") int quantity);

    /**
     * 随机查询指定资源
     */
    @ApiPath("php/question/api/get_random_question_ifwk")
    Observable<Entity<List<QuestionDetail>>> searchQuestions(@Field2("type") String type,
                                                                @Field2("m_type") int mtype,
                                                                @Field2("zsd") String relatedId,
                                                                @Field2("quantity") int quantity);

    /**
     * 查询微课列表
     *
     * @param topicsId  目录ID
     * @param page      页码
     * @param num       几条数据
     * @return 数据集合
     */
    @ApiPath("php/question/api/get_video_list")
    Observable<QuestionVideo> getQuestionVideos(@Field2("topics_id") int topicsId,
                                      @Field2("page") int page,
                                      @Field2("num") int num
    );

    /**
     * 查询作文子列表
     *
     * @param pid  目录ID
     * @return 数据集合
     */
    @ApiPath("php/question/api/get_composition_son")
    Observable<Entity<List<Composition>>> listCompositionChildren(@Field2("pid") int pid);

    /**
     * 查询作文列表
     *
     * @param xueduan  学段ID
     * @param xueke    学科ID
     * @return 数据集合
     */
    @ApiPath("php/question/api/get_composition_list")
    Observable<Entity<List<Composition>>> listCompositions(@Field2("xueduan") int xueduan,
                                                        @DefaultParam("xueke") int xueke);

    /**
     * 查询知识点子列表
     *
     * @param pid  目录ID
     * @return 数据集合
     */
    @ApiPath("php/question/api/getKnowledgeSon")
    Observable<Entity<List<Knowledge>>> getKnowledgeChildren(@Field2("pid") int pid);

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
    Observable<Entity<List<Knowledge>>> getKnowledgeList(@Field2("xueke") int xuekeId,
                                                   @Field2("nianji") int nianjiId,
                                                   @Field2("page") int page,
                                                   @Field2("num") int num);

    /**
     * 获取同科目的课程列表
     *
     * @param subjectId 科目ID
     * @param curr      从第几条开始
     * @param limits    获取数目
     * @return 集合数据
     */
    @ApiPath("php/course/api/subject_course_list")
    Observable<Entity<EList<CourseDetail>>> getCourseList(@Field2("subject_id") int subjectId,
                                                            @Field2("curr") int curr,
                                                            @Field2("limits") int limits
    );

    /**
     * 添加播放记录
     *
     * @param resId 上次看完课节的信息
     * @param uid   用户ID
     */
    @ApiPath("php/course/api/resource_record_add")
    Observable<Entity> addPlayRecord(@Field2("resource_id") int resId, @Field2("uid") int uid);

    /**
     * 获取课程信息
     *
     * @param id 课程ID
     */
    @ApiPath("php/course/api/course_info")
    Observable<Entity<CourseDetail>> fetchCourseDetail(@Field2("id") int id);

    /**
     * 根据ID获取课程的信息
     *
     * @param id        课节ID
     * @param studentId 用户ID
     */
    @ApiPath("php/course/api/resource_info")
    Observable<Entity<ResourceInfo>> fetchResourceInfo(@Field2("id") int id, @Field2("student_id") int studentId);

    /**
     * 获取播放记录列表
     *
     * @param uid   用户ID
     * @param curr  从第几条开始
     * @param limit 几条数据
     * @return 数据集合
     */
    @ApiPath("php/course/api/resource_record_list")
    Observable<Entity<PlayRecordList>> getPlayRecords(@Field2("uid") int uid,
                                                        @Field2("curr") int curr,
                                                        @Field2("limits") int limit
    );

    /**
     * 清除播放历史
     *
     * @param uid 用户ID
     */
    @ApiPath("php/course/api/clear_resource_record")
    Observable<Entity> clearPlayRecords(@Field2("uid") int uid);

    /**
     * 获取是否有目标信息
     *
     * @param uid 用户ID
     */
    @ApiPath("php/student/api/is_volunteer")
    Observable<Entity<WishUrl>> getWishUrl(@Field2("uid") int uid, @Field2("type") int type);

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
    Observable<Entity<Info>> getUserInfo(@Field2("uid") int uid);

    /**
     * 修改用户信息
     *
     * @param uid     用户ID
     * @param name    真实姓名
     * @param sex     性别
     * @param icon    用户头像
     */
    @ApiPath("php/student/api/edit_info")
    Observable<Entity> editUserInfo(@Field2("uid") int uid,
                                 @Field2("realname") String name,
                                 @Field2("sex") String sex,
                                 @Field2("icon") String icon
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
    Observable<Entity> resetPassword(@Field2("phone") String phone,
                                   @Field2("password") String password,
                                   @Field2("verifycode") String code,
                                   @Field2("verifycode_id") String codeId,
                                   @DefaultParam("uid") int uid,
                                   @Field2("type") String type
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
    Observable<Entity> bindPhone(@Field2("uid") int uid,
                              @Field2("verifycode") String code,
                              @Field2("verifycode_id") String codeId,
                              @Field2("phone") String phone,
                              @Field2("type") String type
    );

    /**
     * 获取学习卡列表
     *
     * @param uid 用户ID
     */
    @ApiPath("php/user/api/card_list")
    Observable<Entity<List<StudyCard>>> getStudyCards(@Field2("uid") int uid);

    /**
     * 获取交易记录
     *
     * @param uid 用户ID
     */
    @ApiPath("php/user/api/uid_order_list")
    Observable<Entity<List<TradingRecord>>> getTradingRecords(@Field2("uid") int uid);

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
    Observable<Entity<List<GradeList.Grade>>> getGradeList(@Field2("xueduan_id") String xueduan_id);

    /**
     * 获取学段列表
     *
     * @return 集合数据
     */
    @ApiPath("php/system/api/all_xueduan")
    Observable<Entity<List<Section>>> getSections(@Field2("type") int type);

    /**
     * 上传文件
     */
    @ServiceTag("TAG_NO_ENCRYPT_AND_DECODE")
    @ApiPath("php/open/upload/upload_qiniu")
    Observable<Entity<Upload>> uploadFile(@FilePart("file") File file,
                                       @Field2("token") String token);

    /**
     * 获取班级通知列表
     *
     * @param uid     用户ID
     * @param curr    从第几条开始
     * @param limits  获取数目
     * @return 集合数据
     */
    @ApiPath("php/other/api/class_notice")
    Observable<Entity<ClassNoticeBean>> getClassNotice(@Field2("uid") int uid,
                                                     @Field2("curr") int curr,
                                                     @Field2("limits") int limits
    );

    /**
     * 编辑通知为已读
     *
     * @param uid        用户ID
     * @param noticeId   通知ID
     */
    @ApiPath("php/other/api/read")
    Observable<Entity> markNoticeRead(@Field2("uid") int uid, @Field2("notice_id") int noticeId);

    /**
     * 输入兑换码
     *
     * @param code        兑换码
     * @param uid         用户ID
     * @param pax         密码
     */
    @ApiPath("php/user/api/activate_card")
    Observable<Entity> activateStudyCard(@Field2("card") String code,
                                 @Field2("uid") int uid,
                                 @Field2("password") String pax);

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
    Observable<Entity<Pay>> createOrder(@Field2("uid") int uid,
                                       @Field2("pay_type") int payType,
                                       @Field2("price") String price,
                                       @Field2("present_price") String presentPrice,
                                       @Field2("pack_id") String goodId,
                                       @Field2("card_id") String typeId);

    /**
     * 验证序列号及购买
     *
     * @param serialNum 序列号
     * @param uid       用户ID
     */
    @ApiPath("php/order/api/group_buying")
    Observable<Entity<SchoolCard>> getSchoolCard(@Field2("uid") int uid, @Field2("serial") String serialNum);

    /**
     * 修改学习时长
     *
     * @param uid  用户ID
     * @param type 类型
     * @param id   课程ID
     */
    @ApiPath("php/user/api/add_study_time")
    Observable<Entity<StudyTime>> submitStudyTime(@Field2("uid") int uid,
                                            @Field2("type") int type,
                                            @DefaultParam("id") int id);

    /**
     * 获取错题学科列表
     *
     * @param uid     用户ID
     * @return 列表数据
     */
    @ApiPath("php/other/api/xueke_list")
    Observable<Entity<List<WrongSubject>>> getWrongSubjects(@Field2("uid") int uid);

    /**
     * 获取学科标签列表
     *
     * @param nianjiId     年级ID
     * @return 列表数据
     */
    @ApiPath("php/teacher/api/xueke_list")
    Observable<Entity<EList<TagBean>>> getSubjectList(@Field2("nianji_id") int nianjiId);

    /**
     * 获取学科列表
     *
     * @param nianjiId     年级ID
     * @return 列表数据
     */
    @ApiPath("php/teacher/api/xueke_list")
    Observable<Entity<XuekeListBean>> getXuekeList(@Field2("nianji_id") int nianjiId);

    /**
     * 添加错题本
     *
     * @param uid          用户ID
     * @param questionId   试题ID
     * @param xuekeId      学科ID
     * @param content      内容
     */
    @ApiPath("php/other/api/add_wrong")
    Observable<Entity> submitAnswer(@Field2("uid") int uid,
                                     @Field2("question_id") int questionId,
                                     @Field2("xueke_id") int xuekeId,
                                     @Field2("content") String content);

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
    Observable<Entity<EList<WrongsBean>>> getWrongs(@Field2("uid") int uid,  @Field2("xueke_id") int xuekeId, @Field2("curr") int curr, @Field2("limits") int limits);

    /**
     * 删除错题
     *
     * @param id       错题ID
     */
    @ApiPath("php/other/api/del_wrong")
    Observable<Entity> deleteWrong(@Field2("id") int id);

    /**
     * 获取课程收藏列表
     *
     * @param uid 用户ID
     * @param curr      从第几条开始
     * @param limits    获取数目
     * @return 收藏列表
     */
    @ApiPath("php/course/api/course_collection_list")
    Observable<Entity<EList<Collect>>> getCollects(@Field2("uid") int uid, @Field2("curr") int curr, @Field2("limits") int limits);

    /**
     * 查询课程收藏状态
     *
     * @param uid 用户ID
     * @param courseId  课程ID
     */
    @ApiPath("php/course/api/check_course_collection")
    Observable<Entity<CollectionStatus>> fetchCollectionStatus(@Field2("student_id") int uid, @Field2("course_id") int courseId);

    /**
     * 添加课程收藏
     *
     * @param uid 用户ID
     * @param courseId  课程ID
     */
    @ApiPath("php/course/api/course_collection_add")
    Observable<Entity> addCourseCollection(@Field2("course_id") int courseId, @Field2("uid") int uid);

    /**
     * 取消课程收藏
     *
     * @param uid 用户ID
     * @param courseId  课程ID
     */
    @ApiPath("php/course/api/course_collection_del")
    Observable<Entity> cancelCollect(@Field2("course_id") int courseId,@Field2("uid") int uid);

    /**
     * 取消课程收藏
     *
     * @param uid 用户ID
     * @param courseId  课程ID
     */
    @ApiPath("php/course/api/course_collection_del")
    Observable<Entity> deleteCourseCollection(@Field2("course_id") int courseId, @Field2("uid") int uid);

    /**
     * 获取课程教师列表
     *
     * @param courseId  课程ID
     * @return 教师列表
     */
    @ApiPath("php/course/api/course_teacher_list")
    Observable<Entity<List<TeacherInfo>>> fetchTeachers(@Field2("course_id") int courseId);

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
                            @Field2("xueduan") int questionId,
                            @Field2("xueke") int nianjiId,
                            @Field2("pid") int xuekeId);

    /**
     *
     * @param uid         用户ID
     * @param classId     班级ID
     * @param name        姓名
     * @param type        性别
     * @param number      学号
     */
    @ApiPath("php/classes/api/join_class")
    Observable<Entity> joinClass(@Field2("uid") int uid,
                              @Field2("class_id") String classId,
                              @Field2("realname") String name,
                              @Field2("sex") int type,
                              @Field2("xuehao") String number
    );



    /**
     * 退出班级
     *
     * @param classId     班级ID
     * @param roleType    自己身份
     * @param userId      用户ID
     */
    @ApiPath("php/classes/api/exit_class")
    Observable<Entity> quitClass(@Field2("class_id") int classId,
                              @Field2("uid") int userId,
                              @Field2("type") int roleType
    );

    /**
     * 获取班级首页
     *
     * @param uid     用户ID
     */
    @ApiPath("php/classes/api/index")
    Observable<Entity<ClassIndexBean>> getClassIndex(@Field2("uid") int uid);

    /**
     *
     * @param nianjiId     年级ID
     * @param schoolId     学校ID
     */
    @ApiPath("php/classes/api/school_class")
    Observable<Entity<ClassList>> getClassList(@Field2("school_id") String schoolId, @Field2("nianji_id") String nianjiId);

    /**
     *
     * @param curr            从第几条开始
     * @param limits          获取数量
     * @param userId          用户ID
     * @param classType       类型
     * @param subjectId       学科ID
     */
    @ApiPath("php/homework/api/homework_list_student_new")
    Observable<Entity<EList<ClassHomework>>> getClassHomeworks(@Field2("uid") int userId,
                                                              @Field2("type") int classType,
                                                              @DefaultParam("xueke_id") int subjectId,
                                                              @Field2("curr") int curr,
                                                              @Field2("limits") int limits
    );

    /**
     *
     * @param homeworkId      作业ID
     * @param userId          用户ID
     * @param valueNew        试题答案总阵列
     * @param useTime         答题时长
     */
    @ApiPath("php/homework/api/submit")
    Observable<Entity> submitHomework(@Field2("homework_id") int homeworkId,
                                   @Field2("uid") int userId,
                                   @Field2("value_new") List<HomeworkValue> valueNew,
                                   @Field2("use_time") int useTime
    );

    /**
     *
     * @param paperId   作业ID
     * @param uid       用户ID
     * @param role      年级ID
     */
    @ApiPath("php/homework/api/show_homework")
    Observable<Entity<Homework>> fetchHomework(@Field2("homework_id") int paperId,
                                          @Field2("uid") int uid,
                                          @Field2("nianji_id") int role);

}
