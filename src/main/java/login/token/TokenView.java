/*
 * Screen callback for token failures, beyond what BaseView declares.
 */
package login.token;

import com.velrevex.lib_common.ui.mvp.BaseView;

public interface TokenView extends BaseView {

    void onError(Throwable e);

}
