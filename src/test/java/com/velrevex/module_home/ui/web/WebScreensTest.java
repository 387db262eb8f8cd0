/*
 * Opens each web screen through the Router with a title and a URL, then reads what the WebView
 * loaded from its Robolectric shadow. The plain page checks its title, its URL and its back
 * button. The wish page must append a time parameter and load again when its JavaScript bridge
 * asks. The H5 page keeps a loading dialog up until the page reports completion through the
 * bridge, and it can close the screen.
 */
package com.velrevex.module_home.ui.web;

import android.content.pm.ActivityInfo;
import android.webkit.WebView;

import com.velrevex.module_home.R;

import org.junit.Test;

import app.route.Router;
import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebScreensTest extends AppTest {
    /**
     * Robolectric does not render pages, so the shadow's last loaded URL stands in for what the
     * page would show.
     */
    private static String loaded(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void aWebPageShowsItsTitleAndLoadsItsAddress() {
        Router.getInstance().openWebPage("暑期学习计划", server.url("h5/summer/index.html"));
        WebActivity web = AppHost.started(WebActivity.class);
        assertEquals("暑期学习计划", web.titleBar.titleView.getText().toString());
        assertEquals(server.url("h5/summer/index.html"), loaded(web.webView));
        // The title bar's back icon has to finish the activity.
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void theWishPageLoadsWithATimeAndReloadsWhenThePageAsks() throws Exception {
        // This URL already carries a query, so the time parameter has to be joined with an
        // ampersand, as the prefix check expects.
        String url = server.url("h5/volunteer/index.html?uid=1002&type=2");
        Router.getInstance().openWishWeb("填志愿", url);
        WishWebActivity wish = AppHost.started(WishWebActivity.class);
        assertEquals("填志愿", wish.titleBar.titleView.getText().toString());
        String first = loaded(wish.webView);
        assertTrue(first.startsWith(url + "&time="));

        // A short sleep lets the clock move forward, so the time value on the reload can differ
        // from the first one.
        Thread.sleep(5);
        ((WishWebActivity.JsBridge) shadowOf(wish.webView).getJavascriptInterface("content")).reloadPage();
        // The reload request is handled on the main looper, so a frame has to pass before the new
        // URL is read.
        AppHost.frame();
        assertTrue(loaded(wish.webView).startsWith(url + "&time="));
        assertNotEquals(first, loaded(wish.webView));
    }

    @Test
    public void theH5PageWaitsForThePageAndLetsItClose() {
        Router.getInstance().openH5Web("http://content.example/flash/GLBookPhone/");
        H5WebActivity h5 = AppHost.started(H5WebActivity.class);
        assertEquals("http://content.example/flash/GLBookPhone/", loaded(h5.webView));
        // The H5 screen forces portrait orientation and opens a loading dialog as soon as it
        // starts.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, h5.getRequestedOrientation());
        assertTrue(AppHost.latestDialog().isShowing());

        H5WebActivity.JsBridge bridge = (H5WebActivity.JsBridge) shadowOf(h5.webView).getJavascriptInterface("android");
        // The page reports it has finished loading through the interface registered as "android",
        // and that closes the dialog. Its other call finishes the activity.
        bridge.loadingComplete();
        assertFalse(AppHost.latestDialog().isShowing());
        bridge.finishActivity();
        assertTrue(h5.isFinishing());
    }
}
