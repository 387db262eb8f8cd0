/*
 * Carries the user id, access token, grade id and homework id of a homework request, serialised by
 * Gson.
 */
package com.velrevex.module_questions.bean;

import com.google.gson.annotations.SerializedName;

public class HomeWorkParamBean {

    private String uid;
    private String accessToken;
    /**
     * gradeId goes out under the key nianji_id and homeworkId under homework_id, while uid and
     * accessToken use their field names.
     */
    @SerializedName("nianji_id")
    private int gradeId;
    @SerializedName("homework_id")
    private int homeworkId;

    /**
     * Arguments run accessToken, uid, then the two ids, so the two strings are easy to swap by
     * position.
     */
    public HomeWorkParamBean(String accessToken, String uid, int gradeId, int homeworkId) {
        this.accessToken = accessToken;
        this.uid = uid;
        this.gradeId = gradeId;
        this.homeworkId = homeworkId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(int homeworkId) {
        this.homeworkId = homeworkId;
    }
}
