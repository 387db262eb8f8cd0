/*
 * Checks the mine tab against the test server. As a guest, every entry leads to the login screen.
 * As a signed-in user, the header reflects the server's VIP state and each entry opens its own
 * screen. Logging out happens only after a confirmation dialog. The tap helper clicks a view by id
 * and returns the Intent of the next started activity, which the tests then inspect.
 */
package com.velrevex.module_mine.mine.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.session.Session;

import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.module_mine.R;
import com.velrevex.module_mine.contact_us.view.ContactUsActivity;

import org.junit.Test;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.AppHost.click;

public class MineFragmentTest extends AppTest {
    /** Taps the view id of the tab and returns the screen that it opened. */
    private static Intent tap(MineFragment tab, int id) {
        // Only the Intent is returned. The target activity is not driven further here.
        click(tab.getView().findViewById(id));
        return AppHost.next();
    }

    @Test
    public void everyEntryOfAGuestOpensTheLogInRoute() {
        MineFragment fragment = AppHost.tab(server, MineFragment.class);
        assertEquals("登录/注册", fragment.tvName.getText().toString());
        // Each of these fourteen entries must route a guest to the login activity. The assertion
        // message is the resource entry name, so a failure names the entry that broke.
        int[] entries = {R.id.iv_head, R.id.tv_name, R.id.tv_vip, R.id.tv_collect, R.id.tv_record, R.id.tv_error,
                R.id.tv_study_card, R.id.tv_school_card, R.id.tv_trading_record, R.id.tv_eyes, R.id.tv_password,
                R.id.tv_contact, R.id.tv_message, R.id.tv_private};
        for (int id : entries) {
            Intent opened = tap(fragment, id);
            assertEquals(fragment.getResources().getResourceEntryName(id),
                    "com.velrevex.module_user.login.view.LoginActivity", opened.getComponent().getClassName());
        }
    }

    @Test
    public void aUserSeesTheServersVipStateAndLogsOutAfterConfirming() {
        AppHost.signIn(server, 1001);
        MineFragment fragment = AppHost.tab(server, MineFragment.class);
        // The first four texts of the tab are the name, phone, VIP line and VIP button. A user
        // with no VIP sees the generic offer and the open button.
        assertEquals("[张小明, 13800000001, 开通会员,畅享所有课程服务, 立即开通]",
                AppHost.texts(fragment.getView()).subList(0, 4).toString());

        // The returned server record gets a vip_msg field, and the header shows that text once the
        // user signs in. The same fragment instance updates without being reopened.
        AppHost.setVip(server, 1004, UserInfo.VIP_STATUS_EFFECTIVE).addProperty("vip_msg", "中小学通用卡VIP 有效期至2027-08-31");
        AppHost.signIn(server, 1004);
        assertEquals("[李华, 13800000002, 中小学通用卡VIP 有效期至2027-08-31, 立即续费]",
                AppHost.texts(fragment.getView()).subList(0, 4).toString());
        // A trial member is offered the renewal but not shown a membership.
        AppHost.setVip(server, 1005, UserInfo.VIP_STATUS_ON_TRAIL).addProperty("vip_msg", "试听会员 剩余3天");
        AppHost.signIn(server, 1005);
        assertEquals("[王芳, 13800000005, 开通会员,畅享所有课程服务, 立即续费]",
                AppHost.texts(fragment.getView()).subList(0, 4).toString());

        // Cancelling the exit dialog keeps the session. Only confirming it logs out, resets the
        // header to the guest texts and hides the exit button.
        click(fragment.tvExit);
        assertTrue(AppHost.dialogTexts().contains("是否退出当前用户？"));
        click(AppHost.latestDialog().findViewById(R.id.tv_cancel));
        assertTrue(Session.getUserInfo().isLogin());

        click(fragment.tvExit);
        click(AppHost.latestDialog().findViewById(R.id.tv_confirm));
        assertFalse(Session.getUserInfo().isLogin());
        assertEquals("[登录/注册, 尚未登录, 开通会员,畅享所有课程服务, 立即开通]",
                AppHost.texts(fragment.getView()).subList(0, 4).toString());
        assertEquals(View.GONE, fragment.tvExit.getVisibility());
    }

    @Test
    public void theEntriesOfAUserOpenTheirScreens() {
        AppHost.signIn(server, 1001);
        MineFragment fragment = AppHost.tab(server, MineFragment.class);
        // The entries and screens arrays are parallel and have ten items each. Each screen name is
        // completed with the module_mine package prefix.
        int[] entries = {R.id.tv_phone, R.id.tv_vip, R.id.tv_collect, R.id.tv_record, R.id.tv_study_card,
                R.id.tv_school_card, R.id.tv_trading_record, R.id.tv_eyes, R.id.tv_password, R.id.tv_contact};
        String[] screens = {"user_info.view.UserInfoActivity", "vip.view.BuyVipActivity", "my_collect.view.MyCollectActivity",
                "play_record.view.PlayRecordActivity", "study_card.view.StudyCardActivity", "school_card.view.SchoolCardActivity",
                "trading_record.view.TradingRecordActivity", "eye_setting.view.EyeSettingActivity",
                "change_password.view.ChangePasswordActivity", "contact_us.view.ContactUsActivity"};
        for (int i = 0; i < entries.length; i++) {
            assertEquals("com.velrevex.module_mine." + screens[i], tap(fragment, entries[i]).getComponent().getClassName());
        }
        // The wrong-question book lives in another module, so it is checked with its own full
        // class name.
        Intent wrongBook = tap(fragment, R.id.tv_error);
        assertEquals("com.velrevex.module_questions.ui.wrong.list.WrongListActivity", wrongBook.getComponent().getClassName());
    }

    @Test
    public void contactUsShowsTheContactsAndTheTwoListsOpenTheirWebPages() {
        AppHost.signIn(server, 1001);
        MineFragment fragment = AppHost.tab(server, MineFragment.class);
        Intent contact = tap(fragment, R.id.tv_contact);
        // The captured Intent is opened by hand, because tapping only records the start.
        Activity contactUs = AppHost.open(ContactUsActivity.class, contact);
        // The second text on the contact screen has to begin with the support phone and email
        // lines.
        assertTrue(AppHost.texts(contactUs).get(1).startsWith("客服电话：400-800-1234\n客服邮箱：service@app.example"));

        Intent gatherList = tap(fragment, R.id.tv_message);
        // Both list entries open the shared web screen and pass the page title and address as the
        // title and url extras.
        assertEquals("com.velrevex.module_home.ui.web.WebActivity", gatherList.getComponent().getClassName());
        assertEquals("个人信息收集清单", gatherList.getStringExtra("title"));
        assertEquals("http://www.app.example/userInfo.html", gatherList.getStringExtra("url"));
        Intent sdkList = tap(fragment, R.id.tv_private);
        assertEquals("第三方SDK共享清单", sdkList.getStringExtra("title"));
        assertEquals("http://www.app.example/sdk.html", sdkList.getStringExtra("url"));
    }
}
