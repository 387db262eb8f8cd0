/*
 * Tests registration, which register.step tracks through three steps: phone, SMS code, password.
 * The agreement checkbox gates the first step. After the password, the user is logged in, shown a
 * VIP popup, and sent on to the grade screen. A phone that is already registered gets no code and
 * stays on step 1.
 */
package com.velrevex.module_user.register.view;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrevex.module_user.R;
import com.velrevex.module_user.select_grade.view.SelectGradeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.session.Session;
import server.AccountApi;
import server.AppHost;
import server.AppTest;

import static com.velrevex.module_user.login.view.LoginActivityTest.wrong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.AppHost.click;

public class RegisterActivityTest extends AppTest {
    /**
     * Types into the single input and confirms. register.step decides what the text is taken as.
     */
    private static void enter(RegisterActivity register, String text) {
        register.etInput.setText(text);
        click(register.btConfirm);
    }

    @Test
    public void registersWithPhoneCodeAndPasswordThenChoosesGrade() {
        RegisterActivity register = AppHost.open(RegisterActivity.class);
        enter(register, "13900000009");
        // With the agreement unchecked, a dialog asks the user to accept it, and the step stays at
        // 1.
        assertTrue(AppHost.dialogTexts().contains("请先阅读并接受《示例应用用户协议》与《隐私声明》"));
        assertEquals(1, register.step);

        register.checkBox.setChecked(true);
        click(register.btConfirm); // asks for the phone-state permission first
        click(register.btConfirm);
        assertEquals(2, register.step);
        String code = AccountApi.lastCode(server, "13900000009");

        // A wrong code leaves the screen on step 2.
        enter(register, wrong(code));
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(2, register.step);
        enter(register, code);
        assertEquals(3, register.step);

        // The password completes registration and logs the new user in.
        enter(register, "abc123");
        assertTrue(Session.getUserInfo().isLogin());
        assertEquals("13900000009", Session.getUserInfo().getPhone());
        // The session token matches the one stored for the new user on the server.
        assertEquals(Session.getAccessToken(), server.users.get(Session.getUid()).get("access_token").getAsString());

        PopupWindow popup = shadowOf(AppHost.application()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The popup names the trial that the server's reply gives: none, the server grants no VIP.
        assertEquals("恭喜获得的", ((TextView) content.findViewById(R.id.tv_vip)).getText().toString());
        assertFalse(Session.getUserInfo().isVip());
        // Confirming the popup leads on to the grade screen.
        click(content.findViewById(R.id.tv_confirm));
        AppHost.next(SelectGradeActivity.class);
        assertTrue(register.isFinishing());
    }

    @Test
    public void aRegisteredPhoneGetsNoCode() {
        RegisterActivity register = AppHost.open(RegisterActivity.class);
        register.checkBox.setChecked(true);
        enter(register, "13800000001"); // asks for the phone-state permission first
        // This second click is the one that submits the phone.
        click(register.btConfirm);
        // 13800000001 is user 1001's phone, so the server refuses to send a code.
        assertEquals("该手机号已注册，请直接登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, register.step);
        assertFalse(Session.getUserInfo().isLogin());
    }
}
