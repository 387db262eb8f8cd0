/*
 * Base for web-page activities: onInit asks the subclass for a WebView and an optional
 * ProgressBar, configures the WebView once and then hands it back through onWebViewCreated. Page
 * loads stay inside the same WebView, and progress callbacks drive the bar while the page-finished
 * callback dismisses BaseActivity's waiting dialog. Lifecycle overrides pause and resume the
 * WebView, turning JavaScript off while the activity is paused. They also tear it down before the
 * base class's onDestroy, and the back key walks the page history before leaving.
 */
package com.velrevex.lib_common.ui.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

/**
 * 封装网页
 *
 */
public abstract class BaseWebActivity extends BaseActivity {

    public WebView webView;
    public ProgressBar progressBar;


    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // progressBar must be assigned before setupWebView, because the progress client is
        // attached only when the bar is non-null at that moment.
        webView = createWebView();
        progressBar = createProgressBar();
        setupWebView(webView);
    }

    abstract public ProgressBar createProgressBar();

    abstract public WebView createWebView();

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        //设置webview可以缩放
        webSettings.setSupportZoom(true);
        // Fixed at 100 so page text ignores the system font-size setting.
        webSettings.setTextZoom(100);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置webview可以加载js
        webSettings.setJavaScriptEnabled(true);
        //设置支持网页插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置支持DOM storage API
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        //设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        // Every load goes to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);


        // 重写 WebView内部类WebViewClient,回调方法 shouldOverrideUrlLoading
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses the waiting dialog shown through BaseActivity.showProgress, if any.
                hideProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this WebView and returns true, so no other app is asked to
                // open it.
                view.loadUrl(url);// 使用当前webview处理跳转
                return true;//true表示此事件在此处被处理，不需要再广播
            }
        });

        // 用于刷新WebView中页面中的控件的进度条显示
        if (progressBar != null) {
            webView.setWebChromeClient(new WebChromeClient() {
                // 监听进度改变
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Example: progress 40 shows the bar at 40, and 100 hides it.
                    if (newProgress == 100) {
                        BaseWebActivity.getProgressBar(BaseWebActivity.this).setVisibility(View.GONE);
                    } else {
                        BaseWebActivity.getProgressBar(BaseWebActivity.this).setVisibility(View.VISIBLE);
                        BaseWebActivity.getProgressBar(BaseWebActivity.this).setProgress(newProgress);
                    }
                }

            });
        }

        // 把当前WebView传回到Act,以便于处理相应的事务
        onWebViewCreated(this.webView);
    }

    /**
     * Receives the webView field, which is the same object as setupWebView's argument when setup
     * runs from onInit.
     */
    public abstract void onWebViewCreated(WebView webView);

    public static ProgressBar getProgressBar(BaseWebActivity act) {
        return act.progressBar;
    }


    @Override
    public boolean isImmersionStatusBar() {
        // Makes BaseActivity.onCreate apply the status bar colour to every web activity unless a
        // subclass overrides this.
        return true;
    }

    /**
     * 销毁时调用
     */
    @Override
    public void onDestroy() {
        // The WebView is detached from its parent, stopped, cleared and destroyed before
        // super.onDestroy runs the base-class cleanup.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // JavaScript stays off while paused and is turned back on in onResume, so it is on
            // whenever the activity is resumed.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setLightTouchEnabled(false);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.getSettings().setJavaScriptEnabled(true);  //设置使用够执行JS脚本
            webView.getSettings().setLightTouchEnabled(true);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截 webView的 返回建
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
