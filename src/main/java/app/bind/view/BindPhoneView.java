/*
 * Callbacks for the phone-binding screen: one after the code is sent, one after binding succeeds.
 */
package app.bind.view;

import com.velrevex.lib_common.ui.mvp.BaseView;

public interface BindPhoneView extends BaseView {

    void onAuthCodeSent();
    void onBindSuccess();
}
