/*
 * Entry screen that waits for two things before routing: a guest access token from the server and
 * a two-second display delay. Each path sets its flag and calls proceed, so whichever finishes
 * second does the routing. A user who has selected a grade and agreed to the protocol goes
 * straight to MainActivity. Anyone else gets the agreement dialog, and the three entry views
 * (choose grade, register, login) are enabled.
 */
package com.velrevex.xuelejia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindViews;
import butterknife.OnClick;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.core.common.event.AgreeProtocolEvent;
import app.session.Session;
import app.util.AppManager;
import app.util.PrefsUtils;
import app.call.CallEmitter;
import app.agreement.AgreementDialog;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AccessToken;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.module_user.login.view.LoginActivity;
import com.velrevex.module_user.register.view.RegisterActivity;
import com.velrevex.module_user.select_grade.view.SelectGradeActivity;
import com.velrevex.xuelejia.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 入口登录页
 */
public class SplashActivity extends BaseActivity {

    @BindViews({R.id.tv_choose_grade, R.id.tv_900_register, R.id.tv_login})
    public List<View> views;

    /**
     * Set by the delayed runnable; together with tokenReady it gates proceed.
     */
    public boolean delayElapsed;

    public Handler handler;
    public boolean tokenReady;

    @Override
    public int setLayoutResource() {
        return R.layout.app_activity_splash;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    public final void requestAccessToken() {
        ApiFactory.getPlatformApi().fetchAccessToken()
                .subscribe(new ApiSubscriber<Entity<AccessToken>>(this) {
                    @Override
                    public void onSubscribe(CallEmitter d) {
                        super.onSubscribe(d);

                        // Clears any stored guest token as soon as the request starts, before a
                        // new one arrives.
                        storeToken(null);
                    }

                    @Override
                    public void onSuccess(Entity<AccessToken> entity) {
                        tokenReady = true;

                        storeToken(entity.getData().getAccessToken());
                        proceed();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On error tokenReady stays false, so proceed never passes its check from
                        // either path.
                        super.onError(t);
                        SplashActivity.this.showToast(t.getMessage());
                    }
                });
    }

    public final void proceed() {
        if (tokenReady && delayElapsed) {
            // The preference is read as a Boolean with false as default, so a never-answered
            // protocol counts as not agreed.
            boolean agreed = (Boolean) PrefsUtils.get("user_agree_protocol", false);
            if (Session.getGradeInfo().isSelectGrade() && agreed) {
                EventBus.getDefault().post(new AgreeProtocolEvent());
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                showProtocolDialog();

                // Enables each entry view and fades it to full opacity over 1000 ms.
                for (View v : views) {
                    v.setEnabled(true);
                    v.animate().alpha(1.0f).setDuration(1000L)
                            .start();
                }
            }
        }
    }

    /**
     * 保存 token
     */
    public final void storeToken(String token) {
        Session.getInstance().setGuestToken(token);
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        requestAccessToken();

        // 展示2秒
        handler = new Handler(getMainLooper());
        // After 2000 ms this marks the delay as done. If the token has already arrived, this call
        // routes; otherwise the token callback will.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                delayElapsed = true;
                proceed();
            }
        }, 2000);
    }

    public final void showProtocolDialog() {

        // Confirming stores the agreement flag and posts an AgreeProtocolEvent but does not navigate, so
        // the user still picks an entry view. Cancelling finishes all tracked activities.
        AgreementDialog dialog = new AgreementDialog(context);
        dialog.setListener(new AgreementDialog.AgreementListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                PrefsUtils.put("user_agree_protocol", true);
                EventBus.getDefault().post(new AgreeProtocolEvent());
            }

            @Override
            public void onCancel() {
                AppManager.getInstance().finishAll();
            }
        });
        dialog.show();

    }

    @OnClick({R.id.tv_choose_grade, R.id.tv_900_register, R.id.tv_login})
    public void onClick(View v) {
        Class<?> cls = null;

        // IDs outside the three bound views leave cls null, so nothing is started.
        switch (v.getId()) {
            case R.id.tv_choose_grade:
                cls = SelectGradeActivity.class;
                break;

            case R.id.tv_900_register:
                cls = RegisterActivity.class;
                break;

            case R.id.tv_login:
                cls = LoginActivity.class;
                break;
        }

        if (cls != null) {
            start(cls);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing pending callbacks keeps the delayed runnable from calling proceed after the
        // activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }
}
