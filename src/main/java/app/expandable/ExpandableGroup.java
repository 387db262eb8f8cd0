/*
 * Base class for a group in a two-level expandable list. Subclasses supply the children, and this
 * class tracks an expanded flag. Clearing the flag also collapses every child that is itself an
 * ExpandableGroup, and that repeats down through nested groups.
 */
package app.expandable;

import java.util.List;

/**
 * 2层expandableListview controller 基类
 */
public abstract class ExpandableGroup<T> {
    private boolean isExpand;

    public abstract T getChild(int childPosition);

    public abstract List<T> getChildren();

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        //关闭时, 如果子项也是 ExpandableGroup, 一并收起
        if (null != getChildren() && !this.isExpand) {
            for (T t : getChildren()) {
                if (t instanceof ExpandableGroup) {
                    ((ExpandableGroup<?>) t).setExpand(false);
                }
            }
        }
    }
}
