/*
 * Contract for fetching a catalog list; implementations deliver the wrapped list through the
 * supplied subscriber rather than a return value.
 */
package app.catalog;

import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.CataBean;

public interface CatalogModel {
    void fetchCatalog(final int state, final int needTrack, String versionCode, String subjectCode, ApiSubscriber<Entity<EList<CataBean>>> subscriber);
}
