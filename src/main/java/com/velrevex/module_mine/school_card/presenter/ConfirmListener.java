/*
 * Bridges the payment prompt to the user info request: when the dialog is dismissed, it asks the
 * presenter's model for user info and hands the result to UserInfoCallback together with this
 * listener.
 */
package com.velrevex.module_mine.school_card.presenter;

import app.dialog.CommonDialog;

import com.velrevex.lib_common.ui.base.BaseActivity;

/**
 * 功能： 提示框主动关闭后的回调
 */

public class ConfirmListener implements CommonDialog.DismissListener {

    private final CardInfoPresenter presenter;
    /**
     * Package-visible so that UserInfoCallback can start and finish this activity.
     */
    final BaseActivity activity;

    ConfirmListener(CardInfoPresenter presenter, BaseActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onDismiss2(CommonDialog dialog) {
        presenter.model.getUserInfo(new UserInfoCallback(this, presenter.viewForCallback()));
    }
}
