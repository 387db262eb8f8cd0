/*
 * Holds one page of class notices with total, page number and page size.
 */
package com.velrevex.lib_common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassNoticeBean {

    /**
     * total : 1
     * curr : 1
     * limits : 10
     * notice_list : [{"notice_id":26,"title":"??????????????????????","content":"内容内容内容","status":1,"push_time":"2019-09-25 14:49:12"}]
     */

    private int total;
    private int curr;
    /**
     * limits is a String here, unlike the int curr and total, though the sample shows a number;
     * callers must parse it.
     */
    private String limits;
    @SerializedName("notice_list")
    private List<ClassNotice> noticeList;

    public int getCurr() {
        return curr;
    }

    public String getLimits() {
        return limits;
    }

    public List<ClassNotice> getNoticeList() {
        return noticeList;
    }

    public int getTotal() {
        return total;
    }

}
