/*
 * Gson bean for one question video's playback detail. It implements BaseClarityVideo's clarity
 * getters by mapping the cq, gq and bq URL fields to 720P, 540P and 480P.
 */
package com.velrevex.lib_common.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class QuestionVideoDetail extends BaseClarityVideo {

    /**
     * img : /Public/Uploads/20190821/5d5c4400ce3ee1.jpg
     * video_name : 这是视频名字
     * video_url : 视频地址
     * video_cqurl : 720P
     * video_gqurl : 540P
     * video_bqurl : 480P
     */

    private String img;
    @SerializedName("video_name")
    private String videoName;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("video_cqurl")
    private String videoCqurl;
    @SerializedName("video_gqurl")
    private String videoGqurl;
    @SerializedName("video_bqurl")
    private String videoBqurl;

    public String getImg() {
        return img;
    }

    public String getName() {
        return videoName;
    }


    public String getUrl() {
        return videoUrl;
    }

    @Override
    public String getUrl720P() {
        return videoCqurl;
    }

    @Override
    public String getUrl540P() {
        return videoGqurl;
    }

    @Override
    public String getUrl480P() {
        // A null or empty bq URL falls back to videoUrl, so 480P has a URL whenever video_url was
        // sent. The 720P and 540P getters have no fallback and may return null.
        return TextUtils.isEmpty(videoBqurl) ? videoUrl : videoBqurl;
    }
}
