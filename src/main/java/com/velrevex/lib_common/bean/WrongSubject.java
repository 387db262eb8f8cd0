/*
 * Parcelable summary of one subject in the wrong-question list: id, title, a count and a tk_id
 * key. Only num has a setter; the rest come from JSON via Gson or from a Parcel.
 */
package com.velrevex.lib_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WrongSubject implements Parcelable {

    private int id;
    private String title;
    private int num;
    /**
     * Gson maps the JSON key tk_id onto tkId; without the annotation the key would not match the
     * field name.
     */
    @SerializedName("tk_id")
    private int tkId;


    /**
     * Reads id, title, num, tkId in the same order writeToParcel writes them.
     */
    public WrongSubject(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.num = in.readInt();
        this.tkId = in.readInt();
    }

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public int getTkId() {
        return tkId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public static final Creator<WrongSubject> CREATOR = new Creator<WrongSubject>() {
        @Override
        public WrongSubject createFromParcel(Parcel in) {
            return new WrongSubject(in);
        }

        @Override
        public WrongSubject[] newArray(int size) {
            return new WrongSubject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(num);
        dest.writeInt(tkId);
    }

}
