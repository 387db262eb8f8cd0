/*
 * Shows either the user agreement or the privacy statement from the remote site, with documentType
 * choosing both the URL and the title bar text.
 */
package com.velrevex.module_user;

import android.webkit.WebView;
import android.widget.ProgressBar;

import com.velrevex.lib_common.ui.base.BaseWebActivity;
import com.velrevex.lib_common.widget.TitleBar;

public class UserProtocolWebActivity extends BaseWebActivity {

    /**
     * A value of 1 selects the user agreement. Any other value, for example 2 or 0, loads the
     * privacy page and sets the "隐私声明" title. Stays 1 when no extra is supplied.
     */
    public int documentType = 1;

    @Override
    public WebView createWebView() {
        return findViewById(R.id.view_web);
    }

    @Override
    public void onWebViewCreated(WebView webView) {
        int type = documentType;
        webView.loadUrl(type == 1 ? "http://www.campus-app.example/protocol.html" : "http://www.campus-app.example/privacy.html");
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(documentType == 1 ? "用户协议" : "隐私声明");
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
