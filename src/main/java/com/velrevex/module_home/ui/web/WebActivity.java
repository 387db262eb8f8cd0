/*
 * Plain web page screen with a title bar, a back button and a progress bar that it hands to the
 * base class through createProgressBar. Intent injection sets url and title, and onWebViewCreated
 * then shows the title and loads url. Pressing back closes the activity.
 */
package com.velrevex.module_home.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.lib_common.ui.base.BaseWebActivity;
import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_home.R;
import com.velrevex.module_home.R2;

public class WebActivity extends BaseWebActivity {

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
        // Asks the base activity for an immersive status bar.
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

    /**
     * Runs once the base class has the WebView, so title and url must already be set by this
     * point; a null title is passed to the title bar unchanged.
     */
    @Override
    public void onWebViewCreated(WebView webView) {
        titleBar.setTitle(title);
        webView.loadUrl(url);
    }

    @OnClick(R2.id.iv_back)
    public void onBack(View view) {
        finish();
    }
}
