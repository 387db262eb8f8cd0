/*
 * Displays the bundled privacy-policy HTML from the app's assets in the shared web layout and
 * titles the bar with the privacy-policy heading. Because the asset path is fixed, no Intent
 * extras are needed.
 */
package com.velrevex.module_user;

import android.webkit.WebView;
import android.widget.ProgressBar;

import com.velrevex.lib_common.ui.base.BaseWebActivity;
import com.velrevex.lib_common.widget.TitleBar;

public class UserPrivacyPolicyWebActivity extends BaseWebActivity {

    @Override
    public WebView createWebView() {
        return findViewById(R.id.view_web);
    }

    @Override
    public void onWebViewCreated(WebView webView) {
        webView.loadUrl("file:///android_asset/UserPrivacyPolicy.html");
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("示例应用隐私政策");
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
