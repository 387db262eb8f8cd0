/*
 * Converts a server Pay response into a PayRequest for one of two payment channels, chosen by an
 * int flag. The trade number is copied for every flag. Depending on the flag, the WeChat order
 * fields or the Alipay order string are filled.
 */
package app.pay2;

import app.pay.PayRequest;

import com.velrevex.lib_common.bean.Pay;

public class PayRequestFactory {

    public static PayRequest buildPayRequest(int isPlatform, Pay pay) {
        PayRequest request = new PayRequest();
        // Set before the switch, so even an unrecognised flag yields a request carrying the trade
        // number.
        request.setOutTradeNo(pay.getOut_trade_no());

        // 1: order parameters for WeChat, 2: order string for Alipay
        switch (isPlatform) {
            case 1:
                // Fills the WxOrder the request already holds. pay.getParameters() must be
                // non-null here or this branch throws, and the package value is taken from the
                // parameters' key field.
                PayRequest.WxOrder wxOrder = request.getWxOrder();
                wxOrder.setAppId(pay.getParameters().getAppid());
                wxOrder.setPackageValue(pay.getParameters().getKey());
                wxOrder.setNonceStr(pay.getParameters().getNoncestr());
                wxOrder.setPartnerId(pay.getParameters().getPartnerid());
                wxOrder.setPrepayId(pay.getParameters().getPrepayid());
                wxOrder.setSign(pay.getParameters().getSign());
                wxOrder.setTimeStamp(pay.getParameters().getTimestamp());
                break;
            case 2:
                request.setOrderInfo(pay.getOrder_info());
                break;
            // Any other flag, for example 0, returns a request with only the trade number set.
            default:
                break;
        }
        return request;
    }
}
