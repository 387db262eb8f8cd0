/*
 * Gson bean for one version list entry with an id, a name and an is_video int flag. Its setters
 * let callers build entries in code.
 */
package com.velrevex.lib_common.bean;

public class VersionListBean {

    /**
     * id : 14
     * name : 人教版、外研版、花城版
     * is_video : 1
     */

    private int id;
    private String name;
    private int is_video;

    public int getId() {
        return id;
    }

    /**
     * Returns the raw int from is_video, 0 when the key is absent; this class defines no other
     * values for it.
     */
    public int getIsVideo() {
        return is_video;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsVideo(int isVideo) {
        this.is_video = isVideo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
