/*
 * One search-history entry: the searched value and an optional type string.
 */
package com.velrevex.lib_common.bean;

public class SearchHistoryBean {

    private String value;
    private String type;

    /**
     * Leaves type null, so getType returns null for entries built this way.
     */
    public SearchHistoryBean(String value) {
        this.value = value;
    }

    public SearchHistoryBean(String value, String type) {
        this.value = value;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
