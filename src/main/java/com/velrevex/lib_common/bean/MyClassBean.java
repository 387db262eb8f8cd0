/*
 * Wraps one InfoBean record reached through info, and makes InfoBean Parcelable so it can be
 * passed between Android components. Parcel data carries no field names, so the Parcel constructor
 * and writeToParcel must read and write the ten fields in the same order and with the same types.
 */
package com.velrevex.lib_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Only the nested InfoBean is Parcelable; the outer wrapper is not.
 */
public class MyClassBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Parcelable {

        private String realname;
        private String sex;
        private String xuehao;
        private String icon;
        private int class_id = 0;

        /**
         * class is a Java keyword, so the JSON key "class" is bound to classX through
         * SerializedName.
         */
        @SerializedName("class")
        private String classX;
        private int school_id;
        private String school;
        private int nianji_id;

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        /**
         * Declared among the methods, but parcelled last, after nianji_id.
         */
        private String nianji;

        public String getNianji() {
            return nianji;
        }

        public void setNianji(String nianji) {
            this.nianji = nianji;
        }

        public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }


        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getXuehao() {
            return xuehao;
        }

        public void setXuehao(String xuehao) {
            this.xuehao = xuehao;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        @Override
        public int describeContents() {
            // 0 signals that the parcelled content holds no special objects such as file
            // descriptors.
            return 0;
        }

        /**
         * Reads realname, sex, xuehao, icon, class_id, classX, school_id, school, nianji_id and
         * nianji in that order. Reordering here without the same change in writeToParcel shifts
         * every later value into the wrong field.
         */
        public InfoBean(Parcel parcel) {
            realname = parcel.readString();
            sex = parcel.readString();
            xuehao = parcel.readString();
            icon = parcel.readString();
            class_id = parcel.readInt();
            classX = parcel.readString();
            school_id = parcel.readInt();
            school = parcel.readString();
            nianji_id = parcel.readInt();
            nianji = parcel.readString();
        }

        /**
         * Android looks up this static CREATOR to rebuild InfoBean objects and arrays from a
         * Parcel.
         */
        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        /**
         * nianji_id has no setter, so its value comes only from deserialization or from a Parcel.
         */
        public int getNianjiId() {
            return nianji_id;
        }

        /**
         * Writes the Strings with writeString and the ids with writeInt, matching the reads in the
         * Parcel constructor one for one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(realname);
            dest.writeString(sex);
            dest.writeString(xuehao);
            dest.writeString(icon);
            dest.writeInt(class_id);
            dest.writeString(classX);
            dest.writeInt(school_id);
            dest.writeString(school);
            dest.writeInt(nianji_id);
            dest.writeString(nianji);
        }

    }

}
