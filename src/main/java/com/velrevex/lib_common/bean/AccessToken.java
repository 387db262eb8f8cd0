/*
 * Holds a single token string, read from the access_token field through getAccessToken.
 */
package com.velrevex.lib_common.bean;

public class AccessToken {

    private String access_token;

    public String getAccessToken() {
        return access_token;
    }

}
