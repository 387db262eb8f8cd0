/*
 * Tests WebHomeWorkDetailActivity, which openHomeworkDetail opens when its last argument is true.
 * A bridge made on the activity supplies the page's parameters, times the work and starts a photo
 * pick. The picked photo is uploaded, and its URL and file name are passed back to the page as a
 * JavaScript call.
 */
package com.velrevex.module_questions.ui.exercise.detail.web;

import android.Manifest;

import app.route.Router;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrevex.module_questions.R;

import org.junit.Test;

import java.time.Duration;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebHomeWorkDetailActivityTest extends AppTest {
    @Test
    public void theWebHomeworkGetsItsParametersAndThePhotosTakenForIt() throws Exception {
        AppHost.signIn(server, 1601);
        Router.getInstance().openHomeworkDetail("Unit 2 单词听写", 7003, 3, false, true);
        WebHomeWorkDetailActivity web = AppHost.started(WebHomeWorkDetailActivity.class);
        assertEquals("Unit 2 单词听写", web.tvTitle.getText().toString());
        // A new bridge bound to this activity; its calls act on the same activity as the one the
        // WebView uses.
        WebHomeWorkDetailActivity.WebJsBridge page = web.new WebJsBridge();

        JsonObject params = JsonParser.parseString(page.getAndroidParams()).getAsJsonObject();
        assertEquals("1601", params.get("uid").getAsString());
        assertEquals(server.users.get(1601).get("access_token").getAsString(), params.get("accessToken").getAsString());
        // nianji_id takes the 3 and homework_id the 7003 that were passed to the route.
        assertEquals(3, params.get("nianji_id").getAsInt());
        assertEquals(7003, params.get("homework_id").getAsInt());

        page.timerStart();
        AppHost.advance(Duration.ofMillis(5500));
        // 5500 ms after timerStart, submit reports 5 whole seconds.
        assertEquals(5, page.exerciseSubmit());

        // The storage permission is granted first, so takePhoto goes straight to the photo dialog.
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.takePhoto(3);
        AppHost.frame();
        assertTrue(web.photoDialog.getPopupWindow().isShowing());
        web.photoDialog.getPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        AppHost.pickFromAlbum(web, AppHost.photo("danci.jpg"));
        String call = shadowOf(web.webView).getLastEvaluatedJavascript();
        // The regex requires an upload URL on localhost with any port, and its back-reference
        // requires the second argument to equal the file name at the end of that URL.
        assertTrue(call, call.matches("getUploaderImg\\(\"http://localhost:\\d+/uploads/(\\w+\\.jpg)\",\"\\1\"\\)"));
    }
}
