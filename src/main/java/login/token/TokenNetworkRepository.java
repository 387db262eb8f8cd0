/*
 * Network implementation of TokenRepository: asks the PM service API for a token by uCode and
 * reports the outcome only through the given subscriber.
 */
package login.token;

import app.network.ApiFactory;
import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Token;

public class TokenNetworkRepository implements TokenRepository {

    @Override
    public void requestToken(String uCode, ApiSubscriber<Entity<Token>> subscriber) {
        ApiFactory.getPmServiceApi().getToken(uCode).subscribe(subscriber);
    }
}
