/*
 * Gson bean for one section's video. It serves BaseClarityVideo's 720P, 540P and 480P getters from
 * the cq, gq and bq URL fields, with video_url as the only fallback.
 */
package com.velrevex.lib_common.bean;

import android.text.TextUtils;

public class ResourceInfo extends BaseClarityVideo {

    /**
     * id : 6
     * name : 小节3
     * video_url : 视频地址
     * bigimg : /Public/Uploads/CourseKind/M00/00/C4/R7gDWF021meENSdJAAJ-8905faq1s111.jpg
     * video_cqurl : 720P
     * video_gqurl : 540P
     * video_bqurl : 480P
     */

    private int id;
    private String name;
    private String video_url;
    private String bigimg;
    private String video_cqurl;
    private String video_gqurl;
    private String video_bqurl;

    public String getBigimg() {
        return bigimg;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getUrl480P() {
        // Returns video_url when video_bqurl is null or empty. The other two clarity getters
        // return their field unchanged, possibly null.
        return TextUtils.isEmpty(video_bqurl) ? video_url : video_bqurl;
    }

    @Override
    public String getUrl540P() {
        return video_gqurl;
    }

    @Override
    public String getUrl720P() {
        return video_cqurl;
    }

    public String getVideoUrl() {
        return video_url;
    }
}
