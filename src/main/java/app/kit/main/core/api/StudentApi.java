package app.kit.main.core.api;

import app.kit.net.annotation.ApiPath;
import app.kit.net.annotation.BaseUrl;
import app.kit.net.annotation.FilePart;
import app.kit.net.annotation.Param;
import app.kit.net.annotation.ServiceTag;
import app.kit.net.annotation.param.DefaultParam;

import app.kit.net.call.ApiCall;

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
    ApiCall<Entity<AuthCode>> getPhoneCode(@Param("phone") String phone, @Param("type") String type);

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
    ApiCall<Entity<UserInfo>> login(@Param("type") String type,
                                    @Param("phone") String phone,
                                    @Param("verifycode") String verifycode,
                                    @Param("verifycode_id") String verifycodeId,
                                    @Param("username") String username,
                                    @Param("password") String password,
                                    @Param("ip") String ip,
                                    @Param("is_country") int isCountry);

    /**
     * 国家平台登陆
     *
     * @param ticket   第三方回传标识
     * @param sysCode  系统码
     * @param ip       IP地址
     * @return 返回用户数据
     */
    @ApiPath("php/login/api/country_login")
    ApiCall<Entity<UserInfo>> loginCountry(@Param("ticket") String ticket,
                                           @Param("sysCode") String sysCode,
                                           @Param("ip") String ip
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
    ApiCall<Entity<UserInfo>> addUser(@Param("phone") String phone,
                                      @Param("password") String password,
                                      @Param("verifycode") String verifycode,
                                      @Param("verifycode_id") String verifycodeId,
                                      @Param("ip") String ip,
                                      @Param("is_country") int isCountry
    );

    /**
     * Sends the login type as an int here, while login, getPhoneCode and updatePassword send their
     * "type" as a String. The value is written into the request with the declared Java type, so
     * callers must pass it as an int. The reply is parsed only as Entity<Object>, so no bean
     * shapes the payload. A caller that needs a field from it has to read and cast the object
     * itself. If the server changes that payload, nothing in this declaration changes with it.
     */
    @ApiPath("php/login/api/organ_id_count")
    ApiCall<Entity<Object>> countOrganIds(@Param("type") int type,
                                          @Param("username") String username,
                                          @Param("uid") String uid
    );

    /**
     * 获取Banner图
     *
     * @return 数据集
     */
    @ApiPath("php/system/api/all_banner")
    ApiCall<Entity<List<BannerBean>>> listBanners();

    /**
     * 获取课程列表
     *
     * @param curr        从第几条开始
     * @param limits      几条数据
     * @param name        课程名称
     * @return 数据集合
     */
    @ApiPath("php/course/api/course_list")
    ApiCall<Entity<EList<CourseDetail>>> listCourses(@Param("curr") int curr,
                                              @Param("limits") int limits,
                                              @Param("name") String name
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
    ApiCall<Entity<EList<CourseDetail>>> listCoursesByModule(@Param("curr") int curr,
                                              @Param("limits") int limits,
                                              @DefaultParam(ignore = -1, value = "nianji_id") int nianjiId,
                                              @Param("xueduan_id") int xuedunaId,
                                              @Param("module_id") int moduleId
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
    ApiCall<Entity<EList<CourseDetail>>> listCoursesFiltered(@Param("curr") int curr,
                                                  @Param("limits") int limits,
                                                  @DefaultParam(ignore = -1, value = "nianji_id") int nianjiId,
                                                  @Param("xueduan_id") int xuedunaId,
                                                  @Param("module_id") int moduleId,
                                                  @Param("xueke_id") int xuekeId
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
    ApiCall<Entity<EList<Resource>>> listResources(@Param("course_id") int courseId,
                                                  @Param("curr") int curr,
                                                  @Param("limits") int limits
    );

    /**
     * 搜索资源所在的分页及标识
     *
     * @param resId    资源ID
     * @param courseId 课程ID
     * @return 具体的课节信息
     */
    @ApiPath("php/course/api/search_info")
    ApiCall<Entity<ResourceOffset>> searchResourceInfo(@Param("course_id") int courseId,
                                                       @Param("resource_id") int resId);

    /**
     * 获取我班内容  未加入班级、未加入成功
     *
     * @param uid 用户ID
     */
    @ApiPath("php/classes/api/my_class")
    ApiCall<Entity<MyClassBean>> getMyClass(@Param("uid") int uid);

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
    ApiCall<Entity<QuestionCatalog>> listQuestionCatalogs(@Param("xueduan") int xueduanId,
                                                             @DefaultParam(ignore = -1, value = "nianji") int nianjiId,
                                                             @Param("xueke") int keshiId,
                                                             @DefaultParam(ignore = -1, value = "banben") int moduleId,
                                                             @Param("num") int num,
                                                             @Param("page") int page);

    /**
     * 根据ID查询目录
     *
     * @param id ID
     * @return 数据集合
     */
    @ApiPath("php/question/api/get_catalogson_list")
    ApiCall<Entity<List<CatalogDetail>>> listCatalogChildren(@Param("mid") int id);

    /**
     * 根据关键字查询微课程号
     *
     * @param vkname    关键字
     * @return 数据集合
     */
    @ApiPath("php/question/api/get_video_info")
    ApiCall<Entity<QuestionVideoDetail>> getVideoInfo(@Param("student_id") int uid,
                                                      @Param("nianji_id") int nianjiId,
                                                      @Param("vkname") String vkname);

    /**
     * 随机查询指定资源
     */
    @ApiPath("/php/question/api/get_random_question")
    ApiCall<Entity<List<QuestionDetail>>> getRandomQuestions(@Param("type") String type,
                                                                @Param("m_type") int mtype,
                                                                @Param("related_id") int relatedId,
                                                                @Param("quantity") int quantity);

    /**
     * 随机查询指定资源
     */
    @ApiPath("php/question/api/get_random_question_ifwk")
    ApiCall<Entity<List<QuestionDetail>>> getRandomQuestionsByKnowledge(@Param("type") String type,
                                                                @Param("m_type") int mtype,
                                                                @Param("zsd") String relatedId,
                                                                @Param("quantity") int quantity);

    /**
     * 查询微课列表
     *
     * @param topicsId  目录ID
     * @param page      页码
     * @param num       几条数据
     * @return 数据集合
     */
    @ApiPath("php/question/api/get_video_list")
    ApiCall<QuestionVideo> listVideos(@Param("topics_id") int topicsId,
                                      @Param("page") int page,
                                      @Param("num") int num
    );

    /**
     * 查询作文子列表
     *
     * @param pid  目录ID
     * @return 数据集合
     */
    @ApiPath("php/question/api/get_composition_son")
    ApiCall<Entity<List<Composition>>> listCompositionChildren(@Param("pid") int pid);

    /**
     * 查询作文列表
     *
     * @param xueduan  学段ID
     * @param xueke    学科ID
     * @return 数据集合
     */
    @ApiPath("php/question/api/get_composition_list")
    ApiCall<Entity<List<Composition>>> listCompositions(@Param("xueduan") int xueduan,
                                                        @DefaultParam("xueke") int xueke);

    /**
     * 查询知识点子列表
     *
     * @param pid  目录ID
     * @return 数据集合
     */
    @ApiPath("php/question/api/getKnowledgeSon")
    ApiCall<Entity<List<Knowledge>>> listKnowledgeChildren(@Param("pid") int pid);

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
    ApiCall<Entity<List<Knowledge>>> listKnowledge(@Param("xueke") int xuekeId,
                                                   @Param("nianji") int nianjiId,
                                                   @Param("page") int page,
                                                   @Param("num") int num);

    /**
     * 获取同科目的课程列表
     *
     * @param subjectId 科目ID
     * @param curr      从第几条开始
     * @param limits    获取数目
     * @return 集合数据
     */
    @ApiPath("php/course/api/subject_course_list")
    ApiCall<Entity<EList<CourseDetail>>> listSubjectCourses(@Param("subject_id") int subjectId,
                                                            @Param("curr") int curr,
                                                            @Param("limits") int limits
    );

    /**
     * 添加播放记录
     *
     * @param resId 上次看完课节的信息
     * @param uid   用户ID
     */
    @ApiPath("php/course/api/resource_record_add")
    ApiCall<Entity> addResourceRecord(@Param("resource_id") int resId, @Param("uid") int uid);

    /**
     * 获取课程信息
     *
     * @param id 课程ID
     */
    @ApiPath("php/course/api/course_info")
    ApiCall<Entity<CourseDetail>> getCourseInfo(@Param("id") int id);

    /**
     * 根据ID获取课程的信息
     *
     * @param id        课节ID
     * @param studentId 用户ID
     */
    @ApiPath("php/course/api/resource_info")
    ApiCall<Entity<ResourceInfo>> getResourceInfo(@Param("id") int id, @Param("student_id") int studentId);

    /**
     * 获取播放记录列表
     *
     * @param uid   用户ID
     * @param curr  从第几条开始
     * @param limit 几条数据
     * @return 数据集合
     */
    @ApiPath("php/course/api/resource_record_list")
    ApiCall<Entity<PlayRecordList>> listResourceRecords(@Param("uid") int uid,
                                                        @Param("curr") int curr,
                                                        @Param("limits") int limit
    );

    /**
     * 清除播放历史
     *
     * @param uid 用户ID
     */
    @ApiPath("php/course/api/clear_resource_record")
    ApiCall<Entity> clearResourceRecords(@Param("uid") int uid);

    /**
     * 获取是否有目标信息
     *
     * @param uid 用户ID
     */
    @ApiPath("php/student/api/is_volunteer")
    ApiCall<Entity<WishUrl>> getVolunteerUrl(@Param("uid") int uid, @Param("type") int type);

    /**
     * 获取访问令牌
     */
    @ApiPath("php/open/index/get_token")
    ApiCall<Entity<AccessToken>> getAccessToken();

    /**
     * 获取基础配置
     */
    @ApiPath("php/system/api/get_config")
    ApiCall<Entity<List<Config>>> getConfig();

    /**
     * 获取学生信息
     */
    @ApiPath("php/student/api/my_info")
    ApiCall<Entity<Info>> getStudentInfo(@Param("uid") int uid);

    /**
     * 修改用户信息
     *
     * @param uid     用户ID
     * @param name    真实姓名
     * @param sex     性别
     * @param icon    用户头像
     */
    @ApiPath("php/student/api/edit_info")
    ApiCall<Entity> editUserInfo(@Param("uid") int uid,
                                 @Param("realname") String name,
                                 @Param("sex") String sex,
                                 @Param("icon") String icon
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
    ApiCall<Entity> updatePassword(@Param("phone") String phone,
                                   @Param("password") String password,
                                   @Param("verifycode") String code,
                                   @Param("verifycode_id") String codeId,
                                   @DefaultParam("uid") int uid,
                                   @Param("type") String type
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
    ApiCall<Entity> bindPhone(@Param("uid") int uid,
                              @Param("verifycode") String code,
                              @Param("verifycode_id") String codeId,
                              @Param("phone") String phone,
                              @Param("type") String type
    );

    /**
     * 获取学习卡列表
     *
     * @param uid 用户ID
     */
    @ApiPath("php/user/api/card_list")
    ApiCall<Entity<List<StudyCard>>> listStudyCards(@Param("uid") int uid);

    /**
     * 获取交易记录
     *
     * @param uid 用户ID
     */
    @ApiPath("php/user/api/uid_order_list")
    ApiCall<Entity<List<TradingRecord>>> listTradingRecords(@Param("uid") int uid);

    /**
     * 获取会员套餐列表
     */
    @ApiPath("php/vip/api/all_vip_pack")
    ApiCall<Entity<List<VipCard>>> listVipPacks();

    /**
     * 获取教材版本列表
     *
     * @return 集合数据
     */
    @ApiPath("php/system/api/all_edition")
    ApiCall<Entity<List<TagBean>>> listEditions();

    /**
     * 获取年级列表
     *
     * @return 集合数据
     */
    @ApiPath("php/system/api/all_nianji")
    ApiCall<Entity<List<GradeList.Grade>>> listGrades(@Param("xueduan_id") String xueduan_id);

    /**
     * 获取学段列表
     *
     * @return 集合数据
     */
    @ApiPath("php/system/api/all_xueduan")
    ApiCall<Entity<List<Section>>> listSections(@Param("type") int type);

    /**
     * 上传文件
     */
    @ServiceTag("TAG_NO_ENCRYPT_AND_DECODE")
    @ApiPath("php/open/upload/upload_qiniu")
    ApiCall<Entity<Upload>> uploadFile(@FilePart("file") File file,
                                       @Param("token") String token);

    /**
     * 获取班级通知列表
     *
     * @param uid     用户ID
     * @param curr    从第几条开始
     * @param limits  获取数目
     * @return 集合数据
     */
    @ApiPath("php/other/api/class_notice")
    ApiCall<Entity<ClassNoticeBean>> getClassNotices(@Param("uid") int uid,
                                                     @Param("curr") int curr,
                                                     @Param("limits") int limits
    );

    /**
     * 编辑通知为已读
     *
     * @param uid        用户ID
     * @param noticeId   通知ID
     */
    @ApiPath("php/other/api/read")
    ApiCall<Entity> markNoticeRead(@Param("uid") int uid, @Param("notice_id") int noticeId);

    /**
     * 输入兑换码
     *
     * @param code        兑换码
     * @param uid         用户ID
     * @param pax         密码
     */
    @ApiPath("php/user/api/activate_card")
    ApiCall<Entity> activateCard(@Param("card") String code,
                                 @Param("uid") int uid,
                                 @Param("password") String pax);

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
    ApiCall<Entity<Pay>> createPayment(@Param("uid") int uid,
                                       @Param("pay_type") int payType,
                                       @Param("price") String price,
                                       @Param("present_price") String presentPrice,
                                       @Param("pack_id") String goodId,
                                       @Param("card_id") String typeId);

    /**
     * 验证序列号及购买
     *
     * @param serialNum 序列号
     * @param uid       用户ID
     */
    @ApiPath("php/order/api/group_buying")
    ApiCall<Entity<SchoolCard>> buyGroupCard(@Param("uid") int uid, @Param("serial") String serialNum);

    /**
     * 修改学习时长
     *
     * @param uid  用户ID
     * @param type 类型
     * @param id   课程ID
     */
    @ApiPath("php/user/api/add_study_time")
    ApiCall<Entity<StudyTime>> addStudyTime(@Param("uid") int uid,
                                            @Param("type") int type,
                                            @DefaultParam("id") int id);

    /**
     * 获取错题学科列表
     *
     * @param uid     用户ID
     * @return 列表数据
     */
    @ApiPath("php/other/api/xueke_list")
    ApiCall<Entity<List<WrongSubject>>> listWrongSubjects(@Param("uid") int uid);

    /**
     * 获取学科标签列表
     *
     * @param nianjiId     年级ID
     * @return 列表数据
     */
    @ApiPath("php/teacher/api/xueke_list")
    ApiCall<Entity<EList<TagBean>>> listTeacherSubjectTags(@Param("nianji_id") int nianjiId);

    /**
     * 获取学科列表
     *
     * @param nianjiId     年级ID
     * @return 列表数据
     */
    @ApiPath("php/teacher/api/xueke_list")
    ApiCall<Entity<XuekeListBean>> listTeacherSubjects(@Param("nianji_id") int nianjiId);

    /**
     * 添加错题本
     *
     * @param uid          用户ID
     * @param questionId   试题ID
     * @param xuekeId      学科ID
     * @param content      内容
     */
    @ApiPath("php/other/api/add_wrong")
    ApiCall<Entity> addWrongQuestion(@Param("uid") int uid,
                                     @Param("question_id") int questionId,
                                     @Param("xueke_id") int xuekeId,
                                     @Param("content") String content);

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
    ApiCall<Entity<EList<WrongsBean>>> listWrongs(@Param("uid") int uid,  @Param("xueke_id") int xuekeId, @Param("curr") int curr, @Param("limits") int limits);

    /**
     * 删除错题
     *
     * @param id       错题ID
     */
    @ApiPath("php/other/api/del_wrong")
    ApiCall<Entity> deleteWrongQuestion(@Param("id") int id);

    /**
     * 获取课程收藏列表
     *
     * @param uid 用户ID
     * @param curr      从第几条开始
     * @param limits    获取数目
     * @return 收藏列表
     */
    @ApiPath("php/course/api/course_collection_list")
    ApiCall<Entity<EList<Collect>>> listCourseCollections(@Param("uid") int uid, @Param("curr") int curr, @Param("limits") int limits);

    /**
     * 查询课程收藏状态
     *
     * @param uid 用户ID
     * @param courseId  课程ID
     */
    @ApiPath("php/course/api/check_course_collection")
    ApiCall<Entity<CollectionStatus>> getCollectionStatus(@Param("student_id") int uid, @Param("course_id") int courseId);

    /**
     * 添加课程收藏
     *
     * @param uid 用户ID
     * @param courseId  课程ID
     */
    @ApiPath("php/course/api/course_collection_add")
    ApiCall<Entity> addCourseCollection(@Param("course_id") int courseId, @Param("uid") int uid);

    /**
     * 取消课程收藏
     *
     * @param uid 用户ID
     * @param courseId  课程ID
     */
    @ApiPath("php/course/api/course_collection_del")
    ApiCall<Entity> removeCourseCollection(@Param("course_id") int courseId,@Param("uid") int uid);

    /**
     * 取消课程收藏
     *
     * @param uid 用户ID
     * @param courseId  课程ID
     */
    @ApiPath("php/course/api/course_collection_del")
    ApiCall<Entity> deleteCourseCollection(@Param("course_id") int courseId, @Param("uid") int uid);

    /**
     * 获取课程教师列表
     *
     * @param courseId  课程ID
     * @return 教师列表
     */
    @ApiPath("php/course/api/course_teacher_list")
    ApiCall<Entity<List<TeacherInfo>>> listCourseTeachers(@Param("course_id") int courseId);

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
    ApiCall<Entity<List<Composition>>> getCompositionTree(
                            @Param("xueduan") int questionId,
                            @Param("xueke") int nianjiId,
                            @Param("pid") int xuekeId);

    /**
     *
     * @param uid         用户ID
     * @param classId     班级ID
     * @param name        姓名
     * @param type        性别
     * @param number      学号
     */
    @ApiPath("php/classes/api/join_class")
    ApiCall<Entity> joinClass(@Param("uid") int uid,
                              @Param("class_id") String classId,
                              @Param("realname") String name,
                              @Param("sex") int type,
                              @Param("xuehao") String number
    );



    /**
     * 退出班级
     *
     * @param classId     班级ID
     * @param roleType    自己身份
     * @param userId      用户ID
     */
    @ApiPath("php/classes/api/exit_class")
    ApiCall<Entity> exitClass(@Param("class_id") int classId,
                              @Param("uid") int userId,
                              @Param("type") int roleType
    );

    /**
     * 获取班级首页
     *
     * @param uid     用户ID
     */
    @ApiPath("php/classes/api/index")
    ApiCall<Entity<ClassIndexBean>> getClassIndex(@Param("uid") int uid);

    /**
     *
     * @param nianjiId     年级ID
     * @param schoolId     学校ID
     */
    @ApiPath("php/classes/api/school_class")
    ApiCall<Entity<ClassList>> listSchoolClasses(@Param("school_id") String schoolId, @Param("nianji_id") String nianjiId);

    /**
     *
     * @param curr            从第几条开始
     * @param limits          获取数量
     * @param userId          用户ID
     * @param classType       类型
     * @param subjectId       学科ID
     */
    @ApiPath("php/homework/api/homework_list_student_new")
    ApiCall<Entity<EList<ClassHomework>>> listStudentHomework(@Param("uid") int userId,
                                                              @Param("type") int classType,
                                                              @DefaultParam("xueke_id") int subjectId,
                                                              @Param("curr") int curr,
                                                              @Param("limits") int limits
    );

    /**
     *
     * @param homeworkId      作业ID
     * @param userId          用户ID
     * @param valueNew        试题答案总阵列
     * @param useTime         答题时长
     */
    @ApiPath("php/homework/api/submit")
    ApiCall<Entity> submitHomework(@Param("homework_id") int homeworkId,
                                   @Param("uid") int userId,
                                   @Param("value_new") List<HomeworkValue> valueNew,
                                   @Param("use_time") int useTime
    );

    /**
     *
     * @param paperId   作业ID
     * @param uid       用户ID
     * @param role      年级ID
     */
    @ApiPath("php/homework/api/show_homework")
    ApiCall<Entity<Homework>> getHomework(@Param("homework_id") int paperId,
                                          @Param("uid") int uid,
                                          @Param("nianji_id") int role);

}
