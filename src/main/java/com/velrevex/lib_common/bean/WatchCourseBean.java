/*
 * Models a course unit with a list of ContentBean items, both Parcelable so the whole tree can be
 * written to and rebuilt from a Parcel. The outer constructor reads its scalar fields and then the
 * list through ContentBean.CREATOR, mirroring writeToParcel, which writes the list with
 * writeTypedList. Each ContentBean reads and writes its five fields in one fixed order. A new
 * field in either class needs the same position in both its Parcel constructor and its
 * writeToParcel.
 */
package com.velrevex.lib_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WatchCourseBean implements Parcelable {

    private int id;
    private String title;
    private String text;
    private int score;
    private int star;
    private int complete;
    /**
     * complete, score, star and is_lock stay raw ints and are returned unchanged, so callers
     * decide what each value means.
     */
    private int is_lock;
    private List<ContentBean> content;

    public WatchCourseBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.text = in.readString();
        this.score = in.readInt();
        this.star = in.readInt();
        this.complete = in.readInt();
        this.is_lock = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list, so content
        // can be null after unparcelling as well as before.
        this.content = in.createTypedArrayList(ContentBean.CREATOR);
    }

    public static final Creator<WatchCourseBean> CREATOR = new Creator<WatchCourseBean>() {
        @Override
        public WatchCourseBean createFromParcel(Parcel in) {
            return new WatchCourseBean(in);
        }

        @Override
        public WatchCourseBean[] newArray(int size) {
            return new WatchCourseBean[size];
        }
    };

    public int getComplete() {
        return complete;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getScore() {
        return score;
    }

    public int getStar() {
        return star;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeInt(this.score);
        dest.writeInt(this.star);
        dest.writeInt(this.complete);
        dest.writeInt(this.is_lock);
        // Writes the list length and then each element through its own writeToParcel, which
        // createTypedArrayList reverses.
        dest.writeTypedList(this.content);
    }

    /**
     * One content item of a course unit, holding two text fields, an audio-related string, a type
     * code and an id.
     */
    public static class ContentBean implements Parcelable {

        private String english_radio;
        private String chinatext;
        private String englishtext;
        private int cotent_type;
        private int id;


        /**
         * Reads englishtext before chinatext, matching writeToParcel rather than the field
         * declaration order; both are strings, so a swap on one side would go unnoticed at
         * runtime.
         */
        public ContentBean(Parcel in) {
            this.english_radio = in.readString();
            this.englishtext = in.readString();
            this.chinatext = in.readString();
            this.cotent_type = in.readInt();
            this.id = in.readInt();
        }

        public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel in) {
                return new ContentBean(in);
            }

            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };

        public String getChinatext() {
            return chinatext;
        }

        public int getCotent_type() {
            return cotent_type;
        }

        public String getEnglish_radio() {
            return english_radio;
        }

        public String getEnglishtext() {
            return englishtext;
        }

        public int getId() {
            return id;
        }

        public void setChinatext(String chinatext) {
            this.chinatext = chinatext;
        }

        public void setCotent_type(int cotent_type) {
            this.cotent_type = cotent_type;
        }

        public void setEnglish_radio(String english_radio) {
            this.english_radio = english_radio;
        }

        public void setEnglishtext(String englishtext) {
            this.englishtext = englishtext;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in the same order as the ContentBean Parcel constructor.
            dest.writeString(this.english_radio);
            dest.writeString(this.englishtext);
            dest.writeString(this.chinatext);
            dest.writeInt(this.cotent_type);
            dest.writeInt(this.id);
        }
    }
}
