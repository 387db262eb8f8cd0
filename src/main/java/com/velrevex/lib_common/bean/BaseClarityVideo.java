/*
 * Builds a list of quality levels from the three URLs a subclass supplies and picks one as the
 * default. The list is built on first request, skipping empty URLs, and cached, so later changes
 * to those URLs are not seen.
 */
package com.velrevex.lib_common.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @see: 支持多清晰度的视频
 */

public abstract class BaseClarityVideo {
    /**
     * Null until getClarityList first runs; after that it holds entries in 480P, 540P, 720P order.
     */
    private List<Clarity> clarityList;

    /**
     * Null or empty URLs are skipped, so the list may hold zero to three entries.
     */
    private void checkUrlAndAddClarity(String clarity, String url) {
        if (!TextUtils.isEmpty(url)) {
            clarityList.add(new Clarity(clarity, url));
        }
    }

    public abstract String getUrl480P();

    public abstract String getUrl540P();

    public abstract String getUrl720P();

    /**
     * 获取支持的清晰度列表
     */
    public List<Clarity> getClarityList() {
        if (clarityList == null) {
            clarityList = new ArrayList<>();
            checkUrlAndAddClarity(Clarity.标清, getUrl480P());
            checkUrlAndAddClarity(Clarity.高清, getUrl540P());
            checkUrlAndAddClarity(Clarity.超清, getUrl720P());
        }

        return clarityList;
    }

    /**
     * 根据清晰度获取 {@link Clarity} 对象
     *
     * @param clarity 清晰度类型
     */
    public Clarity getDefaultClarity(String clarity) {
        // Returns the entry whose name equals clarity and sets its flag; if none matches, the
        // first entry is flagged and returned; null only when no URL was available. Example:
        // asking for 超清 when only 480P and 540P exist returns the 标清 entry.
        boolean isExist = false;
        List<Clarity> list = getClarityList();
        for (Clarity clarityObj : getClarityList()) {
            if (clarityObj.getName().equals(clarity)) {
                isExist = true;
                clarityObj.setFlag(true);
                return clarityObj;
            }
        }

        if (!isExist && list.size() > 0) {
            Clarity obj = list.get(0);
            obj.setFlag(true);
            return obj;
        }

        return null;
    }

    /**
     * One quality level: display name, URL, and a flag that getDefaultClarity sets on the entry it
     * picks.
     */
    public static class Clarity {
        public static final String 标清 = "标清";
        public static final String 高清 = "高清";
        public static final String 超清 = "超清";

        private String name;
        private String url;
        private boolean isFlag;

        public Clarity(String name, String url) {
            this.name = name;
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public boolean isFlag() {
            return isFlag;
        }

        public void setFlag(boolean flag) {
            isFlag = flag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
