/*
 * Wraps a list of entries, each an int id and a title. Setters let entries be built in code as
 * well as read.
 */
package com.velrevex.lib_common.bean;

import java.util.List;

public class XuekeListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
