/*
 * A payment result made of an order number, an order string and a nested set of request
 * parameters. All of them are read-only through getters.
 */
package com.velrevex.lib_common.bean;

public class Pay {

    private String out_trade_no;
    private String order_info;
    private ParametersBean parameters;

    public String getOrder_info() {
        return order_info;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public ParametersBean getParameters() {
        return parameters;
    }

    /**
     * Every field, even timestamp, is a String kept exactly as received. A caller that needs a
     * number must convert it itself.
     */
    public static class ParametersBean {

        private String appid;
        private String key;
        private String noncestr;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getKey() {
            return key;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
