package com.velrevex.module_home.ui.web;

import android.app.Activity;
import android.webkit.WebView;

import com.velrevex.module_home.HomeTests;
import com.velrevex.module_home.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.route.Router;
import server.AppHost;

import static com.velrevex.module_home.HomeTests.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    private ActivityController<? extends Activity> screen;

    @After
    public void tearDown() throws Exception {
        screen.destroy();
        HomeTests.resetStatics();
    }

    /** Opens the screen that the last route started. */
    @SuppressWarnings("unchecked")
    private <A extends Activity> A open(Class<A> type) {
        screen = Robolectric.buildActivity(type, next()).setup();
        return (A) screen.get();
    }

    private static String loaded(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void aWebPageShowsItsTitleAndLoadsItsAddress() {
        Router.getInstance().openWebPage("暑期学习计划", "http://localhost:8089/h5/summer/index.html");
        WebActivity web = open(WebActivity.class);
        assertEquals("暑期学习计划", web.titleBar.titleView.getText().toString());
        assertEquals("http://localhost:8089/h5/summer/index.html", loaded(web.webView));
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void theWishPageLoadsWithATimeAndReloadsWhenThePageAsks() throws Exception {
        String url = "http://localhost:8089/h5/volunteer/index.html?uid=1002&type=2";
        Router.getInstance().openWishWeb("填志愿", url);
        WishWebActivity wish = open(WishWebActivity.class);
        assertEquals("填志愿", wish.titleBar.titleView.getText().toString());
        String first = loaded(wish.webView);
        assertTrue(first.startsWith(url + "&time="));

        Thread.sleep(5);
        ((WishWebActivity.JsBridge) shadowOf(wish.webView).getJavascriptInterface("content")).reloadPage();
        HomeTests.settle();
        assertTrue(loaded(wish.webView).startsWith(url + "&time="));
        assertNotEquals(first, loaded(wish.webView));
    }

    @Test
    public void theH5PageWaitsForThePageAndLetsItClose() {
        Router.getInstance().openH5Web("http://content.example/flash/GLBookPhone/");
        H5WebActivity h5 = open(H5WebActivity.class);
        assertEquals("http://content.example/flash/GLBookPhone/", loaded(h5.webView));
        assertTrue(AppHost.latestDialog().isShowing());

        H5WebActivity.JsBridge bridge = (H5WebActivity.JsBridge) shadowOf(h5.webView).getJavascriptInterface("android");
        bridge.loadingComplete();
        assertFalse(AppHost.latestDialog().isShowing());
        bridge.finishActivity();
        assertTrue(h5.isFinishing());
    }
}
