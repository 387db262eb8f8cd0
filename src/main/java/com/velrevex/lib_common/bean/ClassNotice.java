/*
 * Models one class notice and turns its numeric status into read checks; its id is read from
 * notice_id or, as an alternate key, from id.
 */
package com.velrevex.lib_common.bean;

import com.google.gson.annotations.SerializedName;

public class ClassNotice {
    /**
     * notice_id : 26
     * title : ??????????????????????
     * content : 内容内容内容
     * status : 1
     * push_time : 2019-09-25 14:49:12
     */

    private String title;
    private String content;
    /**
     * 1未读 2已读
     */
    private int status;
    @SerializedName("push_time")
    private String pushTime;

    /**
     * 公告id
     */
    @SerializedName(alternate = "id", value = "notice_id")
    private int noticeId;

    /**
     * 班级公告是否已读
     */
    public boolean isReview() {
        // Only status 2 counts as read; 1, 0 or any other value counts as unread.
        return status == 2;
    }

    public String getMsg() {
        return isReview() ? "已读" : "未读";
    }

    /**
     * 设置公告已读
     *
     * @param isReview
     */
    public void setReview(boolean isReview) {
        // Writes back 2 or 1, so any other status value is replaced by this call.
        this.status = isReview ? 2 : 1;
    }

    public String getContent() {
        return content;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getTitle() {
        return title;
    }
}
