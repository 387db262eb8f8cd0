/*
 * View callbacks receiving an add result code or the throwable that ended the request.
 */
package app.add;

import com.velrevex.lib_common.ui.mvp.BaseView;

public interface AddView extends BaseView {
    void showAddResult(int rc);
    void showAddError(Throwable e);
}
