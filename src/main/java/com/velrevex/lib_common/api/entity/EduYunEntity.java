/*
 * Adapts the reply wrapper to a service that reports its outcome through retCode and retDesc
 * instead of the base code and msg.
 */
package com.velrevex.lib_common.api.entity;

/**
 * @see: 第三方平台数据模型
 */

public class EduYunEntity<E> extends Entity<E> {

    private String retCode;
    private String retDesc;

    @Override
    public String getMsg() {
        return retDesc;
    }

    @Override
    public boolean isSuccess() {
        // Succeeds only on an exact match with "000000"; a null retCode is a failure, because
        // equals is called on the literal.
        return "000000".equals(retCode);
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetDesc() {
        return retDesc;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetDesc(String retDesc) {
        this.retDesc = retDesc;
    }
}
