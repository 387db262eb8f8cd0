/*
 * Loads one catalog page through a CatalogRepository and reports the outcome to the attached
 * CatalogView. loadCatalog shows the network dialog and requests the page. It answers with
 * showCatalog when data arrives, or showError on a missing payload or a failure, and hides the
 * dialog in onComplete.
 */
package com.velrevex.module_oral_assessment.fragment.peiyou;

import app.catalog.CatalogModel;
import app.catalog.CatalogView;
import app.catalog.CatalogRepository;
import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.CataBean;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

public class OralpeiyouPresenter extends BasePresenter<CatalogView> {

    private CatalogModel model = new CatalogRepository();

    public void loadCatalog(int pageNumber, int pageSize, String category, String vipCount) {
        mView.showNetworkDialog();
        model.fetchCatalog(pageNumber, pageSize, category, vipCount,new ApiSubscriber<Entity<EList<CataBean>>>(mView.bindBaseActivity()) {
            @Override
            public void onSuccess(Entity<EList<CataBean>> entity) {
                // An empty payload is reported as an error with a null throwable, which the view
                // has to tolerate.
                if (entity.getData() != null) mView.showCatalog(entity.getData());
                else mView.showError(null);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideNetworkDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.showError(e);
            }
        });
    }

}
