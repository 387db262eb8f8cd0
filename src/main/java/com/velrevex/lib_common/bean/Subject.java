/*
 * Gson bean for one subject with id, name and parent id. resourceId has no key in the sample JSON
 * and is filled by callers through setResourceId.
 */
package com.velrevex.lib_common.bean;

public class Subject {

    /**
     * id : 1
     * name : 数学
     * parent_id : 1
     */

    private int id;
    private String name;
    private String parent_id;
    private int resourceId;
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * parent_id is a String even though the sample shows a number; Gson accepts either JSON form
     * into it.
     */
    public String getParentId() {
        return parent_id;
    }



    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parent_id) {
        this.parent_id = parent_id;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
