/*
 * Opens the VIP purchase screen through its route as user 1001. It checks the prices the server's
 * cards give and what the payment SDKs answer in a test run, where no payment can complete. It
 * also checks how a payment-success event posted on EventBus closes the screen and opens the
 * trading records. Every failed attempt still leaves a pending order on the server, which the
 * records screen lists.
 */
package com.velrevex.module_mine.vip.view;

import android.app.Activity;

import app.pay.PayManager;
import app.route.Router;
import app.session.Session;

import com.velrevex.module_mine.R;
import com.velrevex.module_mine.trading_record.view.TradingRecordActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.stream.Collectors;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.AppHost.click;

public class BuyVipActivityTest extends AppTest {
    /**
     * The screen is reached through its route, as the app starts it, and the started activity is
     * taken from the host.
     */
    private BuyVipActivity open() {
        AppHost.signIn(server, 1001);
        Router.getInstance().open("/module_mine/buyvip");
        return AppHost.started(BuyVipActivity.class);
    }

    /**
     * The three period cards' texts; each card holds the period, the price and the original price
     * on separate lines.
     */
    private static String[] prices(BuyVipActivity activity) {
        return new String[]{activity.tv1Year.getText().toString(), activity.tv2Year.getText().toString(), activity.tv3Year.getText().toString()};
    }

    @Test
    public void theServersCardsArePaidWithTheRealSdksWhichAnswerUnpaid() throws Exception {
        BuyVipActivity activity = open();
        assertEquals("[1年VIP\n￥168\n原价198, 2年VIP\n￥298\n原价396, 3年VIP\n￥398\n原价594]", Arrays.toString(prices(activity)));
        // Switching the category replaces all three prices at once.
        click(activity.tvGaoZhong);
        assertEquals("[1年VIP\n￥258\n原价298, 2年VIP\n￥468\n原价596, 3年VIP\n￥648\n原价894]", Arrays.toString(prices(activity)));

        // The SDK cannot finish a payment here, so either of its two unpaid answers is accepted.
        click(activity.tv2Year);
        click(activity.tvZfb);
        click(activity.findViewById(R.id.tv_confirm));
        assertTrue(Arrays.asList("支付失败", "支付已取消").contains(AppHost.awaitToast()));

        // Cleared so that the next wait cannot pick up the previous attempt's toast.
        ShadowToast.reset();
        click(activity.tvWx);
        click(activity.findViewById(R.id.tv_confirm));
        assertEquals("您还未安装微信客户端", AppHost.awaitToast());
        assertFalse(activity.isFinishing());
        // Neither attempt paid, so the session's user is still not VIP.
        assertFalse(Session.getUserInfo().isVip());

        // Each confirm left one pending order for the chosen 2-year card at 468, so there are two.
        // The filter drops order-number lines and lines that start with four digits and a dash,
        // since those change from run to run.
        Activity records = AppHost.open(TradingRecordActivity.class);
        assertEquals("[交易记录, 高中专属卡2年[￥468.0], 待支付, 高中专属卡2年[￥468.0], 待支付]",
                AppHost.texts(records).stream()
                        .filter(t -> !t.startsWith("订单号") && !t.matches("\\d{4}-.*")).collect(Collectors.toList()).toString());
    }

    @Test
    public void aReportedPaymentOpensTheRecordsWithTheUserAsTheServerKeepsIt() throws Exception {
        BuyVipActivity activity = open();
        // No method was clicked, yet confirm gives the uninstalled-client answer, so that method
        // is the screen's default.
        click(activity.findViewById(R.id.tv_confirm));
        assertEquals("您还未安装微信客户端", AppHost.awaitToast());
        // What WXPayEntryActivity posts when WeChat reports ERR_OK.
        EventBus.getDefault().post(new PayManager.PayEvent(257, "支付成功"));
        // Lets the EventBus subscriber and the dialog it shows run on the main looper.
        AppHost.settle();
        assertTrue(AppHost.dialogTexts().contains("支付成功"));
        // Real time is let pass before the next settle, so the screen's delayed close can run.
        Thread.sleep(2200);
        AppHost.settle();

        // The screen sets RESULT_OK, finishes and starts the trading records. The session is still
        // not VIP, because the event was only posted in the app and the server's user was never
        // changed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        AppHost.next(TradingRecordActivity.class);
        assertFalse(Session.getUserInfo().isVip());
    }
}
