/*
 * Carries the parameters of an exercise request as a Gson-serialisable object, with a getter and
 * setter for each field.
 */
package com.velrevex.module_questions.bean;

import com.google.gson.annotations.SerializedName;

public class ExerciseParamBean {

    private String uid;
    private String accessToken;
    private String type;
    /**
     * Gson writes mType under the key m_type and relatedId under related_id, while the other
     * fields keep their field names as keys.
     */
    @SerializedName("m_type")
    private int mType;
    @SerializedName("related_id")
    private int relatedId;
    private int quantity;

    /**
     * @param accessToken 用户的标识符
     * @param uid         用户id
     * @param mType       类型
     * @param quantity    条数
     */
    public ExerciseParamBean(String accessToken, String uid, String type, int mType,
                             int relatedId, int quantity) {
        // The constructor takes accessToken before uid, the reverse of the field order, so two
        // swapped string arguments still compile.
        this.accessToken = accessToken;
        this.uid = uid;
        this.type = type;
        this.mType = mType;
        this.relatedId = relatedId;
        this.quantity = quantity;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Accessor names use the mType spelling as it stands; Gson reads and writes the fields
     * directly, not through these methods.
     */
    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public int getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(int relatedId) {
        this.relatedId = relatedId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
