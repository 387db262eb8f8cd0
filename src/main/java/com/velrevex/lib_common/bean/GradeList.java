/*
 * Holds a list of grades parsed from JSON: the outer GradeList carries its own id, title and two
 * related ids, and list holds Grade entries. Every id is a String bound to a field of the same
 * name, so ids compare as text, not as numbers.
 */
package com.velrevex.lib_common.bean;

import java.util.List;

public class GradeList {

    private String id;
    private String title;
    private String tk_id;
    private String gl_id;
    /**
     * Null when the list key is absent; each element is a Grade.
     */
    private List<Grade> list;

    public String getGl_id() {
        return gl_id;
    }

    public String getId() {
        return id;
    }

    public List<Grade> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getTk_id() {
        return tk_id;
    }

    public void setGl_id(String gl_id) {
        this.gl_id = gl_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<Grade> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTk_id(String tk_id) {
        this.tk_id = tk_id;
    }

    /**
     * Declared as a non-static inner class, so each Grade keeps a reference to an enclosing
     * GradeList instance.
     */
    public class Grade {

        /**
         * Separate from the outer GradeList id; the two are read from different levels of the
         * JSON.
         */
        private String id;
        private String lb_id;
        private String tk_id;
        private String gl_id;
        private String create_time;
        private String title;
        private String del;
        private String xueduan_id;
        private String pm_id;

        public String getGl_id() {
            return gl_id;
        }

        public String getId() {
            return id;
        }

        public String getLb_id() {
            return lb_id;
        }

        public String getTitle() {
            return title;
        }

        public String getTk_id() {
            return tk_id;
        }

        public void setGl_id(String gl_id) {
            this.gl_id = gl_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLb_id(String lb_id) {
            this.lb_id = lb_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTk_id(String tk_id) {
            this.tk_id = tk_id;
        }
    }
}
