/*
 * Holds a user's profile as parsed by Gson, derives display values and permission checks from it,
 * and broadcasts profile changes on EventBus after filling gaps from Session. Several getters add
 * fallbacks for nickname, sex, uid and icon. The VIP checks walk the nested VipInfo list, matching
 * vipStatus against the VIP_STATUS constants and, where asked, the function or nianji lists.
 * UserState orders four levels so its checks compare ordinals.
 */
package com.velrevex.lib_common.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import app.session.Session;
import app.util.UiUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class UserInfo {
    /**
     * man and student share the value "1" but are separate constants. woman is "2", the same value
     * setSex tests.
     */
    public static final String man = "1";
    public static final String student = "1";
    public static final String woman = "2";

    private String phone;//手机号
    private String realname;//姓名
    private String access_token;
    private String username;//用户名
    private int id;//用户标识ID
    private String icon;//头像
    private String sex;
    private String sex_msg;//性别描述

    private int uid;//用户ID

    private String token;

    private String certUrl;// 证书地址 (获奖证书)

    private int type;
    private int is_volunteer;// 是否是志愿者
    private int watch_id;
    private List<VipInfo> vip_info;
    private String vip_time;
    private String nickname;
    private String _icon;//临时头像

    /**
     * Posts on the default EventBus. A null argument posts a new empty UserInfo whose id is 0, so
     * isLogin is false. Otherwise the argument itself is changed before posting: a null or empty
     * access_token is copied from Session's user, and a watch_id of 0 comes from
     * Session.getWatchId().
     */
    public static void notifyUserInfoChange(UserInfo userInfo) {
        if (userInfo == null) {
            userInfo = new UserInfo();
        } else {
            if (TextUtils.isEmpty(userInfo.getAccess_token())) {
                // Session.getUserInfo() must not return null here, or this line throws
                // NullPointerException.
                userInfo.setAccess_token(Session.getUserInfo().getAccess_token());
            }
            if (userInfo.getWatchId() == 0) {
                userInfo.setWatchId(Session.getWatchId());
            }
        }
        EventBus.getDefault().post(userInfo);
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getCertUrl() {
        return certUrl;
    }

    public String getIcon() {

        // Returns icon only while _icon is non-empty. When _icon is null or empty the result is
        // null even if icon is set.
        return TextUtils.isEmpty(get_icon()) ? null : icon;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        // Picks the first non-empty of nickname, realname and username. For example, nickname ""
        // and realname "R" give "R". If all three are empty, username is returned as is, possibly
        // null.
        return TextUtils.isEmpty(nickname) ? TextUtils.isEmpty(realname) ? username : realname : nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {

        return realname;
    }

    public String getSex() {
        // When UiUtils.isEmptyOrZero(sex) holds, returns man, "1", so isMan and isWoman both read
        // through this default.
        return UiUtils.isEmptyOrZero(sex) ? man : sex;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        // Falls back to id when uid is 0. For example, uid 0 and id 18 return 18.
        return uid == 0 ? id : uid;
    }

    public String getUsername() {
        return username;
    }

    public String getVipMsg() {
        // A null or empty vip_info gives "" below.
        if (vip_info != null && vip_info.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (VipInfo info : vip_info) {
                // Joins every vip_msg followed by a newline. A null vip_msg appends the text null.
                stringBuilder.append(info.vip_msg).append("\n");
            }
            // Drops the final newline, so messages A and B give A, a newline, then B.
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return "";
    }

    public String getVip_time() {
        return vip_time;
    }

    public int getWatchId() {
        return watch_id;
    }

    public String get_icon() {
        return _icon;
    }

    /**
     * 是否已绑定手机号
     */
    public boolean isBindPhone() {
        return !UiUtils.isEmptyOrZero(phone);
    }

    /**
     * 检测vip是否拥有某项功能
     */
    public boolean isFuncUsable(@Func String func) {
        if (vip_info != null) {
            for (VipInfo info : vip_info) {
                // Scans every VipInfo whatever its vipStatus, so a function listed under any entry
                // counts. Matching uses String equality on exact names.
                if (info.functionList != null && info.functionList.contains(func)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isLogin() {
        // id 0, the default of a new UserInfo, means not logged in; notifyUserInfoChange(null)
        // relies on this.
        return id != 0;
    }

    public boolean isMan() {
        return man.equals(getSex());
    }

    public boolean isTeacher() {
        // Only type 1 counts as teacher; 0 is the default when the key is missing.
        return type == 1;
    }

    public boolean isVip() {
        if (vip_info != null) {
            for (VipInfo info : vip_info) {
                // Trial (2) and effective (4) both count as VIP; non-VIP (1), overdue (3) and a
                // missing status (0) do not.
                if (info.vipStatus == VIP_STATUS_EFFECTIVE || info.vipStatus == VIP_STATUS_ON_TRAIL) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isVip(int toSectionId) {
        if (vip_info != null) {
            for (VipInfo info : vip_info) {
                if (info.vipStatus == VIP_STATUS_EFFECTIVE || info.vipStatus == VIP_STATUS_ON_TRAIL) {
                    // toSectionId is boxed to Integer, and contains compares by equals, so an
                    // equal number in nianjiList matches. An entry with a null nianjiList never
                    // grants access.
                    if (info.nianjiList != null && info.nianjiList.contains(toSectionId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 是否存在有效（非试听）VIP
     */
    public boolean isVipWithoutOnTrail() {
        if (vip_info != null) {
            for (VipInfo info : vip_info) {
                // Only status 4 counts; trial entries are ignored here, unlike in isVip.
                if (info.vipStatus == VIP_STATUS_EFFECTIVE) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isVolunteer() {
        // Only the value 1 counts as volunteer.
        return is_volunteer == 1;
    }

    public boolean isWoman() {
        return woman.equals(getSex());
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCertUrl(String certUrl) {
        this.certUrl = certUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realname) {
        this.realname = realname;
    }

    public void setSex(String sex) {
        this.sex = sex;
        // Keeps sex_msg in step with sex: "2" gives the female label, and any other value, null
        // included, gives the male one.
        setSex_msg("2".equals(sex) ? "女" : "男");
    }

    public void setSex_msg(String sex_msg) {
        this.sex_msg = sex_msg;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWatchId(int watch_id) {
        this.watch_id = watch_id;
    }

    public void set_icon(String _icon) {
        this._icon = _icon;
    }

    /**
     * 用户状态，按顺序递进
     */
    public enum UserState {
        NORMAL,
        LOGIN,
        VIP,
        VIP_WITHOUT_TRAIL;

        /**
         * These checks depend on declaration order, so reordering the constants changes their
         * results. LOGIN and later count as logged in, while VIP and VIP_WITHOUT_TRAIL count as
         * VIP.
         */
        public boolean isLogin() {
            return ordinal() > 0;
        }

        public boolean isVip() {
            return ordinal() > 1;
        }

        public boolean isVipWithoutTrail() {
            return this == VIP_WITHOUT_TRAIL;
        }
    }

    /**
     * vip状态[1: 非VIP；2: 试听VIP；3过期VIP；4有效VIP，无限制]
     */
    public static final int VIP_STATUS_NON = 1;
    public static final int VIP_STATUS_ON_TRAIL = 2;
    public static final int VIP_STATUS_OVER_DUE = 3;
    public static final int VIP_STATUS_EFFECTIVE = 4;

    /**
     * vip方案数据类
     */
    public class VipInfo {
        private String card;//套餐名称
        private String role;//角色
        private String vip_msg;// vip消息
        private String buy_button_msg;
        /**
         * The outer VIP checks compare this against the VIP_STATUS constants. A missing key leaves
         * 0, which matches none of them.
         */
        @SerializedName("vip_status")
        private int vipStatus;//vip状态[1: 非VIP；2: 试听VIP；3过期VIP；4有效VIP，无限制]
        @SerializedName("function_list")
        private List<String> functionList;
        /**
         * Holds the ids that isVip(int) searches for a section id.
         */
        @SerializedName("nianji")
        private List<Integer> nianjiList;//nianji权限集合
    }

    /**
     * A function name for isFuncUsable, matched exactly against the entries of function_list.
     */
    public static final String FUNC_VOLUNTEERS = "高考志愿";

    /**
     * 方案功能名称
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Func {
    }
}
