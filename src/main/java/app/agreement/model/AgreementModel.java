/*
 * Fetches the platform's config list for the agreement screens by subscribing the caller's
 * subscriber to the platform API request.
 */
package app.agreement.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Config;

import java.util.List;

public class AgreementModel {

    /**
     * Sends no parameters; the whole config list arrives at the subscriber as one entity.
     */
    public void getConfigs(ApiSubscriber<Entity<List<Config>>> subscriber) {
        ApiFactory.getPlatformApi()
                .getConfigs()
                .subscribe(subscriber);
    }
}
