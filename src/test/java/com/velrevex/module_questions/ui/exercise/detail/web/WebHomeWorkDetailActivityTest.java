package com.velrevex.module_questions.ui.exercise.detail.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.route.Router;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrevex.module_questions.R;
import com.zhihu.matisse.ui.MatisseActivity;

import com.velrevex.module_class.ClassTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import server.AppHost;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebHomeWorkDetailActivityTest {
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
    public void theWebHomeworkGetsItsParametersAndThePhotosTakenForIt() throws Exception {
        AppHost.signIn(server, 1601);
        Router.getInstance().openHomeworkDetail("Unit 2 单词听写", 7003, 3, false, true);
        Intent intent = shadowOf(AppHost.application()).getNextStartedActivity();
        WebHomeWorkDetailActivity web = Robolectric.buildActivity(WebHomeWorkDetailActivity.class, intent).setup().get();
        assertEquals("Unit 2 单词听写", web.tvTitle.getText().toString());
        WebHomeWorkDetailActivity.WebJsBridge page = web.new WebJsBridge();

        JsonObject params = JsonParser.parseString(page.getAndroidParams()).getAsJsonObject();
        assertEquals("1601", params.get("uid").getAsString());
        assertEquals("user-1601", params.get("accessToken").getAsString());
        assertEquals(3, params.get("nianji_id").getAsInt());
        assertEquals(7003, params.get("homework_id").getAsInt());

        page.timerStart();
        AppHost.advance(Duration.ofMillis(5500));
        assertEquals(5, page.exerciseSubmit());

        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.takePhoto(3);
        ClassTab.settle();
        assertTrue(web.photoDialog.getPopupWindow().isShowing());
        web.photoDialog.getPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), gallery.intent.getComponent().getClassName());
        File photo = new File(AppHost.application().getCacheDir(), "danci.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 5, 6, 7});
        }
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(photo));
        shadowOf(web).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, picked));
        ClassTab.settle();
        String call = shadowOf(web.webView).getLastEvaluatedJavascript();
        assertTrue(call, call.matches("getUploaderImg\\(\"http://localhost:\\d+/uploads/(\\w+\\.jpg)\",\"\\1\"\\)"));
    }
}
