/*
 * Holds one textbook's details and binding state; the field names match the keys in the sample
 * above, snake_case included, and each field has a plain getter and setter. The sample writes id
 * and the two counts in quotes, while the fields are int.
 */
package com.velrevex.lib_common.bean;

public class BookInfoBean {

    /**
     * "id": "1",
     * "bookname": "语文",
     * "nianji": "小学",
     * "xueduan": "一年级",
     * "xueke": "语文",
     * "xueqi": "上册",
     * "banben": "北师大版",
     * "lesson_count": "12",       //课数
     * "mulu_count": "5",             // 目录总课数,advance字段的目录
     * "feng_img": "qqqq.jpg",
     * "is_bind": 0,                     // 绑定的教材：0没有，1已经
     * "booknum": "dd5d8df0",     // 绑定的教材编号
     * "mulu_id": 0                    // 绑定教材的目录id(advance字段的目录)
     * "countT4": 170 //套餐4剩余的剩余期限，
     * "countT12": 350
     */

    private int id;
    /**
     * Text fields stay null when a reply omits them, while int fields default to 0, so a missing
     * is_bind reads the same as not bound.
     */
    private String bookname;
    private String nianji;
    private String xueduan;
    private String xueke;
    private String xueqi;
    private String banben;
    /**
     * lesson_count and mulu_count are separate totals and nothing here keeps them consistent with
     * each other.
     */
    private int lesson_count;
    private int mulu_count;
    private String feng_img;
    private int is_bind;
    /**
     * booknum is a String code, so compare it with equals rather than ==.
     */
    private String booknum;
    private int mulu_id;
    /**
     * countT4 and countT12 are plain ints with no unit or limit stated in this class.
     */
    private int countT4;
    private int countT12;

    public String getBanben() {
        return banben;
    }

    public String getBookname() {
        return bookname;
    }

    public String getBooknum() {
        return booknum;
    }

    public int getCountT12() {
        return countT12;
    }

    public int getCountT4() {
        return countT4;
    }

    public String getFeng_img() {
        return feng_img;
    }

    public int getId() {
        return id;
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

    public int getMulu_id() {
        return mulu_id;
    }

    public String getNianji() {
        return nianji;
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

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public void setBooknum(String booknum) {
        this.booknum = booknum;
    }

    public void setCountT12(int countT12) {
        this.countT12 = countT12;
    }

    public void setCountT4(int countT4) {
        this.countT4 = countT4;
    }

    public void setFeng_img(String feng_img) {
        this.feng_img = feng_img;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setMulu_id(int mulu_id) {
        this.mulu_id = mulu_id;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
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
