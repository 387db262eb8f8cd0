/*
 * Star-rating statistics: an average, a total and one count for each star level from 0 to 5, all
 * held as ints.
 */
package com.velrevex.lib_common.bean;

public class StatisticsBean {

    /**
     * Kept as an int, so the average holds whole numbers only.
     */
    private int avarage;
    private int total;
    private int star0;
    private int star1;
    private int star2;
    private int star3;
    private int star4;
    private int star5;

    public int getAvarage() {
        return avarage;
    }

    public int getStar0() {
        return star0;
    }

    public int getStar1() {
        return star1;
    }

    public int getStar2() {
        return star2;
    }

    public int getStar3() {
        return star3;
    }

    public int getStar4() {
        return star4;
    }

    public int getStar5() {
        return star5;
    }

    public int getTotal() {
        return total;
    }
}
