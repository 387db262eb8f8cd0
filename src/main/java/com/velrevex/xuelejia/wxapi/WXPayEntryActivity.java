/*
 * Activity that receives the WeChat SDK's callback after a payment. onCreate hands its intent to
 * an IWXAPI, which calls back onReq or onResp. onResp turns a payment result into a
 * PayManager.PayEvent carrying a numeric code and a localized message, posts it on the default
 * EventBus, and then closes the activity.
 */
package com.velrevex.xuelejia.wxapi;

import android.app.Activity;
import android.os.Bundle;

import app.pay.PayManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velrevex.lib_pay.R;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    /**
     * Requests are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // type=5是微信支付的响应
        if (baseResp.getType() == 5) {
            // Only success, user cancel and the general error code post an event. Any other
            // errCode posts nothing, yet the activity still finishes.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // 支付成功
                    EventBus.getDefault().post(new PayManager.PayEvent(
                            257,
                            getString(R.string.pay_success)
                    ));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 支付取消
                    EventBus.getDefault().post(new PayManager.PayEvent(
                            259,
                            getString(R.string.pay_cancel)
                    ));

                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    // 支付出错
                    EventBus.getDefault().post(new PayManager.PayEvent(
                            258,
                            getString(R.string.pay_fail)
                    ));
                    break;
            }
            // finish is reached only for payment-type responses, so a response of any other type
            // leaves the activity open.
            finish();
        }
    }
}
