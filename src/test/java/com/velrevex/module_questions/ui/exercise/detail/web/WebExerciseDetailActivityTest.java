/*
 * Tests WebExerciseDetailActivity opened by Router.openQuestionDetail for knowledge point 501111.
 * The test reads the URL the WebView loaded and the JSON parameters that the page gets from the
 * bridge registered as "android". It also checks that the back arrow steps back inside the page
 * while the page can go back. Last, it checks that the timer the page starts stops on submit.
 */
package com.velrevex.module_questions.ui.exercise.detail.web;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrevex.module_questions.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import app.route.Router;
import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class WebExerciseDetailActivityTest extends AppTest {
    @Test
    public void thePageGetsTheExerciseOfTheKnowledgePointAndTheTimeSpent() {
        AppHost.signIn(server, 1001);
        Router.getInstance().openQuestionDetail("正数和负数", 501111, true);
        WebExerciseDetailActivity screen = AppHost.started(WebExerciseDetailActivity.class);
        assertEquals("正数和负数", screen.tvTitle.getText().toString());

        ShadowWebView page = shadowOf(screen.webView);
        assertEquals("https://www.exercise-web.example/h5/#/home/home", page.getLastLoadedUrl());
        // The bridge is the object registered on the WebView under "android", so its calls act on
        // this activity.
        WebExerciseDetailActivity.JsBridge android = (WebExerciseDetailActivity.JsBridge) page.getJavascriptInterface("android");
        JsonObject params = JsonParser.parseString(android.getAndroidParams()).getAsJsonObject();
        assertEquals("1001", params.get("uid").getAsString());
        assertEquals(server.users.get(1001).get("access_token").getAsString(), params.get("accessToken").getAsString());
        // These values come from the route arguments: related_id is the point's id and quantity
        // asks for five questions.
        assertEquals("1,9", params.get("type").getAsString());
        assertEquals(1, params.get("m_type").getAsInt());
        assertEquals(501111, params.get("related_id").getAsInt());
        assertEquals(5, params.get("quantity").getAsInt());

        // The title's back arrow steps back in the page while it has a page to go back to.
        page.setCanGoBack(true);
        AppHost.click(screen.findViewById(R.id.iv_back));
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(screen.isFinishing());

        android.timerStart();
        AppHost.advance(Duration.ofMillis(3500));
        assertEquals("00:02", screen.tvTime.getText().toString());
        // After 3500 ms the label reads "00:02" while submit returns 3 whole seconds.
        assertEquals(3, android.exerciseSubmit());
        AppHost.advance(Duration.ofSeconds(3));
        // Three more seconds leave the label unchanged, so submitting stopped the timer.
        assertEquals("00:02", screen.tvTime.getText().toString());
    }
}
