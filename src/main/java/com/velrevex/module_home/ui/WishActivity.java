/*
 * Fetches a web URL from the platform API for the current session user and opens it with the
 * router. onInit passes Session.getUid() and 2 to getWishUrl. When the reply carries a non-empty
 * URL, it opens that page and finishes the activity; a failed request shows the error message and
 * leaves the activity open. Tapping tv_url opens the text shown in that view after it passes
 * through normalizeUrl.
 */
package com.velrevex.module_home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.route.Router;
import app.session.Session;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.WishUrl;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.module_home.R2;

public class WishActivity extends BaseActivity {

    @Override
    public int setLayoutResource() {
        return 0;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        ApiFactory.getPlatformApi().getWishUrl(Session.getUid(), 2)
                .subscribe(new ApiSubscriber<Entity<WishUrl>>(this, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        WishActivity.this.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Entity<WishUrl> wishUrlEntity) {
                        // A null data object or an empty URL leaves the activity open and opens
                        // nothing.
                        if (wishUrlEntity.getData() != null && !TextUtils.isEmpty(wishUrlEntity.getData().getUrl())) {
                            Router.getInstance().openWebPage("填志愿", wishUrlEntity.getData().getUrl());

                            WishActivity.this.finish();
                        }
                    }
                });
    }

    @OnClick(R2.id.tv_url)
    public void onToUrl(TextView textView) {
        // The text is trimmed first, so a blank label becomes empty and opens nothing.
        String url = normalizeUrl(textView.getText().toString().trim());
        if (!TextUtils.isEmpty(url)) {
            Router.getInstance().openWebPage("填报志愿", url);
        }
    }

    /**
     * 支持默认以http处理
     * 暂时不处理https及其他
     */
    public final String normalizeUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http://")) {
                return "http://" + url;
            }
            return url;
        }
        return null;
    }

    @OnClick(R2.id.iv_back)
    public void onBack() {
        finish();
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }
}
