/*
 * Holds one textbook entry plus per-user fields. It shares id, the name and grade texts, the
 * counts, feng_img, booknum and is_bind with BookInfoBean, but not mulu_id or the countT fields.
 * It adds introduce, bind_time, complete, completes, score, sum_min and class_id, each with a
 * plain getter and setter.
 */
package com.velrevex.lib_common.bean;

public class CataBean {
    /**
     * id : 1
     * bookname : 语文
     * nianji : 小学
     * xueduan : 一年级
     * xueke : 语文
     * xueqi : 上册
     * banben : 北师大版
     * lesson_count : 12
     * mulu_count : 5
     * feng_img : qqqq.jpg
     * introduce :
     * booknum : dd5d8df0
     * is_bind : 0
     * bind_time :
     * complete :
     * completes : 0
     * score : 0
     */

    private int id;
    private String bookname;
    private String nianji;
    private String xueduan;
    private String xueke;
    /**
     * sum_min and class_id are not in the sample above, so replies without them leave both at 0.
     */
    private int sum_min;
    private String xueqi;
    private String banben;
    private int lesson_count;
    private int mulu_count;
    private String feng_img;
    private String introduce;
    private String booknum;
    private int is_bind;
    /**
     * bind_time is typed Object because the sample leaves it empty; its runtime type depends on
     * the reply and the parser, so callers must check it before casting.
     */
    private Object bind_time;
    /**
     * complete is a String and completes an int; they have separate accessors, and nothing keeps
     * the two in step.
     */
    private String complete;
    private int completes;
    private int score;
    private int class_id;

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getSum_min() {
        return sum_min;
    }

    public void setSum_min(int sum_min) {
        this.sum_min = sum_min;
    }

    public String getBanben() {
        return banben;
    }

    public Object getBind_time() {
        return bind_time;
    }

    public String getBookname() {
        return bookname;
    }

    public String getBooknum() {
        return booknum;
    }

    public String getComplete() {
        return complete;
    }

    public int getCompletes() {
        return completes;
    }

    public String getFeng_img() {
        return feng_img;
    }

    public int getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIs_bind() {
        return is_bind;
    }

    public int getLesson_count() {
        return lesson_count;
    }

    public int getMulu_count() {
        return mulu_count;
    }

    public String getNianji() {
        return nianji;
    }

    /**
     * score defaults to 0 when absent, which cannot be told apart from a real score of 0.
     */
    public int getScore() {
        return score;
    }

    public String getXueduan() {
        return xueduan;
    }

    public String getXueke() {
        return xueke;
    }

    public String getXueqi() {
        return xueqi;
    }

    /**
     * Setters store values as given, with no range or null checks.
     */
    public void setBanben(String banben) {
        this.banben = banben;
    }

    public void setBind_time(Object bind_time) {
        this.bind_time = bind_time;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public void setBooknum(String booknum) {
        this.booknum = booknum;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public void setCompletes(int completes) {
        this.completes = completes;
    }

    public void setFeng_img(String feng_img) {
        this.feng_img = feng_img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public void setLesson_count(int lesson_count) {
        this.lesson_count = lesson_count;
    }

    public void setMulu_count(int mulu_count) {
        this.mulu_count = mulu_count;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setXueduan(String xueduan) {
        this.xueduan = xueduan;
    }

    public void setXueke(String xueke) {
        this.xueke = xueke;
    }

    public void setXueqi(String xueqi) {
        this.xueqi = xueqi;
    }
}
