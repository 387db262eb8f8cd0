/*
 * Groups records into today, yestoday and more Day buckets and flattens them into one list of Show
 * items. parseShow walks the buckets in that fixed order and skips null ones. It marks the first
 * Show of each bucket with showDay and gives every Show the bucket's title. The labels are written
 * onto the Show objects themselves, so the returned list shares, and changes, the same instances
 * the Day lists hold.
 */
package com.velrevex.lib_common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayRecordList {

    private Day today;
    /**
     * The field is spelled yestoday, while its accessors are getYesterday and setYesterday.
     */
    private Day yestoday;
    private Day more;

    public Day getToday() {
        return today;
    }

    public void setToday(Day today) {
        this.today = today;
    }

    public Day getYesterday() {
        return yestoday;
    }

    public void setYesterday(Day yestoday) {
        this.yestoday = yestoday;
    }

    public Day getMore() {
        return more;
    }

    public void setMore(Day more) {
        this.more = more;
    }

    /**
     * With dayTextHide true, each Show's showDay and dayText are left as they already were, not
     * cleared. With false, the first item gets showDay true, the rest false, and all get the Day's
     * title. A null or empty list adds nothing.
     */
    private void parse(Day day, List<Show> showList, boolean dayTextHide) {
        List<Show> list = day.getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Show show = list.get(i);
                if (!dayTextHide) {
                    show.setShowDay(i == 0);
                    show.setDayText(day.getTitle());
                }
                showList.add(show);
            }
        }
    }

    /**
     * Example: today has 2 items, yestoday has 1, more is null, and todayHide is true. The result
     * has 3 items; today's two keep their earlier labels, and the yestoday item gets showDay true
     * with the yestoday title.
     */
    public List<Show> parseShow(boolean todayHide, boolean yesterdayHide, boolean moreHide) {
        List<Show> list = new ArrayList<>();
        if (today != null) {
            parse(today, list, todayHide);
        }
        if (yestoday != null) {
            parse(yestoday, list, yesterdayHide);
        }
        if (more != null) {
            parse(more, list, moreHide);
        }
        return list;
    }


    /**
     * Behaves like the hide-aware parse with dayTextHide false.
     */
    private void parse(Day day, List<Show> showList) {
        List<Show> list = day.getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Show show = list.get(i);
                show.setShowDay(i == 0);
                show.setDayText(day.getTitle());
                showList.add(show);
            }
        }
    }

    /**
     * Labels stay on the shared Show objects, so a later call with hide flags still shows the
     * labels this call set.
     */
    public List<Show> parseShow() {
        List<Show> list = new ArrayList<>();
        if (today != null) {
            parse(today, list);
        }
        if (yestoday != null) {
            parse(yestoday, list);
        }
        if (more != null) {
            parse(more, list);
        }
        return list;
    }

    /**
     * Day and Show are non-static inner classes, so creating one in code needs an enclosing
     * PlayRecordList instance.
     */
    public class Day {
        private String title;
        private List<Show> list;

        public List<Show> getList() {
            return list;
        }

        public void setList(List<Show> list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    public class Show {

        private String bigimg;
        private String course_name;
        private int course_id;
        private String resource_name;
        @SerializedName("resource_id")
        private int resourceId;

        private boolean isShowDay;// 是否显示时间标签
        /**
         * Null until parse or setDayText assigns it.
         */
        private String dayText;

        public String getBigimg() {
            return bigimg;
        }

        public void setBigimg(String bigimg) {
            this.bigimg = bigimg;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getDayText() {
            return dayText;
        }

        public void setDayText(String dayText) {
            this.dayText = dayText;
        }

        public int getResourceId() {
            return resourceId;
        }

        public String getResource_name() {
            return resource_name;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name;
        }

        public boolean isShowDay() {
            return isShowDay;
        }

        public void setShowDay(boolean showDay) {
            isShowDay = showDay;
        }
    }
}
