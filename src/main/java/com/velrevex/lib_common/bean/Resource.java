/*
 * Gson bean for a resource list item with a nested TeacherInfo. Besides the JSON fields it carries
 * child, page and originPosition, whose setters let list code tag each item with extra position
 * data after parsing.
 */
package com.velrevex.lib_common.bean;

import com.google.gson.annotations.SerializedName;

public class Resource {

    /**
     * id : 1
     * name : Java课程介绍
     * hits : 5
     * icon : /Public/Uploads/20190806/5d494b1c779861.jpg
     * bigimg : /Public/Uploads/20190806/5d4911e1409122.jpg
     * remark : Java课程介绍
     */

    private int id;
    private String name;
    /**
     * hits is a String. Gson fills it from either a JSON string or a number such as 5, and setHits
     * lets callers replace it.
     */
    private String hits;
    private String icon;
    private String bigimg;
    private String remark;

    // 老师Id
    @SerializedName("teacher_id")
    private int teacherId;
    /**
     * Nested teacher object parsed from teacher_info. It is null when the key is absent.
     */
    @SerializedName("teacher_info")
    private TeacherInfo teacherInfo;


    private int child;
    private int page;//分页
    private int originPosition;//原始数据索引

    /**
     * Three clarity labels, lowest first, set for each new instance. getClaritys returns this same
     * array, so a caller that writes into it changes this object's labels.
     */
    private String[] claritys = {"普清","高清","超清"};

    public String getBigimg() {
        return bigimg;
    }

    public int getChild() {
        return child;
    }

    public String[] getClaritys() {
        return claritys;
    }


    public String getHits() {
        return hits;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOriginPosition() {
        return originPosition;
    }

    public int getPage() {
        return page;
    }

    public String getRemark() {
        return remark;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public TeacherInfo getTeacherInfo() {
        return teacherInfo;
    }

    public void setChild(int child) {
        this.child = child;
    }


    public void setHits(String hits) {
        this.hits = hits;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setOriginPosition(int originPosition) {
        this.originPosition = originPosition;
    }

    public void setPage(int page) {
        this.page = page;
    }

}
