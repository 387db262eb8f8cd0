/*
 * Tree node for question groups that ExpandableGroup can expand. Subclasses supply the id, parent
 * id, name and leaf status, while the child list and a boolean flag are stored here and set from
 * outside.
 */
package com.velrevex.lib_common.bean.question;

import app.expandable.ExpandableGroup;

import java.util.List;

public abstract class BaseQuestionGroup extends ExpandableGroup<BaseQuestionGroup> {
    public abstract int getId();

    public abstract int getParentId();

    public abstract String getName();

    public abstract boolean isLast();

    private List<BaseQuestionGroup> children;

    private boolean isFlag;

    @Override
    public List<BaseQuestionGroup> getChildren() {
        return children;
    }

    public boolean isFlag() {
        return isFlag;
    }

    public void setChildren(List<BaseQuestionGroup> children) {
        this.children = children;
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }

    @Override
    public BaseQuestionGroup getChild(int index) {
        // Returns null when no children were set; an index out of range still throws from the list
        // itself.
        return children == null ? null : children.get(index);
    }
}
