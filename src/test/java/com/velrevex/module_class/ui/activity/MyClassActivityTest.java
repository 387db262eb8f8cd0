/*
 * Signs in user 1602, who belongs to a class, opens My Class from the class tab, checks the member
 * details, then quits the class.
 */
package com.velrevex.module_class.ui.activity;

import android.view.View;

import com.velrevex.module_class.ui.fragment.home.ClassHomeFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.AppHost.click;

public class MyClassActivityTest extends AppTest {
    @Test
    public void myClassShowsTheMemberAndQuittingLeavesTheTabWithoutAClass() {
        AppHost.signIn(server, 1602);
        ClassHomeFragment tab = AppHost.tab(server, ClassHomeFragment.class);
        click(tab.imgGoMyClass);
        MyClassActivity myClass = AppHost.started(MyClassActivity.class);
        assertEquals("陈浩然", myClass.tvName.getText().toString());
        assertEquals("学号: 2022030105", myClass.tvStudentId.getText().toString());
        assertEquals("阳光实验小学", myClass.tvSchoolName.getText().toString());
        assertEquals("1班", myClass.tvClassName.getText().toString());
        assertEquals("30101", myClass.tvClassId.getText().toString());

        // The tab's activity is paused as if covered by My Class, so resuming it below is what
        // brings the tab up to date.
        ActivityController<?> host = AppHost.controller(tab.getActivity());
        host.pause();
        click(myClass.tvQuitClass);
        assertEquals("退出班级成功", ShadowToast.getTextOfLatestToast());
        // The toast comes at once, but the screen closes only after a delay of up to a second.
        assertFalse(myClass.isFinishing());
        AppHost.advance(Duration.ofSeconds(1));
        assertTrue(myClass.isFinishing());

        host.resume();
        // A frame lets the updated tab apply its new visibility.
        AppHost.frame();
        assertEquals(View.VISIBLE, tab.clNoClass.getVisibility());
    }
}
