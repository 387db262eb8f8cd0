/*
 * Checks the trading-record list for two users: one with three orders and one with none. Each row
 * shows the product and price, its status, the order number and the time. Status text has its own
 * color for a refunded order and for a paid one.
 */
package com.velrevex.module_mine.trading_record.view;

import android.graphics.Color;
import android.widget.TextView;

import com.velrevex.module_mine.R;

import org.junit.Test;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;

public class TradingRecordActivityTest extends AppTest {
    @Test
    public void theUsersOrdersShowTheirStatusAndNumber() {
        AppHost.signIn(server, 1004);
        TradingRecordActivity activity = AppHost.open(TradingRecordActivity.class);
        // The orders come out in the order shown, oldest payment first, and the second one is a
        // refund.
        assertEquals("[交易记录, 中小学通用卡1年[￥168.0], 支付成功, 订单号：XLJ202409011523001004, 2024-09-01 15:23, "
                        + "高中专属卡1年[￥258.0], 退款成功, 订单号：XLJ202410082011001004, 2024-10-09 09:41, "
                        + "中小学通用卡2年[￥298.0], 支付成功, 订单号：XLJ202508302140001004, 2025-08-30 21:40]",
                AppHost.texts(activity).toString());
        TextView refunded = activity.rvContent.getChildAt(1).findViewById(R.id.tv_status);
        // A refunded order's status text uses #fa6058, and a paid order's uses #9fa6bb.
        assertEquals(Color.parseColor("#fa6058"), refunded.getCurrentTextColor());
        TextView paid = activity.rvContent.getChildAt(0).findViewById(R.id.tv_status);
        assertEquals(Color.parseColor("#9fa6bb"), paid.getCurrentTextColor());
    }

    @Test
    public void aUserWithoutOrdersSeesTheEmptyList() {
        // User 1003 has no orders, so the list shows only its empty-state text below the title.
        AppHost.signIn(server, 1003);
        assertEquals("[交易记录, 暂无交易记录]", AppHost.texts(AppHost.open(TradingRecordActivity.class)).toString());
    }
}
