/*
 * Wraps a server reply (status code, message, error text and typed payload) and turns the code
 * into yes/no checks.
 */
package com.velrevex.lib_common.api.entity;

/**
 * @see：数据模型基类
 */
public class Entity<E> {
    private int code;
    private String msg;
    private String err;
    private E data;

    public int getCode() {
        return code;
    }

    public E getData() {
        return data;
    }

    public String getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 是否需要重新登录
     */
    public boolean isNeedToRelogin() {
        // Both 401 and 10464 mean a fresh login is needed.
        return code == 401 || code == 10464;
    }

    /**
     * 是否需要前往易教云服务认证
     */
    public boolean isNeedToEduYunAuth() {
        return code == 10429;
    }

    /**
     * 是否请求成功
     */
    public boolean isSuccess() {
        return this.code == 200;
    }

    /**
     * For endpoints whose success code is not 200, the caller names the expected code.
     */
    public boolean isSuccess(int code) {
        return this.code == code;
    }
}
