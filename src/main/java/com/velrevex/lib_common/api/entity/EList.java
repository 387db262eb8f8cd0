/*
 * Holds one page of a paged list reply: page number, page size, the page's items and the overall
 * total.
 */
package com.velrevex.lib_common.api.entity;

import java.util.List;

/**
 * @see: 带分页的数据列表
 */

public class EList<E> {
    private int curr;

    private int limits;

    private List<E> list;

    private int total;

    public int getCurr() {
        return curr;
    }

    public int getLimits() {
        return limits;
    }

    public List<E> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * 判断是否刷新(第一页)
     */
    public boolean isFirst() {
        // Page numbers start at 1 here, so an unset curr of 0 does not count as the first page.
        return curr == 1;
    }

    public boolean isEmptyList() {
        // A missing list is treated like an empty one, so callers need not null-check getList
        // first.
        return list == null || list.size() == 0;
    }

    public void setCurr(int curr) {
        this.curr = curr;
    }

    public void setList(List<E> list) {
        this.list = list;
    }
}
