package app.login.view;

import com.velrevex.lib_common.ui.mvp.BaseView;

public interface LoginView extends BaseView {

    /**
     * The code was sent, so its button counts down; then the phone is bound.
     */
    void onAuthCodeSent();

    void onBindSuccess();
}
