package com.velrevex.module_mine.trading_record.view;

import android.graphics.Color;
import android.widget.TextView;

import com.velrevex.module_mine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppHost;
import server.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TradingRecordActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
    }

    @After
    public void tearDown() {
        server.stop();
        AppHost.resetGlide();
    }

    private static TradingRecordActivity open() {
        TradingRecordActivity activity = Robolectric.buildActivity(TradingRecordActivity.class).setup().get();
        AppHost.settle();
        return activity;
    }

    @Test
    public void theUsersOrdersShowTheirStatusAndNumber() {
        AppHost.signIn(server, 1004);
        TradingRecordActivity activity = open();
        assertEquals("[交易记录, 中小学通用卡1年[￥168.0], 支付成功, 订单号：XLJ202409011523001004, 2024-09-01 15:23, "
                        + "高中专属卡1年[￥258.0], 退款成功, 订单号：XLJ202410082011001004, 2024-10-09 09:41, "
                        + "中小学通用卡2年[￥298.0], 支付成功, 订单号：XLJ202508302140001004, 2025-08-30 21:40]",
                AppHost.texts(activity.getWindow().getDecorView()).toString());
        TextView refunded = activity.rvContent.getChildAt(1).findViewById(R.id.tv_status);
        assertEquals(Color.parseColor("#fa6058"), refunded.getCurrentTextColor());
        TextView paid = activity.rvContent.getChildAt(0).findViewById(R.id.tv_status);
        assertEquals(Color.parseColor("#9fa6bb"), paid.getCurrentTextColor());
    }

    @Test
    public void aUserWithoutOrdersSeesTheEmptyList() {
        AppHost.signIn(server, 1003);
        assertEquals("[交易记录, 暂无交易记录]", AppHost.texts(open().getWindow().getDecorView()).toString());
    }
}
