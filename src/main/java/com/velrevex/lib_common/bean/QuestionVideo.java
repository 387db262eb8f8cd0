/*
 * Gson response bean for a list of question videos. It extends Entity, typed with a List of the
 * nested Info records, so the list comes through Entity's own members and this class adds only the
 * integer total. Info holds one list item. Three of its fields use @SerializedName to map
 * snake_case JSON keys, and two of those are typed Object so Gson accepts whatever JSON type
 * arrives.
 */
package com.velrevex.lib_common.bean;

import com.google.gson.annotations.SerializedName;

import com.velrevex.lib_common.api.entity.Entity;

import java.util.List;

public class QuestionVideo extends Entity<List<QuestionVideo.Info>> {

    /**
     * banben : 1
     * content : <p>c++考研辅导</p>
     * id : 1
     * img : /Public/Uploads/20190821/5d5c4400a142d6.jpg
     * info : {"xueke":"1","zhuanxiang":"................................................................................................","zhishidian":"8","mulu":"123","...":"..."}
     * name : c++方面
     * nianji : 1
     * size : 5555
     * tid : 1
     * time : 1566174720349
     * vkname : 数学考研
     * xueduan : 1
     */

    private int total;

    /**
     * Returns the parsed total, or 0 when the JSON has no total key, because the int field keeps
     * its default.
     */
    public int getTotal() {
        return total;
    }

    /**
     * One video item. Every getter returns its field exactly as Gson parsed it, with no fallback,
     * so a missing key gives null for Strings and 0 for numbers.
     */
    public static class Info {
        private int banben;
        private String content;
        private int id;
        private String img;
        private String info;
        /**
         * Typed Object, so Gson stores a JSON number as a Double, a string as a String, an array
         * as a List and an object as a Map. Callers must check the runtime type before using the
         * value.
         */
        @SerializedName("mulu_detail_id")
        private Object muluDetailId;
        private String name;
        private int nianji;
        private long size;
        private int tid;
        private long time;
        private String vkname;
        private int xueduan;
        private int xueke;

        /**
         * Unlike the two Object-typed ids beside it, this id is declared as a String.
         */
        @SerializedName("zhishidian_id")
        private String zhishidianId;

        @SerializedName("zhuanxiang_id")
        private Object zhuanxiangId;

        public int getBanben() {
            return banben;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getInfo() {
            return info;
        }

        public Object getMuluDetailId() {
            return muluDetailId;
        }

        public String getName() {
            return name;
        }

        public int getNianji() {
            return nianji;
        }

        public long getSize() {
            return size;
        }

        public int getTid() {
            return tid;
        }

        public long getTime() {
            return time;
        }

        public String getVkname() {
            return vkname;
        }

        public int getXueduan() {
            return xueduan;
        }

        public int getXueke() {
            return xueke;
        }

        public String getZhishidianId() {
            return zhishidianId;
        }

        /**
         * Returns whatever Gson built for zhuanxiang_id, under the same Object typing as
         * muluDetailId.
         */
        public Object getZhuanxiangId() {
            return zhuanxiangId;
        }
    }
}
