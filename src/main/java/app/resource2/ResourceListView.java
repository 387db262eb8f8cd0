/*
 * Screen contract for a resource list. It can show an empty state, a paged EList of resources,
 * group labels paired with resource wrappers, or a plain message, and it inherits the base and
 * failure callbacks.
 */
package app.resource2;

import app.resource.ResourceWrapper;
import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.bean.Resource;
import com.velrevex.lib_common.ui.mvp.BaseView;
import com.velrevex.lib_common.ui.mvp.FailView;

import java.util.List;

public interface ResourceListView extends BaseView, FailView {
    void showEmpty();
    void showResources(EList<Resource> elist);
    void showItems(List<String> groupItems, List<ResourceWrapper> wrappers);

    void showMessage(String msg);
}
