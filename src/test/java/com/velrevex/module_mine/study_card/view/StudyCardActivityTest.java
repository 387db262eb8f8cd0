package com.velrevex.module_mine.study_card.view;

import android.content.Intent;
import android.view.View;

import com.velrevex.module_mine.R;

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
public class StudyCardActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
    }

    @After
    public void tearDown() {
        server.stop();
        AppHost.resetGlide();
    }

    @Test
    public void theCardsAreListedWithTheirState() {
        AppHost.signIn(server, 1004);
        StudyCardActivity activity = Robolectric.buildActivity(StudyCardActivity.class).setup().get();
        AppHost.settle();
        assertEquals("[学习卡, 添加, 中小学通用卡（1年）, 有效期：2024-09-01 至 2025-08-31, 中小学通用卡（2年）, 有效期：2025-09-01 至 2027-08-31]",
                AppHost.texts(activity.getWindow().getDecorView()).toString());
        View used = activity.rvContent.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_status);
        assertEquals(R.drawable.mine_label_in_use, shadowOf(used.getBackground()).getCreatedFromResId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutCardsTheAddScreenOpensAndTheServerRefusesTheCard() {
        AppHost.signIn(server, 1001);
        StudyCardActivity list = Robolectric.buildActivity(StudyCardActivity.class).setup().get();
        AppHost.settle();
        assertTrue(list.isFinishing());
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(AddStudyCardActivity.class.getName(), add.getComponent().getClassName());

        AddStudyCardActivity activity = Robolectric.buildActivity(AddStudyCardActivity.class, add).setup().get();
        assertFalse(activity.btConfirm.isEnabled());
        activity.etCardNum.setText("XLJ2025060188");
        activity.etPassword.setText("836152");
        assertTrue(activity.btConfirm.isEnabled());
        activity.btConfirm.performClick();
        AppHost.settle();
        assertEquals("卡号或密码错误，激活失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.tvErrorPrompt.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
