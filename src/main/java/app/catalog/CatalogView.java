/*
 * View callbacks receiving either the unwrapped catalog list or the error that stopped loading.
 */
package app.catalog;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.bean.CataBean;
import com.velrevex.lib_common.ui.mvp.BaseView;

public interface CatalogView extends BaseView {

    void showError(Throwable e);

    void showCatalog(EList<CataBean> cataList);
}
