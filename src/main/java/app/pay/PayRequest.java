/*
 * Holds the data for one payment: the Alipay order string and trade number that AliPayHelper uses,
 * and a WeChat order whose fields WxPay copies into its SDK request.
 */
package app.pay;

public class PayRequest {

    //支付宝支付参数
    public String orderInfo;
    /**
     * Compared with the out_trade_no in Alipay's result, and success is reported only on a match.
     */
    public String outTradeNo;

    //微信支付参数
    public WxOrder wxOrder;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    /**
     * Creates the WeChat order on first access, so callers can fill it through this getter and
     * never get null from it.
     */
    public WxOrder getWxOrder() {

        if (wxOrder == null) {
            wxOrder = new WxOrder();
        }

        return wxOrder;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    /**
     * An inner, non-static class, so creating one needs an enclosing PayRequest, which getWxOrder
     * supplies.
     */
    public class WxOrder {

        /**
         * The fields are also public, so they can be set directly or through the setters below.
         */
        public String appId;
        public String nonceStr;
        public String packageValue;
        public String partnerId;
        public String prepayId;
        public String sign;
        public String timeStamp;

        public String getAppId() {
            return appId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSign() {
            return sign;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setAppId(String appid) {
            this.appId = appid;
        }

        public void setPackageValue(String packageX) {
            this.packageValue = packageX;
        }

        public void setNonceStr(String noncestr) {
            this.nonceStr = noncestr;
        }

        public void setPartnerId(String partnerid) {
            this.partnerId = partnerid;
        }

        public void setPrepayId(String prepayid) {
            this.prepayId = prepayid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimeStamp(String timestamp) {
            this.timeStamp = timestamp;
        }
    }
}
