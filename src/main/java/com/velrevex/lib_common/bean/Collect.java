/*
 * Maps one collection record from JSON onto fields that Gson fills, exposing them through getters
 * and setters and feeding BaseCourseBean's image and name hooks. Gson matches most fields by their
 * exact names, so snake_case fields such as course_id and study_time must keep those names to stay
 * bound; only resourceId is renamed through SerializedName. Nothing is validated, so any key
 * absent from the JSON leaves its field at the Java default: null for strings and 0 for numbers.
 */
package com.velrevex.lib_common.bean;

import com.google.gson.annotations.SerializedName;

import com.velrevex.lib_common.bean.base.BaseCourseBean;

public class Collect extends BaseCourseBean {
    private int id;
    private int sort;
    private String uid;
    private String icon;
    /**
     * Bound to the JSON key resource_id rather than to the field name, so this field can be
     * renamed in Java without breaking parsing.
     */
    @SerializedName("resource_id")
    private int resourceId;
    private int course_id;
    private String remark;
    private String time;
    private String bgimg;
    private String bigimg;
    private String name;
    private String del;
    private String study_time;
    private String resource_name;
    /**
     * Stored as a float with no range check; a missing key leaves it at 0.0f.
     */
    private float speed;

    @Override
    public String getBgimg() {
        return bgimg;
    }

    public String getBigimg() {
        return bigimg;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getDel() {
        return del;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResource_name() {
        return resource_name;
    }

    public int getSort() {
        return sort;
    }

    public float getSpeed() {
        return speed;
    }


    public String getStudy_time() {
        return study_time;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Supplies the base class hook with the same bigimg value that getBigimg returns, so the two
     * always agree.
     */
    @Override
    public String getBigImgData() {
        return this.bigimg;
    }

    public void setBigimg(String bigimg) {
        this.bigimg = bigimg;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Feeds the base class the unmodified name field; calling setName changes what this returns.
     */
    @Override
    public String getRawName() {
        return this.name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setStudy_time(String study_time) {
        this.study_time = study_time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
