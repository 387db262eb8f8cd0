/*
 * Single entry point for payments. Pay stores the caller's callback on a shared singleton,
 * registers that singleton with EventBus and starts the chosen provider's flow. The provider later
 * posts a PayEvent, and paySuccess maps it onto the callback on the main thread, then unregisters.
 * Only one callback is held, so calling pay again before the first result arrives replaces the
 * first callback.
 */
package app.pay;

import android.app.Activity;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class PayManager {

    /**
     * Set by each pay call and read when the result event arrives.
     */
    public PayCallback payRequest;

    public PayManager() {

    }

    /**
     * The instance lives in a nested class, so it is created the first time getInstance is used.
     */
    public static class Holder{

        public static PayManager INSTANCE = new PayManager();

        public static PayManager getInstance(){
            return INSTANCE;
        }
    }

    public static PayManager getInstance() {
       return Holder.getInstance();
    }

    public static void pay(
            int payType,
            @NonNull PayRequest payRequest,
            @NonNull Activity activity,
            @NonNull PayCallback callback) {
        getInstance().payRequest = callback;

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(getInstance())) {
            EventBus.getDefault().register(getInstance());
        }

        // 1: WeChat Pay, 2: Alipay
        switch (payType) {
            case 2:
                AliPayHelper.payAlipay(payRequest, activity);
                break;
            case 1:
                WxPay.payWeChat(payRequest, activity.getApplication().getBaseContext());
                break;
        }
    }


    public interface PayCallback {

        /**
         * success
         *
         * @param message resp message
         */
        void onSuccess(String message);

        /**
         * failed
         *
         * @param message resp message
         */
        void onFailure(String message);

        /**
         * pay cancel
         *
         * @param message resp message
         */
        void onCancel(String message);
    }

    // event codes: 257 success, 258 failure, 259 cancelled
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PayEvent payEvent) {
        switch (payEvent.code) {
            case 257:
                payRequest.onSuccess(payEvent.message);
                break;
            case 258:
                payRequest.onFailure(payEvent.message);
                break;
            case 259:
                payRequest.onCancel(payEvent.message);
                break;
        }
        // Unregistering after every event, even one with an unknown code, means each pay call
        // handles a single result.
        EventBus.getDefault().unregister(getInstance());
    }

    public static class PayEvent {

        public int code;
        public String message;

        public PayEvent(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
