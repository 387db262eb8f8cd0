/*
 * Runs an Alipay payment and reports the outcome through EventBus as a PayManager.PayEvent, which
 * PayManager passes to the caller's callback. The SDK call and the parsing of its result happen on
 * a new thread. The request's outTradeNo must be set, or success can never be reported.
 */
package app.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.velrevex.lib_pay.R;

import java.util.Map;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public final class AliPayHelper {

  public static void payAlipay(final PayRequest payRequest, final Activity activity) {
    Runnable payRunnable = new Runnable() {

      @Override
      public void run() {
        PayTask alipay = new PayTask(activity);
        // payV2 returns only when the payment flow ends, so this runs off the caller's thread; the
        // returned map holds the status, the result JSON and a memo.
        Map<String, String> result = alipay.payV2(payRequest.getOrderInfo(), true);
        String resultStatus = null, resultAli = null, memo;
        for (String key : result.keySet()) {
          if (TextUtils.equals(key, "resultStatus")) {
            resultStatus = result.get(key);
          } else if (TextUtils.equals(key, "result")) {
            resultAli = result.get(key);
          } else if (TextUtils.equals(key, "memo")) {
            memo = result.get(key);
          }
        }

        // event codes: 257 success, 258 failure, 259 cancelled
        if ("9000".equals(resultStatus)) {

          String outTradeNo;
          try {
            JSONObject jsonObject = new JSONObject(resultAli);
            JSONObject payResponse
                = jsonObject.getJSONObject("alipay_trade_app_pay_response");
            outTradeNo = payResponse.getString("out_trade_no");
          } catch (Exception e) {
            EventBus.getDefault().post(
                new PayManager.PayEvent(258, activity.getString(R.string.pay_fail))
            );
            return;
          }

          if (!TextUtils.isEmpty(outTradeNo) && outTradeNo.equals(payRequest.getOutTradeNo())) {
            EventBus.getDefault().post(
                new PayManager.PayEvent(257, activity.getString(R.string.pay_success))
            );
          } else {
            EventBus.getDefault().post(
                new PayManager.PayEvent(258, activity.getString(R.string.pay_fail))
            );
          }
        } else if ("6001".equals(resultStatus)) {
          EventBus.getDefault().post(
              new PayManager.PayEvent(259, activity.getString(R.string.pay_cancel))
          );
        } else {
          EventBus.getDefault().post(
              new PayManager.PayEvent(258, activity.getString(R.string.pay_fail))
          );
        }
      }
    };

    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

}
