/*
 * Implements the catalog contract by forwarding state, needTrack, versionCode and subjectCode in
 * that order to the learning API's catalog call and subscribing the caller's subscriber, which
 * then receives the response or error.
 */
package app.catalog;

import app.network.ApiFactory;
import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.CataBean;

public class CatalogRepository implements CatalogModel {
    @Override
    public void fetchCatalog(int state, int needTrack, String versionCode, String subjectCode, ApiSubscriber<Entity<EList<CataBean>>> subscriber) {
        ApiFactory
                .getLearningApi()
                .getCatalog(
                        state,
                        needTrack,
                        versionCode,
                        subjectCode
                )
                .subscribe(subscriber);
    }
}
