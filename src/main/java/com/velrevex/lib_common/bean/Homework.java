/*
 * Models a homework payload: a list of Info items, each holding a question, resource, custom block
 * or text, plus a Refer block read from homework_refer. Each Info tracks completion through two
 * flags, and isDone picks which flag counts by the item's type and, for exercises, by whether the
 * question has options. Photos on an Info carry a path and, once set, a url and savename.
 */
package com.velrevex.lib_common.bean;

import com.google.gson.annotations.SerializedName;
import app.util.ListUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class Homework {
    private List<Info> info;
    @SerializedName("homework_refer")
    private Refer refer;

    public List<Info> getInfo() {
        return info;
    }

    public Refer getRefer() {
        return refer;
    }

    public static class Refer {
        @SerializedName("use_time")
        private int useTime;
        @SerializedName("value_new")
        private List<ReferValue> values;

        public int getUseTime() {
            return useTime;
        }

        public List<ReferValue> getValues() {
            return values;
        }
    }

    public static class ReferValue {
        private int type;
        private String text;
        /**
         * getOptions hands back this array itself, so changes made by a caller show in the bean.
         */
        private int[] options;
        @SerializedName("img")
        private List<String> imgs;

        public List<String> getImgs() {
            return imgs;
        }

        public int[] getOptions() {
            return options;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }
    }

    public static class Info {

        public static final int VIDEO = 1;
        public static final int EXERCISE = 2;
        public static final int COUSTOM = 3;

        private QuestionDetail question;
        private ResourceInfo resource;
        private String text;
        private CoustomBean custom;
        private List<Photo> photos;
        private boolean isDone;
        private boolean isDoneText;
        /**
         * Unless a JSON value or other assignment replaces it, every Info counts as EXERCISE, so
         * isDone consults the question's options.
         */
        private int type = EXERCISE;
        /**
         * Only question is set; the other fields stay null or false, and type stays EXERCISE.
         */
        public Info(QuestionDetail question) {
            this.question = question;
        }

        public CoustomBean getCustom() {
            return custom;
        }

        /**
         * Returns null when photos was never set, otherwise one entry per photo in list order. A
         * photo whose savename is unset gives null: photos [a with savename "s1", b with none]
         * gives ["s1", null].
         */
        public String[] getPhotoSavenames() {
            if (photos != null) {
                String[] names = new String[photos.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = photos.get(i).getSavename();
                }
                return names;
            }
            return null;
        }

        public List<Photo> getPhotos() {
            // A null field yields a fresh empty list that is not stored, so adding to it never
            // reaches this Info; call setPhotos to attach photos.
            return photos == null ? new ArrayList<>() : photos;
        }

        public QuestionDetail getQuestion() {
            return question;
        }

        public ResourceInfo getResource() {
            return resource;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        /**
         * VIDEO uses isDone. EXERCISE uses isDone when the question's option list is non-empty and
         * isDoneText otherwise. COUSTOM uses isDoneText, and any other type counts as done. For
         * EXERCISE, question must be non-null, because getQuestion().getOptions() is called on it.
         */
        public boolean isDone() {
            switch (type) {
                case VIDEO:
                    return isDone;
                case EXERCISE:
                    return !ListUtils.isEmpty(getQuestion().getOptions()) ? isDone : isDoneText;
                case COUSTOM:
                    return isDoneText;
                default:
                    return true;
            }
        }

        public void setDone(boolean done) {
            isDone = done;
        }

        public void setDoneText(boolean doneText) {
            isDoneText = doneText;
        }

        public void setPhotos(List<Photo> photos) {
            this.photos = photos;
        }

        public void setText(String text) {
            this.text = text;
        }

        public static class CoustomBean {
            private String text;
            private String img;

            public String getImg() {
                return img;
            }

            public String getText() {
                return text;
            }
        }

        /**
         * SOURCE retention means this annotation is dropped at compile time; it declares no
         * members.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {

        }

        public static class Photo {
            private String path;
            private String savename;
            private String url;

            public Photo(String path) {
                this.path = path;
            }

            public Photo(String path, String url) {
                this.path = path;
                this.url = url;
            }

            public String getPath() {
                return path;
            }

            public String getSavename() {
                return savename;
            }

            public String getUrl() {
                return url;
            }

            /**
             * 图片是否在上传中
             */
            public boolean isLoading() {
                // Photo(path) leaves url null, so a new photo reports loading until setUrl gives
                // it a non-null value.
                return url == null;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setSavename(String savename) {
                this.savename = savename;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
