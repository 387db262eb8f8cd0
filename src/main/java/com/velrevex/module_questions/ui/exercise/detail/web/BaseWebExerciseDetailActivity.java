/*
 * Base screen for web exercises: a title bar with a scrolling title and timer text above a
 * WebView. onWebViewCreated registers the subclass JavaScript interfaces, sets the user agent,
 * cache and mixed-content settings, adds a progress listener that hides the loading image, then
 * sets the title and loads the home page, in that order. The countdown timer is created by the
 * first startTimer call, cancelled in onPause and rescheduled in onResume, and stopTimer returns
 * the elapsed whole seconds.
 */
package com.velrevex.module_questions.ui.exercise.detail.web;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.Logger;
import app.util.FormatUtils;
import app.homework.question.CountdownTimer;

import com.velrevex.lib_common.ui.base.BaseWebActivity;
import com.velrevex.module_questions.R;
import com.velrevex.module_questions.R2;

import java.text.SimpleDateFormat;

/**
 * 习题刷题详情（WebView）-详情基类
 * 基本逻辑：TitleBar + WebView
 */
public abstract class BaseWebExerciseDetailActivity extends BaseWebActivity {

    @BindView(R2.id.tv_title_time)
    public TextView tvTime;
    @BindView(R2.id.web_view)
    public WebView webView;
    @BindView(R2.id.iv_loading)
    public ImageView ivLoading;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    //计时器
    public CountdownTimer timer;
    /**
     * Stays true until the first page reaches progress 100; after that the loading image stays
     * hidden for every later load.
     */
    public Boolean loading = true;

    @Override
    public int setLayoutResource() {
        return R.layout.que_activity_detail_web;
    }

    @Override
    public WebView createWebView() {
        return webView;
    }

    @Override
    public ProgressBar createProgressBar() {
        // No progress bar is used; ivLoading shows load state instead.
        return null;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public void onWebViewCreated(WebView webView) {
        // Interfaces are added before the first loadUrl so the page can reach them from its first
        // script.
        addJavascriptInterfaces();

        WebSettings settings = webView.getSettings();
        settings.setUserAgentString("android/xlj/exercise");

        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //允许混合内容
        if (Build.VERSION.SDK_INT > 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Trace: progress 30 while loading shows the image, progress 100 hides it and
                // clears loading, and any later progress keeps it hidden.
                if (newProgress == 100 && loading) {
                    ivLoading.setVisibility(View.GONE);
                    loading = false;
                } else {
                    ivLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
                }
            }
        });

        //标题初始化
        initTitle();

        //加载首页
        loadHomePage();
    }

    /**
     * js通信接口　
     */
    public abstract void addJavascriptInterfaces();

    @SuppressLint("SimpleDateFormat")
    public final void initTimer() {
        // Remaining milliseconds are shown as minutes and seconds, and the timer ticks every 1000
        // ms.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        timer = new CountdownTimer(1000, new CountdownTimer.TimerListener() {
            @Override
            public void onTick(long total, long remain, long elapsed) {
                String timeText = FormatUtils.formatDate(remain, sdf);
                // The text change is posted to the UI thread, since a TextView may only be changed
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvTime.setText(timeText);
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //标题栏 文本内容
    public abstract String getTitleText();

    //标题栏
    public final void initTitle() {
        tvTitle.setText(getTitleText());
        tvTitle.setSelected(true);//字符串的滚动效果
    }

    //首页的url
    public final void loadHomePage() {
        String url = "https://www.exercise-web.example/h5/#/home/home";
        webView.loadUrl(url);
        Logger.logDebug(TAG, "load url=" + url);
    }

    //开始计时
    public void startTimer() {
        // Only the first call creates the timer; each call schedules ticking again.
        if (timer == null) {
            initTimer();
        }
        timer.scheduleTick();
        Logger.logDebug(TAG, "timer init and Start");
    }

    //停止计时-获取使用时长
    public int stopTimer() {
        // Needs startTimer to have run first, because the timer is only created there. Elapsed
        // milliseconds are cut to whole seconds, e.g. 65400 gives 65.
        timer.cancel();
        int useSeconds = (int) (timer.getElapsed() / 1000f);

        Logger.logDebug(TAG, "stopTimer useSeconds=" + useSeconds);
        return useSeconds;
    }

    @OnClick(R2.id.iv_back)
    public void onBack(View view) {
        // Back steps through WebView history first and closes the screen only when there is none.
        if (!webView.canGoBack()) {
            finish();
        } else {
            webView.goBack();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停计时
        if (timer != null) {
            // Cancelled on pause and rescheduled in onResume, so the timer does not tick while the
            // screen is paused.
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //恢复计时
        if (timer != null) {
            timer.scheduleTick();
        }
    }
}
