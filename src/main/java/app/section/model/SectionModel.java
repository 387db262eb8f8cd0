/*
 * Loads the section list from the platform API and hands it to the caller's subscriber.
 */
package app.section.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Section;

import java.util.List;

public class SectionModel {
    public void fetchSections(ApiSubscriber<Entity<List<Section>>> subscriber) {
        // The argument 2 is fixed here, so callers cannot choose it.
        ApiFactory.getPlatformApi().getSections(2).subscribe(subscriber);
    }
}
