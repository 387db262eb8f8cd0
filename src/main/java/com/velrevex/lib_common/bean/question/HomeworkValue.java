/*
 * Holds one homework answer together with a type code that the constructor chooses: 1 for an int,
 * 2 for a list of ints, 3 for a Write holding text and an image array.
 */
package com.velrevex.lib_common.bean.question;

import java.util.List;

public class HomeworkValue {
    private int type; // 1 单选 2 多选 3 主观题
    private Object value;

    public HomeworkValue(int value) {
        this.type = 1;
        this.value = value;
    }

    public HomeworkValue(List<Integer> value) {
        this.type = 2;
        this.value = value;
    }

    public HomeworkValue(Write value) {
        this.type = 3;
        this.value = value;
    }

    public static class Write {
        private String text;
        private String[] img;

        public Write(String text, String[] img) {
            this.text = text;
            this.img = img;
        }
    }
}
