/*
 * Holds one star count, readable through getStar; nothing in this class sets it.
 */
package com.velrevex.lib_common.bean;

public class AddTmBean {

    private int star;

    public int getStar() {
        return star;
    }
}
