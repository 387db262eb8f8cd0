/*
 * Immutable holder of one int, set only by the constructor.
 */
package com.velrevex.module_questions.bean;

/**
 * 错题详情页删除错题后发出的事件：被删错题在错题列表中的位置
 */
public class DeleteBean {
    private final int position;

    public DeleteBean(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
