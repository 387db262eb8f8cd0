package com.velrevex.module_class.ui.activity;

import android.view.View;

import com.velrevex.module_class.ClassTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.AppHost;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyClassActivityTest {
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
    public void myClassShowsTheMemberAndQuittingLeavesTheTabWithoutAClass() {
        AppHost.signIn(server, 1602);
        ActivityController<ClassTab> tab = ClassTab.open();
        tab.get().fragment.imgGoMyClass.performClick();
        MyClassActivity myClass = Robolectric.buildActivity(MyClassActivity.class, shadowOf(tab.get()).getNextStartedActivity()).setup().get();
        assertEquals("陈浩然", myClass.tvName.getText().toString());
        assertEquals("学号: 2022030105", myClass.tvStudentId.getText().toString());
        assertEquals("阳光实验小学", myClass.tvSchoolName.getText().toString());
        assertEquals("1班", myClass.tvClassName.getText().toString());
        assertEquals("30101", myClass.tvClassId.getText().toString());

        tab.pause();
        myClass.tvQuitClass.performClick();
        ClassTab.settle();
        assertEquals("退出班级成功", ShadowToast.getTextOfLatestToast());
        assertFalse(myClass.isFinishing());
        AppHost.advance(Duration.ofSeconds(1));
        assertTrue(myClass.isFinishing());

        tab.resume();
        ClassTab.settle();
        assertEquals(View.VISIBLE, tab.get().fragment.clNoClass.getVisibility());
    }
}
