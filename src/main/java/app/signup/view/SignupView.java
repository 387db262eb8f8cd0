/*
 * Callbacks for the sign-up screen: go to the next step, show a message, request an auth code.
 */
package app.signup.view;

import com.velrevex.lib_common.ui.mvp.BaseView;

public interface SignupView extends BaseView {
    void next();

    void showMessage(String msg);

    void getAuthCode();
}
