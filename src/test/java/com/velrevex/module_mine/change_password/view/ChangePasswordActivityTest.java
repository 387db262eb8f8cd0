/*
 * Changes a signed-in user's password with an SMS code, reached through the mine tab's password
 * entry. The test first sets a known password. It then checks that a wrong code leaves the server
 * record unchanged and that the real code replaces it. After a success dialog, the screen closes
 * itself about two seconds later.
 */
package com.velrevex.module_mine.change_password.view;

import android.widget.TextView;

import com.velrevex.module_mine.R;
import com.velrevex.module_mine.mine.view.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.AppHost.click;

public class ChangePasswordActivityTest extends AppTest {
    @Test
    public void theNewPasswordIsSetWithTheSmsCodeSentToTheUsersPhone() throws Exception {
        // A known starting password lets the wrong-code step prove that the server record did not
        // change.
        AppHost.setPassword(server, 1001, "123456");
        AppHost.signIn(server, 1001);
        click(AppHost.tab(server, MineFragment.class).getView().findViewById(R.id.tv_password));
        ChangePasswordActivity activity = AppHost.started(ChangePasswordActivity.class);
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());

        // Asking for a code makes the screen keep the code the server sent in verifyCode, which
        // the test reads as if it had arrived by SMS.
        click(activity.findViewById(R.id.tv_get_auth_code));
        // The code as the SMS brings it: what the server sent with it.
        String code = activity.verifyCode;
        // This always picks a code that differs from the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        activity.etAuthCode.setText(code.equals("000000") ? "111111" : "000000");
        activity.etPassword.setText("xl2025pw");
        click(activity.findViewById(R.id.bt_confirm));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", server.users.get(1001).get("password").getAsString());

        activity.etAuthCode.setText(code);
        click(activity.findViewById(R.id.bt_confirm));
        assertTrue(AppHost.dialogTexts().contains("修改成功"));
        assertEquals("xl2025pw", server.users.get(1001).get("password").getAsString());
        // The screen is still open just after success. The 2200 ms sleep outlasts the screen's
        // delayed close, and settle runs the posted task that finishes it.
        assertFalse(activity.isFinishing());
        Thread.sleep(2200);
        AppHost.settle();
        assertTrue(activity.isFinishing());
    }
}
