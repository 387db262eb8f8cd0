package com.velrevex.lib_common.bean;

/**
 * One homework of the class homework list: the list item of ClassWorkBean with the teacher's
 * comment and its kind.
 */
public class ClassHomework extends ClassWorkBean.ListBean.TodoBean {

    private String comment;
    private int is_general;

    public String getComment() {
        return comment;
    }

    // True opens the web homework detail (Router.openHomeworkDetail's isSelfHomework).
    public boolean isGeneralHomeWork() {
        return is_general == 1;
    }
}
