/*
 * Covers the VIP purchase calls: the VIP card list, the session user's info, and creating a VIP
 * order. The order returns a Pay entity, which can be passed to PayRequestFactory.
 */
package app.vip.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Info;
import com.velrevex.lib_common.bean.Pay;
import com.velrevex.lib_common.bean.VipCard;

import java.util.List;

public class VipModel {

    public void getVipCards(ApiSubscriber<Entity<List<VipCard>>> subscriber) {
        ApiFactory.getPlatformApi()
                .getVipCards()
                .subscribe(subscriber);
    }

    public void getUserInfo(ApiSubscriber<Entity<Info>> subscriber) {
        ApiFactory.getPlatformApi()
                .getUserInfo(Session.getUid())
                .subscribe(subscriber);
    }

    /**
     * Uses the same createOrder endpoint as class payment. number, priceId and scanCode fill the
     * slots after isScene, and null is passed as the last argument.
     */
    public void createVipOrder(int isScene, String number, String priceId, String scanCode,
            ApiSubscriber<Entity<Pay>> subscriber) {
        ApiFactory.getPlatformApi()
                .createOrder(Session.getUid(), isScene, number, priceId, scanCode, null)
                .subscribe(subscriber);
    }
}
