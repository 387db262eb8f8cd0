/*
 * Gson bean for one tag with ids, a title and a full name. setId, setLb_id and setTitle let
 * callers build or edit a tag in code, leaving the other fields at 0 or null.
 */
package com.velrevex.lib_common.bean;

public class TagBean {

    /**
     * id : 16
     * lb_id : 1
     * pm_id : 27
     * title : 专项
     * is_show : 1
     * gl_id : 33
     * tk_id : 1
     * tk_name : 各科各式字体风格不同选你所爱
     * tm_img : /Public/Uploads/20190814/5d53a044ab0671.png
     * full_name : 专项
     */

    private int id;
    private int lb_id;
    private int pm_id;
    private String title;
    private int gl_id;
    private int tk_id;
    private String full_name;

    /**
     * Returns full_name, which is null when the JSON lacks it, even if title is set.
     */
    public String getFullName() {
        return full_name;
    }

    public int getGlId() {
        return gl_id;
    }

    public int getId() {
        return id;
    }

    public int getLbId() {
        return lb_id;
    }

    public int getPmId() {
        return pm_id;
    }

    public String getTitle() {
        return title;
    }

    public int getTkId() {
        return tk_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLb_id(int lb_id) {
        this.lb_id = lb_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
