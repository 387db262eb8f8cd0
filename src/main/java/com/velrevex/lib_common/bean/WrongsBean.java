/*
 * Holds one wrong-answer record wrapping a nested QuestionDetail, Parcelable so the question
 * travels with it. Gson fills createTime and questionDetail from the keys create_time and content,
 * while isShowAnswer has no JSON key and is set through setShowAnswer.
 */
package com.velrevex.lib_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WrongsBean implements Parcelable {

    private int id;
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("content")
    private QuestionDetail questionDetail;

    /**
     * Not present in JSON, so it starts false after Gson parsing and is carried across Parcels as
     * a byte.
     */
    private boolean isShowAnswer;

    public WrongsBean(Parcel in) {
        this.id = in.readInt();
        // Passes QuestionDetail's class loader so the nested object can be rebuilt; order is id,
        // questionDetail, createTime, isShowAnswer, matching writeToParcel rather than the field
        // declaration order.
        this.questionDetail = in.readParcelable(QuestionDetail.class.getClassLoader());
        this.createTime = in.readLong();
        this.isShowAnswer = in.readByte() != 0;
    }

    public static final Creator<WrongsBean> CREATOR = new Creator<WrongsBean>() {
        @Override
        public WrongsBean createFromParcel(Parcel in) {
            return new WrongsBean(in);
        }

        @Override
        public WrongsBean[] newArray(int size) {
            return new WrongsBean[size];
        }
    };

    public long getCreateTime() {
        return createTime;
    }

    public boolean isShowAnswer() {
        return isShowAnswer;
    }

    public int getId() {
        return id;
    }

    public QuestionDetail getQuestionDetail() {
        return questionDetail;
    }

    public void setShowAnswer(boolean isShowAnswer) {
        this.isShowAnswer = isShowAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // writeParcelable also accepts null, in which case readParcelable returns null on the
        // reading side.
        dest.writeParcelable(questionDetail, flags);
        dest.writeLong(createTime);
        dest.writeByte((byte) (isShowAnswer ? 1 : 0));
    }
}
