/*
 * Abstraction for obtaining a token by uCode, with the result delivered to a subscriber rather
 * than returned.
 */
package login.token;

import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Token;

public interface TokenRepository {

    void requestToken(String uCode, ApiSubscriber<Entity<Token>> subscriber);
}
