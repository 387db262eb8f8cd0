/*
 * Holds a class overview reply: the class name, a show_all flag and one notice, with JSON keys
 * mapped to camelCase fields through SerializedName.
 */
package com.velrevex.lib_common.bean;

import com.google.gson.annotations.SerializedName;

public class ClassIndexBean {

    /**
     * classname : 他的班级
     * show_all : true
     * notice_list : {"notice_id":26,"title":"??????????????????????","content":"内容内容内容","status":1,"push_time":"2019-09-25 14:49:12"}
     */

    private String classname;
    @SerializedName("show_all")
    private boolean showAll;
    /**
     * Despite its key name, notice_list holds a single notice object, as the sample shows.
     */
    @SerializedName("notice_list")
    private ClassNotice classNotice;

    public ClassNotice getClassNotice() {
        return classNotice;
    }

    public String getClassname() {
        return classname;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }
}
