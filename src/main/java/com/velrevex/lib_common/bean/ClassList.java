/*
 * Wraps a list of Classs entries, each holding only a name; getList returns the field as stored.
 */
package com.velrevex.lib_common.bean;

import java.util.List;

public class ClassList {

    private List<Classs> list;

    public List<Classs> getList() {
        return list;
    }

    public static class Classs {

        private String name;

        public String getName() {
            return name;
        }
    }
}
