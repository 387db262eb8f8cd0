/*
 * Keeps one process-wide copy of the logged-in user's info, a guest token and the grade info, with
 * static getters that all read through the holder's single instance. The constructor loads both
 * info objects from preferences and registers for EventBus events; posting a new UserInfo or
 * GradeInfo replaces the in-memory copy and saves it under the same key the constructor reads.
 */
package app.session;

import app.BuildConfig;
import app.util.PrefsUtils;

import com.velrevex.lib_common.bean.GradeInfo;
import com.velrevex.lib_common.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户数据类
 */
public final class Session {
    /**
     * 登录用户的信息
     */
    public UserInfo userInfo;
    /**
     * 游客的token
     */
    public String guestToken;
    /**
     * 用户年级的数据类
     */
    public GradeInfo gradeInfo;

    /**
     * 构造函数，注册事件并读取本地保存的数据
     */
    public Session() {
        EventBus.getDefault().register(this);
        // A new UserInfo is passed as the default value for when the userinfo key holds nothing.
        userInfo = (UserInfo) PrefsUtils.get("userinfo", new UserInfo());
        gradeInfo = (GradeInfo) PrefsUtils.get("grade", new GradeInfo());
    }

    /**
     * The instance is built when this holder class is first initialized, normally on the first
     * getInstance call.
     */
    public static class SessionHolder {
        /**
         * 用户数据类的实例
         */
        public static Session instance = new Session();

        /**
         * 获得数据类实例
         *
         * @return 返回数据类实例
         */
        public static Session getInstance() {
            return instance;
        }
    }

    public void setGuestToken(String guestToken) {
        this.guestToken = guestToken;
    }

    /**
     * 获得数据实例
     *
     * @return 返回数据类实例
     */
    public static Session getInstance() {
        return SessionHolder.getInstance();
    }

    /**
     * 获取client_type参数
     */
    public static int getClientType() {
        // Always returns 26.
        return 26;
    }

    /**
     * 获取access_token
     */
    public static String getAccessToken() {
        UserInfo info = getInstance().userInfo;
        // A logged-in user sends its own access token; otherwise the guest token is used, which
        // stays null until setGuestToken is called.
        if (info.isLogin()) {
            return info.getAccess_token();
        } else {
            return getInstance().guestToken;
        }
    }

    /**
     * 获取客户端版本号
     */
    public static int getAppVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    /**
     * 获取用户的年级的数据类
     */
    public static GradeInfo getGradeInfo() {
        return getInstance().gradeInfo;
    }

    /**
     * 获取用户类型
     */
    public static int getUserType() {
        return 2;
    }

    /**
     * 获取用户id
     */
    public static int getUid() {
        return getUserInfo().getUid();
    }

    /**
     * 获取用户信息
     */
    public static UserInfo getUserInfo() {
        return getInstance().userInfo;
    }

    /**
     * 获取用户的watchId
     */
    public static int getWatchId() {
        return getUserInfo().getWatchId();
    }

    /**
     * 用户年级数据类改变的事件
     *
     * @param info 改过后的数据类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGradeInfoChange(GradeInfo info) {
        // Saved under grade, the key the constructor reads, so the new grade survives a restart.
        gradeInfo = info;
        PrefsUtils.put("grade", info);
    }

    /**
     * 用户信息数据类改变的事件
     *
     * @param userInfo 改过后的数据类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfo userInfo) {
        // Saved under userinfo, the key the constructor reads, so login state survives a restart.
        this.userInfo = userInfo;
        PrefsUtils.put("userinfo", userInfo);
    }
}
