package com.velrevex.lib_common.bean.base;

import android.text.TextUtils;

public abstract class BaseCourseBean {

    public abstract String getBgimg();

    public abstract String getIcon();

    public abstract String getBigImgData();

    public abstract String getRawName();

    /**
     * Prefers getBgimg(), then getBigImgData(). A value equal to the default image URL counts as
     * missing, so a placeholder in the first source never hides a real image in the second. Never
     * returns null or empty.
     */
    public String getAutoImg() {
        String autoImg = getBgimg();

        if (!TextUtils.isEmpty(autoImg) && !autoImg.equals("http://img.example/pic/default.jpg")) {
            return autoImg;
        } else {
            autoImg = getBigImgData();
            if (!TextUtils.isEmpty(autoImg) && !autoImg.equals("http://img.example/pic/default.jpg")) {
                return autoImg;
            } else {
                return "http://img.example/pic/default.jpg";
            }
        }
    }

    /**
     * Keeps the text after the first colon. The ASCII colon is checked before the full-width one.
     * Null, or text with neither colon, is returned unchanged.
     */
    public String getNoColonName(){
        if (getRawName() != null) {
            if (getRawName().contains(":")) {
                return getRawName().split(":", -1)[1];
            }
            if (getRawName().contains("：")) {
                return getRawName().split("：", -1)[1];
            }
        }
        return getRawName();
    }
}
