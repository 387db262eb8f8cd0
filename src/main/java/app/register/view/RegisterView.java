/*
 * Registration screen callbacks: show an auth dialog for a URL, react to a sent code, and report
 * success.
 */
package app.register.view;

import com.velrevex.lib_common.ui.mvp.BaseView;

public interface RegisterView extends BaseView {
    void showAuthDialog(String authUrl);

    void onAuthCodeSent();

    void showRegisterSuccess();
}
