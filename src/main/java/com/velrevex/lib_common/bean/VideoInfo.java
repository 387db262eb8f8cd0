/*
 * Holds one video's metadata plus up to three stream URLs keyed by clarity label, and can be
 * written to and rebuilt from an Android Parcel. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order, so a new field needs a matching slot in both.
 * getPlayerUrl and getUrlByClarity return a URL and also store the chosen label in clarityName,
 * which getClarityName then reports. getEnableClarityNames lists the labels whose URL is
 * non-empty, in the same 720P, 540P, 480P order getPlayerUrl checks them.
 */
package com.velrevex.lib_common.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频信息
 */
public class VideoInfo implements Parcelable {

    /**
     * The three clarity labels are the values stored in clarityName and matched as case labels in
     * getUrlByClarity, so they must stay compile-time constants and distinct from each other.
     */
    public static final String CLARITY_720P = "超清";

    public static final String CLARITY_540P = "高清";

    public static final String CLARITY_480P = "标清";

    private String id;
    private String name;
    private String icon;
    private String bigimg;
    private String teacher_name;
    private String remark;
    /**
     * is_free and is_pay stay raw ints; isFree and isPay treat only 1 as true, so any other value
     * such as 2 or -1 reads as false.
     */
    private int is_free;
    private int record_count;
    private int comment_count;
    private String next_resource_id;
    private int is_pay;
    //所在页面
    private int page;
    //列表位置
    private int position;
    //观看过标记
    private boolean hasPlayed;
    //三个视频清晰度对应url

    private String clarity480P;
    private String clarity540P;
    private String clarity720P;

    //当前清晰度
    private String clarityName;
    private boolean isFlag;


    /**
     * Reads fields in exactly the order writeToParcel writes them; booleans come back from a byte
     * where any non-zero value is true. Reading out of order would shift values into the wrong
     * fields without any error.
     */
    public VideoInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
        bigimg = in.readString();
        teacher_name = in.readString();
        remark = in.readString();
        is_free = in.readInt();
        record_count = in.readInt();
        comment_count = in.readInt();
        next_resource_id = in.readString();
        is_pay = in.readInt();
        page = in.readInt();
        position = in.readInt();
        hasPlayed = in.readByte() != 0;
        clarity480P = in.readString();
        clarity540P = in.readString();
        clarity720P = in.readString();
        clarityName = in.readString();
        isFlag = in.readByte() != 0;
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    /**
     * All other fields keep their defaults (URLs null, counts zero, flags false), so getPlayerUrl
     * returns null until a URL is set.
     */
    public VideoInfo(String id,String name){
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBigimg() {
        return bigimg;
    }

    public String getTeacherName() {
        return teacher_name;
    }

    public boolean isFree() {
        return is_free == 1;
    }

    public int getRecordCount() {
        return record_count;
    }

    public int getCommentCount() {
        return comment_count;
    }

    public String getNextResourceId() {
        return next_resource_id;
    }

    public boolean isPay() {
        return is_pay == 1;
    }

    public String getRemark() {
        return remark;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setBigimg(String bigimg) {
        this.bigimg = bigimg;
    }

    /**
     * Stores 1 or 0 so that isFree, which checks for 1, reads the value back correctly.
     */
    public void setIsFree(boolean free) {
        this.is_free = free ? 1 : 0;
    }

    public void setNextResourceId(String next_resource_id) {
        this.next_resource_id = next_resource_id;
    }

    public void setIsPay(boolean pay) {
        this.is_pay = pay ? 1 : 0;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isHasPlayed() {
        return hasPlayed;
    }

    public void setHasPlayed(boolean hasPlayed) {
        this.hasPlayed = hasPlayed;
    }

    public void setUrl480P(String url480P) {
        this.clarity480P = url480P;
    }

    public String getUrl480P() {
        return clarity480P;
    }

    public void setUrl540P(String url540P) {
        this.clarity540P = url540P;
    }

    public String getUrl540P() {
        return clarity540P;
    }

    public void setUrl720P(String url720P) {
        this.clarity720P = url720P;
    }

    public String getUrl720P() {
        return clarity720P;
    }

    /**
     * clarityName changes only through setClarityName or as a side effect of getPlayerUrl and
     * getUrlByClarity.
     */
    public String getClarityName() {
        return clarityName;
    }

    public void setClarityName(String clarityName) {
        this.clarityName = clarityName;
    }

    /**
     * 默认返回清晰度最高的可用地址
     */
    public String getPlayerUrl() {

        // Checks from highest clarity down, treating null or empty as unavailable. Example: 720P
        // empty, 540P "a", 480P "b" returns "a" and sets the 540P label. The final 480P branch is
        // not checked, so it can return null or empty while still setting the 480P label.
        if (clarity720P != null && !clarity720P.isEmpty()) {
           setClarityName(CLARITY_720P);
            return clarity720P;
        }
        if (clarity540P != null && !clarity540P.isEmpty()) {
            setClarityName(CLARITY_540P);
            return clarity540P;
        }
        setClarityName(CLARITY_480P);
        return clarity480P;
    }

    public String getUrlByClarity(String clarity) {
        // A switch on a null String throws NullPointerException. The named cases return their URL
        // even when it is null or empty, and any unknown label falls back to getPlayerUrl.
        switch (clarity) {
            case CLARITY_720P:
                setClarityName(CLARITY_720P);
                return clarity720P;
            case CLARITY_540P:
                setClarityName(CLARITY_540P);
                return clarity540P;
            case CLARITY_480P:
                setClarityName(CLARITY_480P);
                return clarity480P;
            default:
                return getPlayerUrl();
        }
    }

    /**
     * Builds a new list on each call, highest clarity first; it is empty when no URL is set.
     */
    public List<String> getEnableClarityNames() {
        List<String> clarities = new ArrayList<>();
        if (clarity720P != null && !clarity720P.isEmpty())
            clarities.add(CLARITY_720P);
        if (clarity540P != null && !clarity540P.isEmpty())
            clarities.add(CLARITY_540P);
        if (clarity480P != null && !clarity480P.isEmpty())
            clarities.add(CLARITY_480P);
        return clarities;
    }

    @SuppressLint("DefaultLocale")
    public String getPosition() {
        // Pads to at least two digits: 3 gives "03", 12 stays "12", 123 stays "123", and -3 gives
        // "-3".
        return String.format("%02d", position);
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }

    public boolean isFlag() {
        return isFlag;
    }

    public boolean isNeedPay() {
        return !isFree() && !isPay();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(bigimg);
        dest.writeString(teacher_name);
        dest.writeString(remark);
        dest.writeInt(is_free);
        dest.writeInt(record_count);
        dest.writeInt(comment_count);
        dest.writeString(next_resource_id);
        dest.writeInt(is_pay);
        dest.writeInt(page);
        dest.writeInt(position);
        // Booleans go out as one byte, 1 or 0, matching the readByte() != 0 checks in the Parcel
        // constructor.
        dest.writeByte((byte) (hasPlayed ? 1 : 0));
        dest.writeString(clarity480P);
        dest.writeString(clarity540P);
        dest.writeString(clarity720P);
        dest.writeString(clarityName);
        dest.writeByte((byte) (isFlag ? 1 : 0));
    }
}
