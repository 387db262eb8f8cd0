/*
 * Gson bean for one record entry, filled by field name from snake_case JSON keys. It holds course,
 * product and resource ids, a time and length, names and images, a product name and a VIP flag.
 * The one exception is isDate, which also has a setter so client code can flip it after parsing.
 */
package com.velrevex.lib_common.bean;

public class RecordBean {

    /**
     * id : 3
     * uid : 18
     * course_id : 25
     * product_id : 25
     * resource_id : 511
     * time : 80
     * length : 91
     * time_cha : 2019-07-10
     * course_name : 测试123
     * course_bgimg : /Public/Uploads/20190812/5d517588c6fc41.jpg
     * course_bigimg : 图片地址
     * resources_name : cs
     * teacher_name : ee
     * resources_bigimg : /Public/Uploads/20190814/5d53a36cd71be2.png
     * ----自定义-
     * ----------isDate:是否显示日期
     */

    private String id;
    private String uid;
    private String course_id;
    private String product_id;
    private String resource_id;
    /**
     * time is a long and length a float, so the sample numbers 80 and 91 parse directly. A
     * non-numeric JSON value for either makes Gson parsing fail.
     */
    private long time;
    private float length;
    private String time_cha;

    private String course_name;
    private String course_bgimg;
    private String course_bigimg;

    private String resources_name;
    private String teacher_name;
    private String resources_bigimg;

    /**
     * Gson fills this from a JSON boolean under the key is_vip. A missing key leaves it false.
     */
    private boolean is_vip;


    private int type;

    private String product_name;

    /**
     * The sample JSON above has no isDate key, so this starts false. setDate is its only writer in
     * this class.
     */
    private boolean isDate;

    public String getCourseBgimg() {
        return course_bgimg;
    }

    public String getCourseBigimg() {
        return course_bigimg;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getCourseId() {
        return course_id;
    }

    public String getProductId() {
        return product_id;
    }

    public String getResourceId() {
        return resource_id;
    }

    public long getTime() {
        return time;
    }

    public float getLength() {
        return length;
    }

    public String getTimeCha() {
        return time_cha;
    }


    public String getCourseName() {
        return course_name;
    }

    public String getResourcesName() {
        return resources_name;
    }

    public String getResourcesBigimg() {
        return resources_bigimg;
    }

    public String getTeacherName() {
        return teacher_name;
    }

    /**
     * Reads is_vip, the per-record flag from JSON.
     */
    public boolean isVip() {
        return is_vip;
    }

    public boolean isDate() {
        return isDate;
    }

    public void setDate(boolean date) {
        isDate = date;
    }

    public String getProductName() {
        return product_name;
    }
}
