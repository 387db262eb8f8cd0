/*
 * Carries a collection flag and a time value read from JSON, exposed only through two getters.
 */
package com.velrevex.lib_common.bean;

/**
 * 收藏状态Bean
 */
public class CollectionStatus {

    private long time;
    private boolean is_collection;

    public long getTime() {
        return time;
    }

    public boolean isCollection() {
        return is_collection;
    }
}
