/*
 * Gson bean holding a single int offset, which is 0 when the JSON lacks the key.
 */
package com.velrevex.lib_common.bean;

public class ResourceOffset {


    private int offset;


    public int getOffset() {
        return offset;
    }
}
