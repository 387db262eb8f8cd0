package com.velrevex.lib_common.bean;

import java.util.List;

public class ClassWorkBean {
    /**
     * list : {"todo":[{"homework_id":44,"title":"我用红格纸孔孔去孔","time":"6:59","xueke":"","xueke_id":2}],"finished":[]}
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<TodoBean> finished;
        private List<TodoBean> todo;

        public List<TodoBean> getFinished() {
            return finished;
        }

        public List<TodoBean> getTodo() {
            return todo;
        }

        public void setFinished(List<TodoBean> finished) {
            this.finished = finished;
        }

        public void setTodo(List<TodoBean> todo) {
            this.todo = todo;
        }

        /**
         * One homework entry: id, title, rate, time text, and subject name and id.
         */
        public static class TodoBean {
            /**
             * homework_id : 44
             * title : 我用红格纸孔孔去孔
             * rate : 80
             * time : 6:59
             * xueke :
             * xueke_id : 2
             */

            private int homework_id;
            private String title;
            private float rate;
            /**
             * Kept as text such as 6:59; nothing here parses it into a number.
             */
            private String time;
            private String xueke;
            private int xueke_id;

            /**
             * The getter is camelCase while its setter is setHomework_id; both use the homework_id
             * field.
             */
            public int getHomeworkId() {
                return homework_id;
            }

            public float getRate() {
                return rate;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getXueke() {
                return xueke;
            }

            /**
             * xueke_id is an int, while xueke is text that can be empty, as in the sample.
             */
            public int getXueke_id() {
                return xueke_id;
            }

            public void setHomework_id(int homework_id) {
                this.homework_id = homework_id;
            }

            public void setRate(float rate) {
                this.rate = rate;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setXueke(String xueke) {
                this.xueke = xueke;
            }

            public void setXueke_id(int xueke_id) {
                this.xueke_id = xueke_id;
            }
        }
    }
}
