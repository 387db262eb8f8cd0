/*
 * Covers the eye-rest setting screen and the EyeRestTimer singleton it configures. Choosing an
 * interval stores it in the timer and marks the choice with a radio drawable, and a reopened
 * screen reads the stored choice back. When the timer's elapsed time reaches the interval, a rest
 * dialog appears over the current activity. Confirming the dialog resets the elapsed time, and
 * switching off stores 0 and ends the timer thread. The timer is shared static state, so it is
 * stopped after each test.
 */
package com.velrevex.module_mine.eye_setting.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import app.util.EyeRestTimer;

import com.velrevex.module_mine.R;

import org.junit.After;
import org.junit.Test;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.AppHost.click;

public class EyeSettingActivityTest extends AppTest {

    @After
    public void tearDown() {
        // Without this, the timer thread and its static fields would carry over into the next
        // test.
        EyeRestTimer.getTimerInstance().stop();
    }

    private static int chosen(TextView option) {
        // Index 2 of the compound drawables is the right-hand drawable, which shows whether the
        // option is selected. The shadow gives back the resource id it was inflated from.
        return shadowOf(option.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    /** Lets the timer's clock reach its interval (it counts a second a tick) and the dialog show. */
    private static void runOut() throws InterruptedException {
        // Setting elapsed time one second short of the interval means the next tick reaches it.
        // The 1.5 s sleep covers one tick, and settle lets the dialog show.
        EyeRestTimer.elapsedMillis = EyeRestTimer.intervalMillis - 1000;
        Thread.sleep(1500);
        AppHost.settle();
    }

    @Test
    public void theChosenIntervalIsStoredAndItsRunningOutShowsTheRestDialogUntilSwitchedOff() throws Exception {
        EyeSettingActivity activity = AppHost.open(EyeSettingActivity.class);
        // While the switch is off, the interval options are hidden. Turning it on shows them with
        // the 20-minute option selected.
        assertEquals(View.INVISIBLE, activity.tv20.getVisibility());
        click(activity.tvSwitch);
        assertEquals(View.VISIBLE, activity.tv20.getVisibility());
        assertEquals(R.drawable.radio_sel, chosen(activity.tv20));
        click(activity.tv60);
        assertEquals(R.drawable.mine_eye_radio_nor, chosen(activity.tv20));
        // Sixty minutes is stored as 60 × 60 × 1000 = 3,600,000 ms.
        assertEquals(60 * 60 * 1000, EyeRestTimer.intervalMillis);

        EyeSettingActivity reopened = AppHost.open(EyeSettingActivity.class);
        assertEquals(R.drawable.radio_sel, chosen(reopened.tv60));

        runOut();
        Dialog rest = AppHost.latestDialog();
        assertTrue(rest.isShowing());
        Context shownOver = rest.getContext();
        // The dialog's context can be a wrapper such as a themed context, so base contexts are
        // unwrapped until an Activity is reached. That activity must be the most recently opened
        // screen.
        while (!(shownOver instanceof Activity)) {
            shownOver = ((ContextWrapper) shownOver).getBaseContext();
        }
        assertSame(reopened, shownOver);
        assertTrue(AppHost.dialogTexts().contains("该休息一下啦"));
        click(rest.findViewById(R.id.tv_confirm));
        assertFalse(rest.isShowing());
        // Confirming the dialog resets the elapsed time to 0, so the count starts again.
        assertEquals(0, EyeRestTimer.elapsedMillis);

        click(reopened.tvSwitch);
        assertEquals(View.INVISIBLE, reopened.tv20.getVisibility());
        // Switching off stores 0 as the setting. After one tick period the timer thread has ended
        // and is cleared to null.
        assertEquals(0, EyeRestTimer.getSavedSetting());
        Thread.sleep(1500);
        assertNull(EyeRestTimer.getTimerInstance().thread);
    }
}
