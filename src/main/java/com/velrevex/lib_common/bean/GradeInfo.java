/*
 * Holds a selected grade and copies the section ids it needs from a Section through setXueduan.
 */
package com.velrevex.lib_common.bean;

public class GradeInfo {
    private int id;
    private String title;
    private int gl_id;
    private int lb_id;
    private int tk_id;
    private int xueduanId;
    private int glXueduanId;
    private int tkXueduanId;
    private int lbXueduanId;
    private boolean isFlag;

    public int getGlXueduanId() {
        return glXueduanId;
    }

    public int getId() {
        return id;
    }

    public int getLbXueduanId() {
        return lbXueduanId;
    }

    public String getTitle() {
        return title;
    }

    public int getTkXueduanId() {
        return tkXueduanId;
    }

    public int getXueduanId() {
        return xueduanId;
    }

    public boolean isFlag() {
        return isFlag;
    }

    /**
     * A grade counts as selected only when id is positive: id 3 gives true, while 0, the default,
     * gives false.
     */
    public boolean isSelectGrade(){
        return id>0;
    }
    public void setFlag(boolean flag) {
        isFlag = flag;
    }
    /**
     * Copies four ids from the given Section; passing null throws a NullPointerException at the
     * first getter call.
     */
    public void setXueduan(Section xueduan) {
        this.xueduanId=xueduan.getId();
        this.glXueduanId=xueduan.getGlId();
        this.tkXueduanId=xueduan.getTkId();
        this.lbXueduanId=xueduan.getLbId();
    }
}
