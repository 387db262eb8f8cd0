/*
 * Shows an education-cloud authorization page in a WebView and returns RESULT_OK to the caller
 * once that page navigates to about:blank. The overridden hooks supply the layout, the WebView and
 * a null progress bar. onWebViewCreated then installs the client, loads authUrl, hides the title
 * bar and shows progress, which onPageFinished hides again. authUrl has to be set before
 * onWebViewCreated runs, since it is loaded there.
 */
package com.velrevex.module_user;

import android.app.Activity;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.util.Logger;

import com.velrevex.lib_common.ui.base.BaseWebActivity;
import com.velrevex.lib_common.widget.TitleBar;

/**
 * 教育云授权控制类
 */
public class EduYunAuthWebActivity extends BaseWebActivity {

    /**
     * Set from the "authUrl" Intent extra by the ARouter injector; null if that extra is missing.
     */
    public String authUrl;

    @Override
    public WebView createWebView() {
        return findViewById(R.id.view_web);
    }

    @Override
    public void onWebViewCreated(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                hideProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The auth flow ends by navigating to a blank page
                if ("about:blank".equals(url)) {
                    // The result is set before finish so that the caller receives RESULT_OK. The
                    // URL is still logged and passed to the base handling afterwards.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                Logger.logDebug(TAG, "EduYunAuthWebActivity url=" +url);
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Passes the request-based overload unchanged to the base WebViewClient.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        });

        webView.loadUrl(authUrl);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setVisibility(View.GONE);
        showProgress();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.user_activity_web;
    }

    @Override
    public ProgressBar createProgressBar() {
        return null;
    }
}
