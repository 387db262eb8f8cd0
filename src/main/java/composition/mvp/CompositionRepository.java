package composition.mvp;

import app.network.ApiFactory;
import app.observable.Observable;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Composition;

import java.util.List;

public class CompositionRepository {

    /**
     * The top categories of a section. The list comes whole, so page and size are not sent, and no
     * subject (xueke 0) narrows it.
     */
    public Observable<Entity<List<Composition>>> fetchCompositions(int sectionId, int parentId, int page, int size) {
        return ApiFactory.getPlatformApi().listCompositions(sectionId, 0);
    }

    public Observable<Entity<List<Composition>>> fetchChildCompositions(int topId) {
        return ApiFactory.getPlatformApi().listCompositionChildren(topId);
    }
}
