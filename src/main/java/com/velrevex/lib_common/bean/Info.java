/*
 * Wraps one UserInfo, which getInfo returns as stored.
 */
package com.velrevex.lib_common.bean;

public class Info {

    private UserInfo info;

    public UserInfo getInfo() {
        return info;
    }
}
