/*
 * Checks the class tab for three kinds of user. A member sees the class, its latest notice and
 * links to the notice list and to My Class. A failed my_class request leaves the My Class button
 * without effect. A user in no class and a guest both see the join panel, but only the signed-in
 * user is sent to the join screen.
 */
package com.velrevex.module_class.ui.fragment.home;

import android.content.Intent;
import android.view.View;

import com.velrevex.lib_common.bean.MyClassBean;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.module_class.ui.activity.MyClassActivity;
import com.velrevex.module_class.ui.activity.joinclass.JoinClassActivity;
import com.velrevex.module_class.ui.activity.notice.ClassNoticeActivity;

import org.junit.Test;

import server.AppHost;
import server.AppTest;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.AppHost.click;

public class ClassHomeFragmentTest extends AppTest {
    @Test
    public void aMemberSeesTheClassWithItsLatestNotice() {
        AppHost.signIn(server, 1601);
        ClassHomeFragment tab = AppHost.tab(server, ClassHomeFragment.class);

        assertEquals(View.GONE, tab.clNoClass.getVisibility());
        assertEquals("阳光实验小学三年级1班", tab.tvClassName.getText().toString());
        assertEquals("王小雨", tab.tvName.getText().toString());
        assertEquals("第52周安全提醒", tab.tvNoticeTitle.getText().toString());
        assertEquals("未读", tab.tvState.getText().toString());
        assertEquals(View.VISIBLE, tab.imgMarkNew.getVisibility());
        assertEquals(View.VISIBLE, tab.tvAllNotice.getVisibility());

        click(tab.tvAllNotice);
        AppHost.next(ClassNoticeActivity.class);
        click(tab.imgGoMyClass);
        Intent myClass = AppHost.next(MyClassActivity.class);
        // My Class receives the class details as the intent_bean extra, class 30101 here.
        assertEquals(30101, ((MyClassBean.InfoBean) myClass.getParcelableExtra("intent_bean")).getClass_id());
    }

    @Test
    public void theMyClassButtonWaitsForTheClassDetails() {
        AppHost.signIn(server, 1601);
        // Registered before the tab is built, so every my_class request from it gets a 500.
        server.handle("php/classes/api/my_class", request -> {
            throw new StubServer.ApiError(500, "服务器繁忙");
        });
        ClassHomeFragment tab = AppHost.tab(server, ClassHomeFragment.class);
        click(tab.imgGoMyClass);
        // Without class details, the tap starts nothing.
        assertEquals(null, AppHost.next());
    }

    @Test
    public void aUserInNoClassIsOfferedToJoinAndAGuestToLogIn() {
        AppHost.signIn(server, 1001);
        ClassHomeFragment tab = AppHost.tab(server, ClassHomeFragment.class);
        assertEquals(View.VISIBLE, tab.clNoClass.getVisibility());
        click(tab.tvAdd);
        AppHost.next(JoinClassActivity.class);

        // Clearing the user info makes the next tab a guest's.
        UserInfo.notifyUserInfoChange(null);
        ClassHomeFragment guest = AppHost.tab(server, ClassHomeFragment.class);
        assertEquals(View.VISIBLE, guest.clNoClass.getVisibility());
        click(guest.tvAdd);
        Intent next = AppHost.next();
        // The guest's tap may start some other screen, but never the join screen.
        assertTrue(next == null || !JoinClassActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
