/*
 * Gson bean for one payment record: a name, trade number, paid amount, status text and update
 * time.
 */
package com.velrevex.lib_common.bean;

public class TradingRecord {
    /**
     * id : 14
     * name : 通知
     * out_trade_no : 1568711584742284
     * real_pay : 0.01
     * status : 支付成功
     * update_time : 1568711584
     */

    private int id;
    private String name;
    private String out_trade_no;
    /**
     * real_pay is a float, so an amount like 0.01 is held only approximately. Round or format it
     * before display.
     */
    private float real_pay;
    private String status;
    /**
     * update_time stays a String here, unlike the int times in TeacherInfo.
     */
    private String update_time;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public float getReal_pay() {
        return real_pay;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
