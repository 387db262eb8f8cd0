/*
 * Wraps one url with no setter, so getUrl returns null unless filled externally.
 */
package com.velrevex.lib_common.bean;

public class WishUrl {

    private String url;

    public WishUrl() {
    }

    public String getUrl() {
        return url;
    }
}
