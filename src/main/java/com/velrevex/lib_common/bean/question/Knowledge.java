/*
 * Knowledge-point node filled by Gson, with sort_order, is_last and parent_id mapped from
 * snake-case keys; it supplies the abstract getters of BaseQuestionGroup.
 */
package com.velrevex.lib_common.bean.question;

import com.google.gson.annotations.SerializedName;

public class Knowledge extends BaseQuestionGroup {

    private int id;
    private String name;
    @SerializedName("sort_order")
    private int sortOrder;
    @SerializedName("is_last")
    private int isLast;
    @SerializedName("parent_id")
    private int parentId;
    private int level;

    private String xueke;
    private String nianji;
    private String xueqi;
    private String xueduan;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getParentId() {
        return parentId;
    }

    @Override
    public boolean isLast() {
        // Only the int 1 counts as a leaf; 0 or any other value gives false.
        return isLast == 1;
    }
}
