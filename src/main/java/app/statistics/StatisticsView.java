/*
 * View callbacks receiving the loaded statistics or the error that ended the request.
 */
package app.statistics;

import com.velrevex.lib_common.bean.StatisticsBean;
import com.velrevex.lib_common.ui.mvp.BaseView;

public interface StatisticsView extends BaseView {
    void showStatistics(StatisticsBean data);
    void showError(Throwable e);
}
