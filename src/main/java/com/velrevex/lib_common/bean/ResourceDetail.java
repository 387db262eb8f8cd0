/*
 * Gson bean for one resource's detail. It holds file and video URLs at several clarities, images,
 * name, size, suffix and a record count, all read by snake_case field name. Only getTeacherName
 * adds logic; the other getters return fields as parsed.
 */
package com.velrevex.lib_common.bean;

public class ResourceDetail {

    /**
     * id : 5
     * name : Java课程介绍
     * fileurl : /Public/Uploads/20190805/5d4920f1545b21.mp4
     * bigimg : /Public/Uploads/20190806/5d4916eeb6daf1.jpg
     * teacher_name : ee
     * icon : /Public/Uploads/20190806/5d49107e6859b1.jpg
     * remark : Java课程是通过网络从零开始到深入上牵引你进行课程学习
     */

    private String id;
    private String name;
    private String fileurl;
    private String bigimg;
    private String teacher_name;
    private String icon;
    private String remark;
    private String video_url;
    private String video_cqurl;
    private String video_gqurl;
    private String video_bqurl;
    private String clarity;
    /**
     * size is an int, so a JSON value above 2147483647 makes parsing fail.
     */
    private int size;
    private String suffix;
    private int record_count;

    public String getBigimg() {
        return bigimg;
    }

    public String getClarity() {
        return clarity;
    }

    public String getFileurl() {
        return fileurl;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRecordCount() {
        return record_count;
    }

    public String getRemark() {
        return remark;
    }

    public int getSize() {
        return size;
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * Returns a fixed default name when teacher_name is null, empty, or the literal four-letter
     * text null. Otherwise it returns the parsed name. The text check is needed because a JSON
     * string "null" arrives as an ordinary String that the null test alone would pass through.
     */
    public String getTeacherName() {
        return teacher_name == null || teacher_name.isEmpty()
                || "null".equals(teacher_name) ? "星海学堂" : teacher_name;
    }

    public String getVideoBqurl() {
        return video_bqurl;
    }

    public String getVideoCqurl() {
        return video_cqurl;
    }

    public String getVideoGqurl() {
        return video_gqurl;
    }

    public String getVideoUrl() {
        return video_url;
    }
}
