/*
 * Callbacks a presenter uses to hand the service terms, privacy policy and user agreement text to
 * a screen.
 */
package app.agreement.view;

import com.velrevex.lib_common.ui.mvp.BaseView;

public interface AgreementView extends BaseView {

    void showServiceTerms(String text);

    void showPrivacyPolicy(String text);

    void showUserAgreement(String text);
}
