/*
 * A subject entry with an id, a name and an int resource id. Each has a plain getter and setter,
 * so callers can build entries in code.
 */
package com.velrevex.lib_common.bean;

public class QuestionSubject {

    private int id;
    private String name;
    private int resourceId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
