/*
 * Maps a catalog response whose JSON uses the capitalised keys Count and Result into a total and a
 * list of CatalogInfo entries. Each CatalogInfo is a BaseQuestionGroup whose id and name come from
 * its own fields. Its group position is fixed: isLast is always false and getParentId is always 0.
 */
package com.velrevex.lib_common.bean;

import com.google.gson.annotations.SerializedName;

import com.velrevex.lib_common.bean.question.BaseQuestionGroup;

import java.util.List;

public class QuestionCatalog {
    /**
     * Nothing here checks total against the size of catalogInfoList.
     */
    @SerializedName("Count")
    private int total;
    @SerializedName("Result")
    private List<CatalogInfo> catalogInfoList;

    public List<CatalogInfo> getCatalogInfoList() {
        return catalogInfoList;
    }

    public int getTotal() {
        return total;
    }

    /**
     * getId and getName override BaseQuestionGroup, so code working on the base type sees the
     * values stored here, and setId and setName change what it sees.
     */
    public static class CatalogInfo extends BaseQuestionGroup {
        private int id;
        private String name;
        /**
         * banben, nianji, xueke, xueduan and xueqi are ints here, while HanBookBean holds fields
         * of the same names as Strings.
         */
        private int banben;
        private int count;
        /**
         * The last_count, cover_img and shu_img JSON keys map onto camel-case fields through
         * SerializedName.
         */
        @SerializedName("last_count")
        private int lastCount;
        private int nianfen;
        private int nianji;
        private String info;
        @SerializedName("cover_img")
        private String coverImg;
        @SerializedName("shu_img")
        private String shuImg;
        private int xueke;
        private int xueduan;
        private int xueqi;

        public int getBanben() {
            return banben;
        }

        public int getCount() {
            return count;
        }

        public String getCoverImg() {
            return coverImg;
        }

        @Override
        public int getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public int getLastCount() {
            return lastCount;
        }

        @Override
        public String getName() {
            return name;
        }

        public int getNianfen() {
            return nianfen;
        }

        public int getNianji() {
            return nianji;
        }

        public String getShuImg() {
            return shuImg;
        }

        public int getXueduan() {
            return xueduan;
        }

        public int getXueke() {
            return xueke;
        }

        public int getXueqi() {
            return xueqi;
        }

        public void setBanben(int banben) {
            this.banben = banben;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setLastCount(int lastCount) {
            this.lastCount = lastCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNianfen(int nianfen) {
            this.nianfen = nianfen;
        }

        public void setNianji(int nianji) {
            this.nianji = nianji;
        }

        public void setShuImg(String shuImg) {
            this.shuImg = shuImg;
        }

        public void setXueduan(int xueduan) {
            this.xueduan = xueduan;
        }

        public void setXueke(int xueke) {
            this.xueke = xueke;
        }

        public void setXueqi(int xueqi) {
            this.xueqi = xueqi;
        }

        /**
         * Fixed regardless of any field, so every entry reports not-last and parent 0 to
         * BaseQuestionGroup callers.
         */
        @Override
        public boolean isLast() {
            return false;
        }

        @Override
        public int getParentId() {
            return 0;
        }
    }
}
