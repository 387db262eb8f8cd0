/*
 * Holds one url string, which getUrl returns as stored.
 */
package com.velrevex.lib_common.bean;

public class PMAudioBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
