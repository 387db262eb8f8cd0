/*
 * Gson bean for a teacher's profile, found nested in Resource under teacher_info. It holds name,
 * school, images, remark, title, label, status flags and timestamps read by snake_case key, and
 * every getter returns its field unchanged.
 */
package com.velrevex.lib_common.bean;

/**
 * 老师信息
 */
public class TeacherInfo {

    /**
     * id : 1
     * name : 诸葛亮
     * school : 青松中学
     * sort : 1
     * bigimg :
     * remark :
     * icon : /Public/Uploads/20190916/5d7f70e2c75e92.jpg
     * bgimg :
     * xueke_id : 32
     * xueduan_id : 2
     * status : 1
     * del : 0
     * zhicheng : 高级工程师
     * personality_label : 教学效果一流
     * create_time : 1568775184
     * update_time : 1568775184
     * content : null
     * teaching_td : 关于数学
     */

    private int id;
    private String name;
    private String school;
    private int sort;
    private String bigimg;
    private String remark;
    private String icon;
    private String bgimg;
    /**
     * These two ids are Strings although the sample shows numbers. Gson takes either JSON form, so
     * compare them as text.
     */
    private String xueke_id;
    private String xueduan_id;
    /**
     * status and del are plain ints with no named values in this class; a missing key leaves 0.
     */
    private int status;
    private int del;
    private String zhicheng;
    private String personality_label;
    /**
     * Ten-digit values like those in the sample fit in an int, but a value above 2147483647 makes
     * parsing fail.
     */
    private int create_time;
    private int update_time;
    /**
     * The sample shows JSON null for content, which leaves this field null.
     */
    private String content;
    private String teaching_td;

    public String getBgimg() {
        return bgimg;
    }

    public String getBigimg() {
        return bigimg;
    }

    public String getContent() {
        return content;
    }

    public int getCreateTime() {
        return create_time;
    }

    public int getDel() {
        return del;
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

    public String getPersonalityLabel() {
        return personality_label;
    }

    public String getRemark() {
        return remark;
    }

    public String getSchool() {
        return school;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getTeachingTd() {
        return teaching_td;
    }

    public int getUpdateTime() {
        return update_time;
    }

    public String getXueduanId() {
        return xueduan_id;
    }

    public String getXuekeId() {
        return xueke_id;
    }

    public String getZhicheng() {
        return zhicheng;
    }
}
