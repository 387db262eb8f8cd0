/*
 * Holds a position with two done flags, and the type field records which flag was set last.
 */
package com.velrevex.module_questions.bean;

/**
 * 已经完成的数据
 */
public class DoneStateBean {
    public static final int TYPE_DONE = 0;//是否有完成数据
    public static final int TYPE_DONE_TEXT = 1;
    private int postion;//位置
    private boolean isDone;//是否已完成
    private int type;
    private boolean isDoneText;

    public void setDone(boolean done) {
        isDone = done;
        // Before either setter runs, type is already 0, which equals TYPE_DONE.
        type = TYPE_DONE;
    }

    public void setDoneText(boolean doneText) {
        isDoneText = doneText;
        // Setting the text flag switches type to TYPE_DONE_TEXT and leaves isDone as it was.
        type = TYPE_DONE_TEXT;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getType() {
        return type;
    }

    public boolean isDone() {
        return isDone;
    }

    public boolean isDoneText() {
        return isDoneText;
    }
}
