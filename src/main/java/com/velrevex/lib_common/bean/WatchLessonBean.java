/*
 * Holds a learning-status int and a list of ResultBean lesson rows with plain accessors only.
 * Unlike WatchCourseBean it has no Parcel support, so it cannot be put into a Parcel as is.
 */
package com.velrevex.lib_common.bean;

import java.util.List;

public class WatchLessonBean {

    /**
     * is_learn stays a raw int; nothing here interprets its values.
     */
    private int is_learn;
    private List<ResultBean> result;

    public int getIs_learn() {
        return is_learn;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setIs_learn(int is_learn) {
        this.is_learn = is_learn;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One lesson row. complete is a String here while WatchCourseBean keeps complete as an int, so
     * values need converting between the two.
     */
    public static class ResultBean {

        private String complete;
        private int id;
        private int is_ok;
        private String name;
        private int score;
        private int star;
        /**
         * has_sentence, has_word and is_lock are returned unchanged as ints; callers decide which
         * values mean yes.
         */
        private int has_sentence;
        private int has_word;
        private int is_lock;

        public String getComplete() {
            return complete;
        }

        public int getId() {
            return id;
        }

        public int getIs_ok() {
            return is_ok;
        }

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }

        public int getStar() {
            return star;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_ok(int is_ok) {
            this.is_ok = is_ok;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getHas_sentence() {
            return has_sentence;
        }

        public int getHas_word() {
            return has_word;
        }

        public void setHas_sentence(int has_sentence) {
            this.has_sentence = has_sentence;
        }

        public void setHas_word(int has_word) {
            this.has_word = has_word;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }
    }
}
