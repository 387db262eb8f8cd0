/*
 * Holds one access_token string, returned as stored.
 */
package com.velrevex.lib_common.bean;

public class Token {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
