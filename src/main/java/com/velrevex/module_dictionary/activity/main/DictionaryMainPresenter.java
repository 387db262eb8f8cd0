/*
 * Fetches a token for the dictionary screen. It shows the network dialog, requests the token
 * through TokenNetworkRepository, stores the access token in preferences on success, hides the
 * dialog on completion and passes any error to the view's onError.
 */
package com.velrevex.module_dictionary.activity.main;

import app.network.ApiSubscriber;
import app.util.PrefsUtils;
import login.token.TokenNetworkRepository;
import login.token.TokenRepository;
import login.token.TokenView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Token;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

public class DictionaryMainPresenter extends BasePresenter<TokenView> {
    public TokenRepository api = new TokenNetworkRepository();
    public void requestToken() {
        mView.showNetworkDialog();
        api.requestToken(String.valueOf(2),new ApiSubscriber<Entity<Token>>(mView.bindBaseActivity()) {
            @Override public void onComplete() {
                super.onComplete();
                mView.hideNetworkDialog();
            }
            @Override public void onError(Throwable t) {
                super.onError(t);
                mView.onError(t);
            }
            @Override public void onSuccess(Entity<Token> response) {
                // Only the access token is kept from the response, under the "dic_token" key.
                PrefsUtils.put("dic_token", response.getData().getAccess_token());
            }
        });
    }
}
