/*
 * Screen callbacks for the collection list: the total count, a page of collected items as an
 * EList, and an error message.
 */
package app.collect.view;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.bean.Collect;
import com.velrevex.lib_common.ui.mvp.BaseView;

public interface CollectView extends BaseView {

    void showCollectCount(int total);
    void showCollects(EList<Collect> list);
    void showError(String message);
}
