/*
 * Holds a unit number, a pages String and a watch_learning_id through plain getters and setters.
 * Nothing validates them, so the ints read 0 and pages reads null until set.
 */
package com.velrevex.lib_common.bean;

public class OralAddBean {
    private int unit;

    private String pages;
    private int watch_learning_id;

    public String getPages() {
        return pages;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getWatch_learning_id() {
        return watch_learning_id;
    }

    public void setWatch_learning_id(int watch_learning_id) {
        this.watch_learning_id = watch_learning_id;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

}
