/*
 * Picks the image URL for a bean: first setBgimgData(), then getBigImgData(), and otherwise the
 * default image URL. Subclasses supply both sources.
 */
package com.velrevex.lib_common.bean.base;

import android.text.TextUtils;

public abstract class BaseImgBean {

    public abstract String setBgimgData();

    public abstract String getBigImgData();

    public String getAutoImg() {
        /***
         * 首先匹配bgImg，没有则匹配bigimgData，还是没有则显示固定默认图片
         */
        String autoImg = setBgimgData();
        // A value equal to the default URL is skipped, so a placeholder here never hides a real
        // image from getBigImgData().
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
}
