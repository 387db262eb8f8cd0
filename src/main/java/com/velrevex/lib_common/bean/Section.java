/*
 * Gson bean for one section, with its nested GradeInfo items read from the JSON key list, plus
 * three public int constants for section ids.
 */
package com.velrevex.lib_common.bean;

import java.util.List;

public class Section {
    /**
     * The constants are 2, 3 and 4; this class itself never reads them.
     */
    public static final int SECTION_XIAOXUE = 2;
    public static final int SECTION_CHUZHONG = 3;
    public static final int SECTION_GAOZHONG = 4;

    /**
     * id : 1
     * pm_id :
     * lb_id : 1
     * title : 小学
     * is_show : 0
     * gl_id : 51
     * tk_id : 6
     * tk_name : 1555592776673259282723472747713124
     * tm_img :
     */

    private int id;
    private int lb_id;
    private String title;
    private int gl_id;
    private int tk_id;


    private List<GradeInfo> list;


    public int getGlId() {
        return gl_id;
    }

    /**
     * Returns the list parsed from the key list, or null when the JSON has none.
     */
    public List<GradeInfo> getGradeInfos() {
        return list;
    }

    public int getId() {
        return id;
    }

    public int getLbId() {
        return lb_id;
    }

    public String getTitle() {
        return title;
    }

    public int getTkId() {
        return tk_id;
    }


}
