/*
 * Gson bean for an upload result: the stored file's url path, its saved name, and its size as a
 * long.
 */
package com.velrevex.lib_common.bean;

public class Upload {

    /**
     * url : /Public/Uploads/attachment/2019-08-05/5d484e31db7c2.png
     * saveName : 5d484e31db7c2.png
     * size : 2711
     */

    private String url;
    private String saveName;
    private long size;

    public String getSaveName() {
        return saveName;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }
}
