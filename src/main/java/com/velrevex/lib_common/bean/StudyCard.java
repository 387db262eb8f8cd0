/*
 * One study card made of a name, a time and a status, all strings returned as stored.
 */
package com.velrevex.lib_common.bean;

public class StudyCard {

    private String name;
    private String time;
    private String status;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
