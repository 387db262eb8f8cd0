/*
 * A catalog node of BaseQuestionGroup whose id, name and parent id are returned exactly as stored.
 */
package com.velrevex.lib_common.bean;

import com.velrevex.lib_common.bean.question.BaseQuestionGroup;

public class CatalogDetail extends BaseQuestionGroup {

    private int id;
    private String name;
    private int parent_id;
    private int is_last;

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
        return parent_id;
    }

    @Override
    public boolean isLast() {
        // is_last is an int flag: only 1 means last, so 0 or any other value reads as false.
        return is_last == 1;
    }
}
