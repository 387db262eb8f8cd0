package com.velrevex.module_class.ui.activity.joinclass;

import android.view.View;

import app.session.Session;

import com.velrevex.module_class.ClassTab;
import com.velrevex.module_class.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppHost;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JoinClassActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void joiningAClassChecksTheFormAndKeepsTheNameAndSex() {
        AppHost.signIn(server, 1001);
        ClassTab tab = ClassTab.open().get();
        tab.fragment.tvAdd.performClick();
        JoinClassActivity join = Robolectric.buildActivity(JoinClassActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        assertEquals("张小明", join.edName.getText().toString());
        assertEquals("男 >", join.tvSex.getText().toString());

        join.tvJoin.performClick();
        assertEquals("请输入班级编号", ShadowToast.getTextOfLatestToast());
        join.edClassId.setText("30101");
        join.edName.setText(" ");
        join.tvJoin.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        join.edName.setText("张晓明");
        join.edStudentId.setText("2022030120");
        join.tvSex.performClick();
        View sheet = join.popupWindow.getContentView();
        ClassTab.drag(sheet.findViewById(R.id.np_class), 1);
        sheet.findViewById(R.id.tv_enter).performClick();
        assertEquals("女 >", join.tvSex.getText().toString());

        join.edClassId.setText("99999");
        join.tvJoin.performClick();
        ClassTab.settle();
        assertEquals("班级不存在，请核对班级编号", ShadowToast.getTextOfLatestToast());
        assertFalse(join.isFinishing());

        join.edClassId.setText("30101");
        join.tvJoin.performClick();
        ClassTab.settle();
        assertTrue(join.isFinishing());
        assertEquals("张晓明", Session.getUserInfo().getRealName());
        assertTrue(Session.getUserInfo().isWoman());

        ClassTab after = ClassTab.open().get();
        assertEquals(View.GONE, after.fragment.clNoClass.getVisibility());
        assertEquals("阳光实验小学三年级1班", after.fragment.tvClassName.getText().toString());
        assertEquals("张晓明", after.fragment.tvName.getText().toString());
    }
}
