package com.velrevex.module_course.bean;

import com.velrevex.lib_common.bean.CourseDetail;

public class TongbuCourse extends CourseDetail {
    public int position;
    public boolean enabled;
    public CourseDetail courseDetail;

    public TongbuCourse(String catalogName, int position) {
        enabled = true;
        this.position = position;
        setPname(catalogName);
    }

    /**
     * This constructor sets only courseDetail, so enabled stays false and position stays 0.
     */
    public TongbuCourse(CourseDetail course) {
        this.courseDetail = course;
    }

    public CourseDetail getCourseDetail() {
        return courseDetail;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // Index of the '\u7248' marker in the name, or -1 when there is none.
    public static int findSeparator(String name) {
        return name.indexOf('\u7248');
    }

    /**
     * Returns the text after the first marker. With no marker, findSeparator gives -1 and
     * substring(0) returns the whole name.
     */
    public static String afterSeparator(String name) {
        return name.substring(findSeparator(name) + 1);
    }
}
