package com.velrevex.lib_common.api.entity;

/**
 * @see: api基础参数
 */

public class Params {

    /**
     * 同步课程
     */
    public static final int MODULE_ID_TONGBU = 98;
    /**
     * 微课
     */
    public static final int MODULE_ID_WEIKE = 655;

    /**
     * 默认加载限制数
     */
    public static final int DEFAULT_LIMITS = 50;

    /**
     * 默认学科类型id
     */
    public static final int DEFAULT_TYPE_ID_SUBJECT = 2;
}
