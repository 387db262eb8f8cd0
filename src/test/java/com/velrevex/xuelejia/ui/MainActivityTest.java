/*
 * Tests the main screen. Its four tabs appear in nav order, and clicking each one moves the pager
 * to the same index. Pressing Back twice within a second closes the app. For a logged-in user, the
 * screen fetches the user's info from the server, and a posted Switcher event selects the course
 * tab.
 */
package com.velrevex.xuelejia.ui;

import android.view.KeyEvent;
import android.widget.RadioButton;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.session.Session;
import app.state.Switcher;
import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {
    @Test
    public void fourTabsInNavOrderAndBackTwiceWithinASecondLeaves() throws Exception {
        MainActivity activity = AppHost.main(server);
        List<String> tabs = new ArrayList<>();
        // Reads the label of each radio button in the nav group, in child order.
        for (int i = 0; i < activity.rgNav.getChildCount(); i++) {
            tabs.add(((RadioButton) activity.rgNav.getChildAt(i)).getText().toString());
        }
        assertEquals("[首页, 课程, 班级, 我的]", tabs.toString());

        // Clicking from the last tab back to the first makes every click change the selection.
        for (int i = activity.rgNav.getChildCount() - 1; i >= 0; i--) {
            activity.rgNav.getChildAt(i).performClick();
            assertEquals(i, activity.vpContent.getCurrentItem());
        }

        back(activity);
        // The first Back only shows the exit hint.
        assertEquals("再次点击将退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        Thread.sleep(1100); // the app reads the wall clock
        back(activity);
        // 1.1 s has passed, beyond the one-second window, so this press counts as a first press
        // again.
        assertFalse(activity.isFinishing());
        back(activity);
        // This press comes within a second of the previous one, so the activity finishes.
        assertTrue(activity.isFinishing());
    }

    private static void back(MainActivity activity) {
        // Sends both down and up, as a real key press does.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void aLoggedInUsersInfoIsFetchedAndTheSwitcherOpensTheCourseTab() {
        AppHost.signIn(server, 1001);
        // The name is changed on the server before the screen opens, so it can only come from the
        // fetch.
        server.users.get(1001).addProperty("realname", "张小明同学");

        MainActivity activity = AppHost.main(server);
        assertEquals("张小明同学", Session.getUserInfo().getRealName());

        EventBus.getDefault().post(new Switcher());
        AppHost.settle();
        // Index 1 is the 课程 tab, and its radio button is checked as well.
        assertEquals(1, activity.vpContent.getCurrentItem());
        assertTrue(((RadioButton) activity.rgNav.getChildAt(1)).isChecked());
    }
}
