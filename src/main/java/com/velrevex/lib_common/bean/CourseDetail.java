/*
 * Holds course detail data parsed from JSON by Gson, implements BaseCourseBean's image and name
 * hooks, and can pass between Android components as a Parcelable. The Parcel constructor must read
 * fields in the same order that writeToParcel writes them, so the two methods change together.
 */
package com.velrevex.lib_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.velrevex.lib_common.bean.base.BaseCourseBean;

import java.util.List;

public class CourseDetail extends BaseCourseBean implements Parcelable{

    private int id;
    private String name;
    private String icon;
    private String bigimg;
    private String bgimg;
    private int resource_count;
    private boolean isFlag;
    private int learn_cont;
    private String pname;
    private String remark;
    @SerializedName("is_tongbu")
    private int isTongbu;
    @SerializedName("nianji_id")
    private int nianjiId;
    @SerializedName("module_id")
    private int moduleId;
    private List<TeacherInfo> teacher;

    /**
     * Mirrors writeToParcel field by field; remark sits between bigimg and bgimg in this order, so
     * moving it in one method means moving it in the other.
     */
    public CourseDetail(Parcel in) {
        id = in.readInt();
        name = in.readString();
        icon = in.readString();
        bigimg = in.readString();
        remark = in.readString();
        bgimg = in.readString();
        resource_count = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isFlag = in.readByte() != 0;
        learn_cont = in.readInt();
        pname = in.readString();
        isTongbu = in.readInt();
        nianjiId = in.readInt();
    }

    public static final Creator<CourseDetail> CREATOR = new Creator<CourseDetail>() {
        @Override
        public CourseDetail createFromParcel(Parcel in) {
            return new CourseDetail(in);
        }

        @Override
        public CourseDetail[] newArray(int size) {
            return new CourseDetail[size];
        }
    };

    public String getBigimg() {
        return bigimg;
    }

    @Override
    public String getBgimg() {
        return bgimg;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getLearnCount() {
        return learn_cont;
    }

    public String getName() {
        return name;
    }

    public int getNianjiId() {
        return nianjiId;
    }

    public String getPname() {
        return pname;
    }

    public String getRemark() {
        return remark;
    }

    public int getResourceCount() {
        return resource_count;
    }

    public List<TeacherInfo> getTeacher() {
        return teacher;
    }

    public boolean isFlag() {
        return isFlag;
    }

    /**
     * True only when moduleId equals 99; any other value, including the default 0 when module_id
     * is absent, gives false.
     */
    public boolean isMicroCourse(){
        return moduleId==99;
    }

    /**
     * Only the value 1 counts as true; 0, 2 or a missing is_tongbu key all give false.
     */
    public boolean isTongbu() {
        return isTongbu == 1;
    }

    @Override
    public String getBigImgData() {
        return this.bigimg;
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getRawName() {
        return this.name;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    /**
     * No-argument constructor, so an instance can start empty and be filled through the setters.
     */
    public CourseDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(bigimg);
        dest.writeString(remark);
        dest.writeString(bgimg);
        dest.writeInt(resource_count);
        dest.writeByte((byte) (isFlag ? 1 : 0));
        dest.writeInt(learn_cont);
        dest.writeString(pname);
        dest.writeInt(isTongbu);
        dest.writeInt(nianjiId);
    }
}
