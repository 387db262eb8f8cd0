/*
 * Callbacks a presenter uses on its screen: toasts, the network progress dialog and access to the
 * hosting BaseActivity.
 */
package com.velrevex.lib_common.ui.mvp;

import com.velrevex.lib_common.ui.base.BaseActivity;

public interface BaseView {

    void showToast(String message);

    void showNetworkDialog();

    void hideNetworkDialog();

    BaseActivity bindBaseActivity();
}
