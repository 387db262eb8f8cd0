/*
 * Pairs a verification code with its id; both are plain strings with getters and setters and no
 * checks.
 */
package com.velrevex.lib_common.bean;

public class AuthCode {

    private String verifycode_id;
    private String verifycode;

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public String getVerifycode_id() {
        return verifycode_id;
    }

    public void setVerifycode_id(String verifycode_id) {
        this.verifycode_id = verifycode_id;
    }
}
