/*
 * Plain data holder for a VIP card offer with getters and setters and no other logic; prices are
 * kept as strings, so any arithmetic on them needs parsing first.
 */
package com.velrevex.lib_common.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VipCard {

    private String id;
    private float multiple;
    private String name;
    private String present_price;
    private String price;
    private String title;
    private String vtitle;

    public String getId() {
        return id;
    }

    public float getMultiple() {
        return multiple;
    }

    public String getName() {
        return name;
    }

    public String getPresent_price() {
        return present_price;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getVtitle() {
        return vtitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMultiple(float multiple) {
        this.multiple = multiple;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPresent_price(String present_price) {
        this.present_price = present_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVtitle(String vtitle) {
        this.vtitle = vtitle;
    }

    /**
     * Groups two card-name string constants; with SOURCE retention the annotation itself is
     * dropped at compile time, while the constants remain usable like any interface constant.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String GZ = "高中专属卡";
        String ZXX = "中小学通用卡";
    }

}
