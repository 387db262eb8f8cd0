package app.module.composition.mvp.detail;

import app.network.ApiFactory;
import app.observable.Observable;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Composition;

import java.util.List;

public class CompositionDetailModel {

    /**
     * The tree under a composition: its guidance, elements, reviews and examples, each with its
     * children.
     */
    public Observable<Entity<List<Composition>>> fetchDetail(int xueduan, int xueke, int compId) {
        return ApiFactory.getPlatformApi().getCompositionTree(xueduan, xueke, compId);
    }
}
