/*
 * Turns named screen requests into route navigations: each open* helper fills a HashMap with extra
 * names and values and hands it to open, which copies every value into the Postcard with the extra
 * type matching its runtime class and then navigates. One shared instance comes from getInstance.
 * withActivity stores an Activity and request code on that instance for the next open call only,
 * which then starts the target for a result and clears both fields.
 */
package app.route;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路由工具类
 */
public class Router {
    /**
     * Router单例
     */
    @SuppressLint("StaticFieldLeak")
    public static Router instance;
    /**
     * 跳转到下个Activity时暂存的Activity
     */
    public Activity activity;
    /**
     * 启动Activity时的请求码
     */
    public int requestCode;

    /**
     * 获取Router实例
     */
    public static Router getInstance() {
        // Created lazily on first call and then reused, so the activity and request code stored by
        // withActivity are shared by every caller until the next open.
        if (instance == null) {
            instance = new Router();
        }
        return instance;
    }

    /**
     * 打开新的Activity
     *
     * @param activityName Activity路由地址
     */
    public void open(String activityName) {
        // A null route is ignored here without navigating.
        if (activityName != null) {
            open(activityName, null);
        }
    }

    /**
     * 打开新的Activity
     *
     * @param activityName Activity路由地址
     * @param params 参数
     */
    public void open(String activityName, HashMap<String, Object> params) {
        // Params may be null, in which case the route is opened with no extras.
        Postcard postcard = ARouter.getInstance().build(activityName);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                // The boxed types are checked before the List, Serializable and Parcelable
                // branches; since String and the boxed numbers are also Serializable, reordering
                // would send them as serializable extras instead of typed ones.
                if (value instanceof String)
                    postcard.withString(entry.getKey(), (String) entry.getValue());
                else if (value instanceof Integer)
                    postcard.withInt(entry.getKey(), (int) entry.getValue());
                else if (value instanceof Boolean)
                    postcard.withBoolean(entry.getKey(), (boolean) entry.getValue());
                else if (value instanceof Float)
                    postcard.withFloat(entry.getKey(), (float) entry.getValue());
                else if (value instanceof Double)
                    postcard.withDouble(entry.getKey(), (double) entry.getValue());
                else if (value instanceof Long)
                    postcard.withLong(entry.getKey(), (long) entry.getValue());
                else if (value instanceof List) {
                    // Only the first element decides the extra type, and an empty list adds no
                    // extra at all; a list whose first element is none of the four checked types
                    // is also left out.
                    ArrayList list = (ArrayList) value;
                    if (list.size() > 0) {
                        Object s = list.get(0);
                        if (s instanceof Integer)
                            postcard.withIntegerArrayList(entry.getKey(), (ArrayList<Integer>) entry.getValue());
                        else if (s instanceof String)
                            postcard.withStringArrayList(entry.getKey(), (ArrayList<String>) entry.getValue());
                        else if (s instanceof Float) {
                            // 列表无法直接转为float[]，逐个拷贝
                            float[] floats = new float[list.size()];
                            // Each element is unboxed one by one, so a list of 1.5f and 2f becomes
                            // the array {1.5, 2.0}.
                            for (int index = 0; index < floats.length; index++) {
                                floats[index] = (Float) list.get(index);
                            }
                            postcard.withFloatArray(entry.getKey(), floats);
                        } else if (s instanceof Double)
                            postcard.withSerializable(entry.getKey(), (ArrayList<Double>) entry.getValue());
                    }
                } else if (value instanceof Serializable)
                    postcard.withSerializable(entry.getKey(), (Serializable) entry.getValue());
                else if (value instanceof Parcelable)
                    postcard.withParcelable(entry.getKey(), (Parcelable) entry.getValue());
            }
        }
        // With a stored Activity the target is started for a result with the stored request code;
        // otherwise it is a plain navigation.
        if (activity != null) {
            postcard.navigation(activity, requestCode);
        } else {
            postcard.navigation();
        }
        // Both fields are cleared after every navigation, so a withActivity call applies to
        // exactly one open and the Activity reference is not kept.
        activity = null;
        requestCode = 0;
    }

    /**
     * 使用Activity打开新的Activity
     *
     * @param activity 跳转后返回的上一个Activity
     * @param requestCode 请求码
     */
    public Router withActivity(Activity activity, int requestCode) {
        // Returns the shared instance for chaining, for example getInstance().withActivity(a,
        // 1).openLogin(true).
        this.requestCode = requestCode;
        this.activity = activity;
        return instance;
    }

    /**
     * 打开某个题目的详情
     *
     * @param questionName 题目名字
     * @param questionId 题目id
     * @param questionKnowledge 对应questionKnowledge参数
     */
    public void openQuestionDetail(String questionName, int questionId, boolean questionKnowledge) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("questionName", questionName);
        params.put("questionId", questionId);
        // questionType is fixed at 0 here and at 1 in openHomeworkDetail, while both use the same
        // questionName and questionId keys.
        params.put("questionType", 0);
        params.put("questionKnowledge", questionKnowledge);
        open("/module_question/web/exercirse/detail", params);
    }

    /**
     * 打开一个作业详情
     *
     * @param questionName 作业名字
     * @param questionId 作业id
     * @param nianjiId 作业归属年级id
     * @param isDone 是否完成
     * @param isSelfHomework 为true时打开网页版详情
     */
    public void openHomeworkDetail(String questionName, int questionId, int nianjiId, boolean isDone, boolean isSelfHomework) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("questionName", questionName);
        params.put("questionId", questionId);
        params.put("questionType", 1);
        params.put("nianjiId", nianjiId);
        params.put("isDone", isDone);
        String url;
        // Self homework opens the web detail route; other homework opens the exercise detail route
        // with the same extras.
        if (isSelfHomework) {
            url = "/module_question/web/homework/detail";
        } else {
            url = "/module_question/exercirse/detail";
        }
        open(url, params);
    }

    /**
     * 进入登录页
     *
     * @param isInMain 对应single参数
     */
    public void openLogin(boolean isInMain) {
        HashMap<String, Object> params = new HashMap<>();
        // The caller's isInMain flag travels under the extra key single.
        params.put("single", isInMain);
        open("/module_user/login", params);
    }

    /**
     * 看图
     *
     * @param imgUrls 图片字符串集合
     * @param imgIndex 图片index
     */
    public void openPhotoViewer(List<String> imgUrls, int imgIndex) {
        HashMap<String, Object> params = new HashMap<>();
        // Sent as a string array list when the first URL is a String; an empty list adds no
        // imgUrls extra.
        params.put("imgUrls", imgUrls);
        params.put("imgIndex", imgIndex);
        open("/lib_common/photo", params);
    }

    /**
     * 打开h5页面
     *
     * @param url 相应的h5地址
     */
    public void openH5Web(String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("url", url);
        // Same url extra as openH5Web2; only the route differs.
        open("/module_home/h5web", params);
    }

    /**
     * 打开h5页面
     *
     * @param url 相应的h5地址
     */
    public void openH5Web2(String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("url", url);
        open("/module_home/h5web2", params);
    }

    /**
     * 打开视频播放器
     *
     * @param courseId 课程id
     */
    public void openCoursePlayer(int courseId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        // Only courseId is sent; openCoursePlayerResource uses the same route with an added
        // resourceId.
        open("/module_player/main", params);
    }

    /**
     * 跳转到作答题目
     *
     * @param vkname 对应vkname参数
     */
    public void openVideoQuestion(String vkname) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vkname", vkname);
        open("/module_player/quesiton", params);
    }

    /**
     * 打开视频播放器
     *
     * @param courseId 课程id
     * @param resourceId 资源id
     */
    public void openCoursePlayerResource(int courseId, int resourceId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("resourceId", resourceId);
        open("/module_player/main", params);
    }

    /**
     * 打开隐私政策窗口
     */
    public void openPrivacyPolicy() {
        // Goes through the one-argument open, so no extras are attached.
        open("/module_user/privacy_policy");
    }

    /**
     * 打开视频列表
     *
     * @param topicsId 相应的主题id
     */
    public void openVideoList(int topicsId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topicsId", topicsId);
        open("/module_question/video/list", params);
    }

    /**
     * 根据相应的科目id打开课程列表
     *
     * @param title 标题
     * @param subjectId 科目id
     */
    public void openCourseList(String title, int subjectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("subjectId", subjectId);
        open("/module_home/course_list", params);
    }

    /**
     * 打开文档页面
     */
    public void openDocument() {
        HashMap<String, Object> params = new HashMap<>();
        // documentType is always 1 for this route.
        params.put("documentType", 1);
        open("/module_user/document", params);
    }

    /**
     * 打开h5页面
     *
     * @param title 相应的标题
     * @param url 相应的h5地址
     */
    public void openWebPage(String title, String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("url", url);
        // Same title and url extras as openWishWeb, with a different route.
        open("/module_home/web", params);
    }

    /**
     * 打开h5页面
     *
     * @param title 相应的标题
     * @param url 相应的h5地址
     */
    public void openWishWeb(String title, String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("url", url);
        open("/module_home/wish_web", params);
    }
}
