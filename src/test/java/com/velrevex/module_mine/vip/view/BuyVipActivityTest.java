package com.velrevex.module_mine.vip.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.pay.PayManager;
import app.route.Router;
import app.session.Session;

import com.velrevex.module_mine.R;
import com.velrevex.module_mine.trading_record.view.TradingRecordActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.AppHost;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyVipActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
        AppHost.signIn(server, 1001);
    }

    @After
    public void tearDown() {
        server.stop();
        AppHost.resetGlide();
    }

    private static BuyVipActivity open() {
        Router.getInstance().open("/module_mine/buyvip");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BuyVipActivity.class.getName(), intent.getComponent().getClassName());
        BuyVipActivity activity = Robolectric.buildActivity(BuyVipActivity.class, intent).setup().get();
        AppHost.settle();
        return activity;
    }

    private static void tap(View view) {
        view.performClick();
        AppHost.settle();
    }

    /** The toast that the payment's answer (from the SDK's thread) brings. */
    private static String paymentToast() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            AppHost.settle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static String[] prices(BuyVipActivity activity) {
        return new String[]{activity.tv1Year.getText().toString(), activity.tv2Year.getText().toString(), activity.tv3Year.getText().toString()};
    }

    @Test
    public void theServersCardsArePaidWithTheRealSdksWhichAnswerUnpaid() throws Exception {
        BuyVipActivity activity = open();
        assertEquals("[1年VIP\n￥168\n原价198, 2年VIP\n￥298\n原价396, 3年VIP\n￥398\n原价594]", Arrays.toString(prices(activity)));
        tap(activity.tvGaoZhong);
        assertEquals("[1年VIP\n￥258\n原价298, 2年VIP\n￥468\n原价596, 3年VIP\n￥648\n原价894]", Arrays.toString(prices(activity)));

        tap(activity.tv2Year);
        tap(activity.tvZfb);
        tap(activity.findViewById(R.id.tv_confirm));
        assertTrue(Arrays.asList("支付失败", "支付已取消").contains(paymentToast()));

        ShadowToast.reset();
        tap(activity.tvWx);
        tap(activity.findViewById(R.id.tv_confirm));
        assertEquals("您还未安装微信客户端", paymentToast());
        assertFalse(activity.isFinishing());
        assertFalse(Session.getUserInfo().isVip());

        Activity records = Robolectric.buildActivity(TradingRecordActivity.class).setup().get();
        AppHost.settle();
        assertEquals("[交易记录, 高中专属卡2年[￥468.0], 待支付, 高中专属卡2年[￥468.0], 待支付]",
                AppHost.texts(records.getWindow().getDecorView()).stream()
                        .filter(t -> !t.startsWith("订单号") && !t.matches("\\d{4}-.*")).collect(java.util.stream.Collectors.toList()).toString());
    }

    @Test
    public void aReportedPaymentOpensTheRecordsWithTheUserAsTheServerKeepsIt() throws Exception {
        BuyVipActivity activity = open();
        tap(activity.findViewById(R.id.tv_confirm));
        assertEquals("您还未安装微信客户端", paymentToast());
        // What WXPayEntryActivity posts when WeChat reports ERR_OK.
        EventBus.getDefault().post(new PayManager.PayEvent(257, "支付成功"));
        AppHost.settle();
        assertTrue(AppHost.texts(AppHost.latestDialog().getWindow().getDecorView()).contains("支付成功"));
        Thread.sleep(2200);
        AppHost.settle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals(TradingRecordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Session.getUserInfo().isVip());
    }
}
