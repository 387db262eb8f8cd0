/*
 * Walks the join form for user 1001, who has no class. The form opens with the profile's name and
 * sex, and rejects a missing class id and a blank name with toasts. It sets the sex through the
 * picker sheet, and reports an unknown class id from the server before a valid one succeeds.
 */
package com.velrevex.module_class.ui.activity.joinclass;

import android.view.View;

import app.session.Session;

import com.velrevex.module_class.R;
import com.velrevex.module_class.ui.fragment.home.ClassHomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.AppHost.click;

public class JoinClassActivityTest extends AppTest {
    @Test
    public void joiningAClassChecksTheFormAndKeepsTheNameAndSex() {
        AppHost.signIn(server, 1001);
        click(AppHost.tab(server, ClassHomeFragment.class).tvAdd);
        JoinClassActivity join = AppHost.started(JoinClassActivity.class);
        assertEquals("张小明", join.edName.getText().toString());
        assertEquals("男 >", join.tvSex.getText().toString());

        join.tvJoin.performClick();
        assertEquals("请输入班级编号", ShadowToast.getTextOfLatestToast());
        join.edClassId.setText("30101");
        // A name of one space counts as missing, so the name is checked after trimming.
        join.edName.setText(" ");
        join.tvJoin.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        join.edName.setText("张晓明");
        join.edStudentId.setText("2022030120");
        join.tvSex.performClick();
        View sheet = join.popupWindow.getContentView();
        // Dragging the picker one step moves it to the next option, 女 here, which tv_enter then
        // applies.
        AppHost.drag(sheet.findViewById(R.id.np_class), 1);
        sheet.findViewById(R.id.tv_enter).performClick();
        assertEquals("女 >", join.tvSex.getText().toString());

        join.edClassId.setText("99999");
        click(join.tvJoin);
        assertEquals("班级不存在，请核对班级编号", ShadowToast.getTextOfLatestToast());
        assertFalse(join.isFinishing());

        join.edClassId.setText("30101");
        click(join.tvJoin);
        // On success the screen closes, and the session's user takes the entered name and sex,
        // which the class tab then shows.
        assertTrue(join.isFinishing());
        assertEquals("张晓明", Session.getUserInfo().getRealName());
        assertTrue(Session.getUserInfo().isWoman());

        ClassHomeFragment after = AppHost.tab(server, ClassHomeFragment.class);
        assertEquals(View.GONE, after.clNoClass.getVisibility());
        assertEquals("阳光实验小学三年级1班", after.tvClassName.getText().toString());
        assertEquals("张晓明", after.tvName.getText().toString());
    }
}
