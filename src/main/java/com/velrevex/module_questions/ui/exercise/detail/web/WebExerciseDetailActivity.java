/*
 * Web exercise screen that exposes a JsBridge to the page's JavaScript under the name "android".
 * Through it the page starts the timer, stops it to get the seconds used, reads a JSON block of
 * session token, user id and question fields, and asks the screen to close after a sign-in was
 * taken elsewhere. The title bar shows questionName.
 */
package com.velrevex.module_questions.ui.exercise.detail.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import app.session.Session;
import app.util.Logger;
import app.json.JsonUtils;

import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.module_questions.bean.ExerciseParamBean;

/**
 * 习题刷题详情（Web版）
 */
public class WebExerciseDetailActivity extends BaseWebExerciseDetailActivity {

    /**
     * Default title returned by getTitleText.
     */
    public String questionName = "刷题库";//题库名称
    public int questionId;
    public int questionType;
    public int gradeId;
    public boolean isDone;
    public boolean questionKnowledge;//是否知识点UI

    //js通信接口　
    @Override
    public void addJavascriptInterfaces() {
        // The base class calls this before loading the home page, so the bridge is present for the
        // page's first scripts.
        webView.addJavascriptInterface(new JsBridge(), "android");
    }

    @Override
    public String getTitleText() {
        return questionName;
    }

    /**
     * js通信接口　
     */
    public class JsBridge {
        /**
         * JavascriptInterface methods are called on a WebView background thread, not the main
         * thread, so timer start and stop run there.
         */
        @JavascriptInterface
        public void timerStart() {
            startTimer();
        }

        @JavascriptInterface
        public int exerciseSubmit() {
            Logger.logDebug(TAG, "exerciseSubmit");
            return stopTimer();
        }

        @JavascriptInterface
        public String getAndroidParams() {
            ExerciseParamBean bean = new ExerciseParamBean(Session.getAccessToken(), String.valueOf(Session.getUid()),
                    "1,9", questionKnowledge ? 1 : 2, questionId, 5);
            Logger.logDebug(TAG, "getAndroidParams");
            return JsonUtils.toJson(bean);
        }

        @JavascriptInterface
        public void reLogin() {
            Logger.logDebug(TAG, "reLogin reLogin");
            // Posted to the main looper because the toast and finish need the UI thread; after
            // 2000 ms user info is cleared with null, a toast is shown and the screen closes.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    UserInfo.notifyUserInfoChange(null);
                    showToast("您的帐号已从别处登录");
                    finish();
                }
            }, 2000);
        }
    }
}
