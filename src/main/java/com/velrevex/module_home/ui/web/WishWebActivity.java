/*
 * Web page screen with a title bar, a back button, a progress bar and a JavaScript bridge named
 * "content" through which the page can ask to be reloaded. onWebViewCreated shows the title,
 * registers the bridge and loads the page. Every load, whether the first one or a reload, goes
 * through loadUrlWithTimestamp.
 */
package com.velrevex.module_home.ui.web;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.Logger;

import com.velrevex.lib_common.ui.base.BaseWebActivity;
import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_home.R;
import com.velrevex.module_home.R2;

public class WishWebActivity extends BaseWebActivity {

    @BindView(R2.id.web_view)
    public WebView webView;
    @BindView(R2.id.title_bar)
    public TitleBar titleBar;
    @BindView(R2.id.progress_bar)
    public ProgressBar progressBar;

    public String url;
    public String title;

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.home_activity_web;
    }

    @Override
    public ProgressBar createProgressBar() {
        return progressBar;
    }

    @Override
    public WebView createWebView() {
        return webView;
    }

    @Override
    public void onWebViewCreated(WebView webView) {
        titleBar.setTitle(title);
        // Registered before the first load so that page script can call reloadPage from the start.
        webView.addJavascriptInterface(new JsBridge(), "content");
        loadUrlWithTimestamp();
    }

    /**
     * Appends "&time=" plus the current milliseconds, so every load requests a different URL, for
     * example url + "&time=1700000000000". This also depends on webView still being bound.
     */
    public final void loadUrlWithTimestamp() {
        webView.loadUrl(url + "&time=" + System.currentTimeMillis());
    }

    @OnClick(R2.id.iv_back)
    public void onBack(View view) {
        finish();
    }

    public class JsBridge {
        @JavascriptInterface
        public void reloadPage() {
            // reloadPage is called on the WebView's JavaScript thread, and the WebView must be
            // used from the UI thread, so the reload is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.logDebug("WishWebActivity", "reloadPage");
                    loadUrlWithTimestamp();
                }
            });
        }
    }
}
