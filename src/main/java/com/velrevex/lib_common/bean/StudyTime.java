/*
 * Carries one id, which getId returns as stored.
 */
package com.velrevex.lib_common.bean;

public class StudyTime {

    private int id;

    public int getId() {
        return id;
    }
}
