/*
 * Gson bean for one subject that answers BaseCourseBean's overridden image and name getters from
 * its own four parsed fields.
 */
package com.velrevex.lib_common.bean;

import com.velrevex.lib_common.bean.base.BaseCourseBean;

public class SubjectDetail extends BaseCourseBean {

    /**
     * bigimg : /Public/Uploads/20190812/5d51e031516f22.jpg
     * icon : /Public/Uploads/20190812/5d51e05b2a6072.png
     * id : 1
     * name : 各科各式字体风格不同选你所爱
     */

    private String bigimg;
    private String icon;
    private int id;
    private String name;

    public String getBigimg() {
        return bigimg;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    /**
     * Serves icon as the background image as well, so getIcon and getBgimg return the same value,
     * while bigimg is reached through getBigimg and getBigImgData.
     */
    @Override
    public String getBgimg() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    @Override
    public String getBigImgData(){
        return bigimg;
    }

    @Override
    public String getRawName() {
        return name;
    }
}
