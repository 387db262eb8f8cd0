/*
 * Hosts a web page with no progress bar of its own and a JavaScript bridge that lets the page end
 * the loading state or close the activity. The orientation is chosen in onCreate: landscape for
 * one fixed URL, portrait for everything else, including a null url. onWebViewCreated registers
 * the bridge as "android", loads url and then shows progress until the page calls loadingComplete.
 */
package com.velrevex.module_home.ui.web;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velrevex.lib_common.ui.base.BaseWebActivity;
import com.velrevex.module_home.R;
import com.velrevex.module_home.R2;

public class H5WebActivity extends BaseWebActivity {

    @BindView(R2.id.web_view)
    public WebView webView;

    public String url;

    @Override
    public int setLayoutResource() {
        return R.layout.home_activity_h5web;
    }

    @Override
    public ProgressBar createProgressBar() {
        return null;
    }

    @Override
    public WebView createWebView() {
        return webView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // The comparison is exact, so any other spelling of the URL, such as one without the
        // trailing slash, opens in portrait.
        if ("http://pm.content.example/flash/HanZiBao/".equals(url)){
            requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//横屏
        }
        // Skips the call when the current requested orientation already matches.
        if (getRequestedOrientation() != requestedOrientation) {
            setRequestedOrientation(requestedOrientation);
        }

    }
    @Override
    @SuppressLint("AddJavascriptInterface")
    public void onWebViewCreated(WebView webView) {
        // Has to come before loadUrl so that the first loaded page can already reach the "android"
        // object.
        webView.addJavascriptInterface(new JsBridge(),"android");
        webView.loadUrl(url);
        showProgress();
    }

    /**
     * Page script calls these methods on the WebView's JavaScript thread and not on the UI thread.
     */
    public class JsBridge{
        @JavascriptInterface
        public void loadingComplete(){
            hideProgress();
        }
        @JavascriptInterface
        public void finishActivity(){
            finish();
        }

    }
}
