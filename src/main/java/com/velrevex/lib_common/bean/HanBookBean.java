/*
 * Carries one book record as fifteen String and seven int fields, each read and written only
 * through its own getter and setter. No method computes, validates or links one field to another,
 * so the object holds exactly what was last set.
 */
package com.velrevex.lib_common.bean;

public class HanBookBean {
    /**
     * banben, nianji, xueduan, xueke and xueqi each sit beside a matching _name field, and the
     * setters are independent. Updating a code without its name, or the reverse, leaves the pair
     * out of step.
     */
    private String banben;
    private String banben_name;
    private String bookname;
    private String booknum;
    /**
     * complete is a String and completes is an int, and nothing converts between them, so a caller
     * must pick the one its source fills.
     */
    private String complete;
    private String feng_img;
    private String nianji;
    /**
     * feng_img and small_img are stored as given, and neither getter falls back to the other when
     * one is null.
     */
    private String nianji_name;
    private String small_img;
    private String xueduan;
    private String xueduan_name;
    private String xueke;
    private String xueke_name;
    private String xueqi;
    private String xueqi_name;
    /**
     * The int fields start at 0 and the String fields at null, so an unset count such as
     * lesson_count reads as 0, the same as a real zero.
     */
    private int completes;
    private int id;
    /**
     * is_bind is a plain int, not a boolean, and nothing here maps its values to a meaning.
     */
    private int is_bind;
    private int lesson_count;
    private int mulu_count;
    private int score;
    private int star;

    /**
     * Getters return the stored value with no default put in its place, so callers must null-check
     * String results.
     */
    public String getBanben() {
        return banben;
    }

    public void setBanben(String banben) {
        this.banben = banben;
    }

    public String getBanben_name() {
        return banben_name;
    }

    public void setBanben_name(String banben_name) {
        this.banben_name = banben_name;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getBooknum() {
        return booknum;
    }

    public void setBooknum(String booknum) {
        this.booknum = booknum;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public int getCompletes() {
        return completes;
    }

    public void setCompletes(int completes) {
        this.completes = completes;
    }

    public String getFeng_img() {
        return feng_img;
    }

    public void setFeng_img(String feng_img) {
        this.feng_img = feng_img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public int getLesson_count() {
        return lesson_count;
    }

    public void setLesson_count(int lesson_count) {
        this.lesson_count = lesson_count;
    }

    public int getMulu_count() {
        return mulu_count;
    }

    public void setMulu_count(int mulu_count) {
        this.mulu_count = mulu_count;
    }

    public String getNianji() {
        return nianji;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }

    public String getNianji_name() {
        return nianji_name;
    }

    public void setNianji_name(String nianji_name) {
        this.nianji_name = nianji_name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSmall_img() {
        return small_img;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getXueduan() {
        return xueduan;
    }

    public void setXueduan(String xueduan) {
        this.xueduan = xueduan;
    }

    public String getXueduan_name() {
        return xueduan_name;
    }

    public void setXueduan_name(String xueduan_name) {
        this.xueduan_name = xueduan_name;
    }

    public String getXueke() {
        return xueke;
    }

    public void setXueke(String xueke) {
        this.xueke = xueke;
    }

    public String getXueke_name() {
        return xueke_name;
    }

    public void setXueke_name(String xueke_name) {
        this.xueke_name = xueke_name;
    }

    public String getXueqi() {
        return xueqi;
    }

    public void setXueqi(String xueqi) {
        this.xueqi = xueqi;
    }

    public String getXueqi_name() {
        return xueqi_name;
    }

    public void setXueqi_name(String xueqi_name) {
        this.xueqi_name = xueqi_name;
    }
}
