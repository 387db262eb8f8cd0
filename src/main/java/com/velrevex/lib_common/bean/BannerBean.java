/*
 * Describes one banner item as in the sample above; its type values are named by the TYPE_
 * constants, and SerializedName maps create_time onto createTime.
 */
package com.velrevex.lib_common.bean;

import com.google.gson.annotations.SerializedName;

public class BannerBean {

    /**
     * Named values 1 to 5 for the type field; nothing here checks that a reply uses one of them.
     */
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_SUBJECT = 2;
    public static final int TYPE_VIP = 3;
    public static final int TYPE_URL = 4;
    public static final int TYPE_MICRO_COURSE = 5;
    /**
     * id : 2
     * name : 美签1测试
     * value : 8089
     * imgurl : https://cdn.example/banner/sample.jpg
     * create_time : 1557650906
     * type : 1
     * remark : 备注内容1
     */

    private int id;
    private String name;
    private String value;
    private String imgurl;
    /**
     * The sample shows create_time unquoted while the field is a String, so a number arrives as
     * its text.
     */
    @SerializedName("create_time")
    private String createTime;
    private int type;
    private String remark;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

}
