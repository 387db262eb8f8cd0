/*
 * Holds access token data parsed from JSON as seven String fields with plain getters and setters.
 */
package com.velrevex.lib_common.bean;

/**
 * 教育云接口访问令牌bean
 */
public class EduYunAccessToken {

    private String appId;
    private String appKey;
    private String appName;
    /**
     * Bound by Gson to the JSON key accessToken, exactly as the field is spelled.
     */
    private String accessToken;
    private String appLvl;
    /**
     * Stored as raw text and never parsed here, so this class performs no expiry check on the
     * token.
     */
    private String validTime;
    private String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppLvl() {
        return appLvl;
    }

    public String getAppName() {
        return appName;
    }

    public String getUserId() {
        return userId;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppLvl(String appLvl) {
        this.appLvl = appLvl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    /**
     * Joins every field into one space-separated line by string concatenation; null fields appear
     * as the text null.
     */
    @Override
    public String toString() {
        return "appId="+appId+" appKey="+appKey+" appName="+appName+" accessToken="+accessToken
                + " appLvl"+appLvl+" validTime"+validTime+" userId"+userId;
    }
}
