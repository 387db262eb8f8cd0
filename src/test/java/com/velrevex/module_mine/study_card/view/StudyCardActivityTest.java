/*
 * Checks the study-card screens. A user who has cards sees them listed with their validity dates
 * and an in-use label on the current card. A user who has none is sent straight to the add-card
 * screen. There the confirm button turns on only once both the card number and password fields are
 * filled. The server refuses the card shown here, which leaves an error toast and an error prompt.
 */
package com.velrevex.module_mine.study_card.view;

import android.view.View;

import com.velrevex.module_mine.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.AppHost.click;

public class StudyCardActivityTest extends AppTest {
    @Test
    public void theCardsAreListedWithTheirState() {
        AppHost.signIn(server, 1004);
        StudyCardActivity activity = AppHost.open(StudyCardActivity.class);
        assertEquals("[学习卡, 添加, 中小学通用卡（1年）, 有效期：2024-09-01 至 2025-08-31, 中小学通用卡（2年）, 有效期：2025-09-01 至 2027-08-31]",
                AppHost.texts(activity).toString());
        // The second card, at adapter position 1, carries the in-use label as its status
        // background.
        View used = activity.rvContent.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_status);
        assertEquals(R.drawable.mine_label_in_use, shadowOf(used.getBackground()).getCreatedFromResId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutCardsTheAddScreenOpensAndTheServerRefusesTheCard() {
        AppHost.signIn(server, 1001);
        StudyCardActivity list = AppHost.open(StudyCardActivity.class);
        // With no cards, the list screen finishes itself and starts the add screen in its place.
        assertTrue(list.isFinishing());

        AddStudyCardActivity activity = AppHost.started(AddStudyCardActivity.class);
        assertFalse(activity.btConfirm.isEnabled());
        activity.etCardNum.setText("XLJ2025060188");
        activity.etPassword.setText("836152");
        // The button enables only after both fields have text.
        assertTrue(activity.btConfirm.isEnabled());
        click(activity.btConfirm);
        assertEquals("卡号或密码错误，激活失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.tvErrorPrompt.getVisibility());
        // A refused card keeps the add screen open, so the user can correct the input.
        assertFalse(activity.isFinishing());
    }
}
