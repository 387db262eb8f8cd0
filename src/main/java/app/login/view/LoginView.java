package app.login.view;

import com.velrevex.lib_common.ui.mvp.BaseView;

public interface LoginView extends BaseView {

    /**
     * The login screen toggles its own loading indicator, and each show should be matched by a
     * hide.
     */
    void showLoading();

    void hideLoading();
}
