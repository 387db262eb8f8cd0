/*
 * Starts a WeChat payment by copying a PayRequest's WeChat order into an SDK PayReq and sending it
 * through a shared API object. That object is created and registered on the first call and reused
 * after that.
 */
package app.pay;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WxPay {

    public static IWXAPI wxApi;

    /**
     * Returns null until payWeChat has run once.
     */
    public static IWXAPI getWxApi() {
        return wxApi;
    }

    public static void payWeChat(final PayRequest payRequest, final Context
            context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // Without the WeChat app installed, only a toast is shown and this method posts nothing,
        // so the caller's callback gets no result for this call.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                PayRequest.WxOrder body = payRequest.getWxOrder();
                PayReq request = new PayReq();
                request.appId = body.getAppId();
                request.partnerId = body.getPartnerId();
                request.prepayId = body.getPrepayId();
                request.packageValue = body.getPackageValue();
                request.nonceStr = body.getNonceStr();
                request.timeStamp = body.getTimeStamp();
                request.sign = body.getSign();
                getWxApi().sendReq(request);
            }
        });
        payThread.start();
    }
}
