/*
 * Checks the grade picker. It lists grades from the server's sections, ignores Back, and requires
 * a choice before confirming. The chosen grade is stored both in the session and in preferences,
 * and then the main screen opens.
 */
package com.velrevex.module_user.select_grade.view;

import android.view.KeyEvent;

import com.velrevex.lib_common.bean.GradeInfo;
import com.velrevex.module_user.R;
import com.velrevex.xuelejia.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.session.Session;
import app.util.PrefsUtils;
import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.AppHost.click;

public class SelectGradeActivityTest extends AppTest {
    @Test
    public void picksAGradeOfTheServersSections() {
        // Opened as the splash's 选择年级 opens it.
        SelectGradeActivity grades = AppHost.open(SelectGradeActivity.class);
        List<String> texts = AppHost.texts(grades.rvGrade);
        assertEquals("一年级", texts.get(0));
        assertTrue(texts.contains("七年级"));

        // Back is swallowed, and confirming needs a grade.
        grades.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(grades.findViewById(R.id.tv_confirm));
        assertEquals("请先选择年级", ShadowToast.getTextOfLatestToast());
        assertFalse(grades.isFinishing());

        // The position of 七年级 in the texts is used as the row index, which holds while each row
        // gives one text.
        click(grades.rvGrade.getChildAt(texts.indexOf("七年级")));
        click(grades.findViewById(R.id.tv_confirm));
        GradeInfo chosen = Session.getGradeInfo();
        assertEquals("七年级", chosen.getTitle());
        // 七年级 belongs to the section with id 3.
        assertEquals(3, chosen.getXueduanId());
        // The grade is also saved under the preference key "grade".
        assertEquals("七年级", ((GradeInfo) PrefsUtils.get("grade", new GradeInfo())).getTitle());
        // The main screen's route opens next; this screen is done.
        AppHost.next(MainActivity.class);
        assertTrue(grades.isFinishing());
    }
}
