/*
 * Final step after a successful card payment: stores the refreshed user info, then opens the
 * trading record screen and closes the activity that showed the payment prompt.
 */
package com.velrevex.module_mine.school_card.presenter;

import app.util.ViewObserver;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Info;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.module_mine.trading_record.view.TradingRecordActivity;

/**
 * 功能： 用户信息回调
 */

public class UserInfoCallback extends ViewObserver<Entity<Info>> {

    private final ConfirmListener listener;

    public UserInfoCallback(ConfirmListener listener, BaseView view) {
        super(view);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Entity<Info> entity) {
        UserInfo.notifyUserInfoChange(entity.getData().getInfo()); // 更新用户信息
        // The new screen is started before finish, so the user lands on the trading records and
        // not on the previous screen.
        listener.activity.start(TradingRecordActivity.class);
        listener.activity.finish();
    }
}
