/*
 * Walks the school-card purchase path through the test harness. A serial is entered and confirmed
 * in a popup, and an unknown serial shows an error while a known one opens the card's info screen.
 * On that screen, a grade must be picked before a class, and a class before paying. Choosing the
 * tv_wx payment option without its client installed shows a toast, and the order is left unpaid in
 * the trading records.
 */
package com.velrevex.module_mine.school_card.view;

import android.view.View;

import app.popup.PopupHelper;
import app.session.Session;

import com.velrevex.lib_common.widget.NumberPickerView;
import com.velrevex.module_mine.R;
import com.velrevex.module_mine.trading_record.view.TradingRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.AppHost.click;

public class SchoolCardActivityTest extends AppTest {
    /**
     * Confirming the entered serial opens a popup that repeats it. The lookup request goes out
     * only after the popup is confirmed.
     */
    private static void lookUp(SchoolCardActivity activity, String serial) {
        activity.etCardNum.setText(serial);
        click(activity.btConfirm);
        View popup = activity.dialog.getPopupWindow().getContentView();
        assertEquals(serial, activity.cardNumView.getText().toString());
        click(popup.findViewById(R.id.tv_confirm));
    }

    /** Picks the index-th value of a shown picker popup and confirms it. */
    private static void pick(PopupHelper picker, int index) {
        assertTrue(picker.isShowing());
        View popup = picker.getPopupWindow().getContentView();
        ((NumberPickerView) popup.findViewById(R.id.np_select)).setValue(index);
        click(popup.findViewById(R.id.tv_confirm));
    }

    @Test
    public void aKnownSerialOpensItsCardWhoseGradeAndClassComeFromTheServerAndWhoseOrderStaysUnpaid() throws Exception {
        AppHost.signIn(server, 1001);
        SchoolCardActivity lookup = AppHost.open(SchoolCardActivity.class);
        lookUp(lookup, "YG2025XLJ9999");
        assertEquals("序列号无效，请核对后重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(lookup.isFinishing());

        lookUp(lookup, "YG2025XLJ0301");
        // A valid serial finishes the lookup screen and starts the card info screen.
        assertTrue(lookup.isFinishing());
        CardInfoActivity card = AppHost.started(CardInfoActivity.class);
        List<String> texts = AppHost.texts(card);
        // The first seven texts are the title, card name, serial, two prices and the school row.
        assertEquals("[学校卡信息, 阳光实验小学学校卡（一学年）, 序列号:YG2025XLJ0301, ￥240, ￥360, 学校, 阳光实验小学]",
                texts.subList(0, 7).toString());

        // Opening the class picker before a grade is chosen only shows a hint toast. Paying before
        // a class is chosen does the same.
        click(card.findViewById(R.id.ll_class));
        assertEquals("请先选择年级~", ShadowToast.getTextOfLatestToast());
        click(card.findViewById(R.id.ll_grade));
        pick(card.gradeDialog, 2);
        assertEquals("三年级", card.tvGrade.getText().toString());
        click(card.findViewById(R.id.tv_pay));
        assertEquals("请先选择班级~", ShadowToast.getTextOfLatestToast());
        pick(card.classDialog, 1);
        assertEquals("2班", card.tvClass.getText().toString());

        click(card.findViewById(R.id.tv_pay));
        // Earlier toasts are cleared so that awaitToast returns only the one raised by the payment
        // attempt.
        ShadowToast.reset();
        click(card.payDialog.getPopupWindow().getContentView().findViewById(R.id.tv_wx));
        assertEquals("您还未安装微信客户端", AppHost.awaitToast());
        assertFalse(card.isFinishing());
        // The failed payment must leave the user without VIP, and the order must show up in the
        // trading records as unpaid at the same ¥240 price.
        assertFalse(Session.getUserInfo().isVip());
        TradingRecordActivity records = AppHost.open(TradingRecordActivity.class);
        assertEquals("[阳光实验小学学校卡（一学年）[￥240.0], 待支付]",
                AppHost.texts(records.rvContent.getChildAt(0)).subList(0, 2).toString());
    }
}
