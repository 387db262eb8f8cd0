/*
 * Callback that gives a screen the payment outcome: an int status plus fee, card and creation-time
 * strings.
 */
package app.vip.view;

import com.velrevex.lib_common.ui.mvp.BaseView;

public interface PayResultView extends BaseView {

    void showPayResult(int resultStatus, String total_fee, String card_selt, String card_user_type, String created_at);
}
