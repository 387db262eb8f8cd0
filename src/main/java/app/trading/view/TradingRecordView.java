/*
 * Single callback that hands a screen the user's trading records as a list.
 */
package app.trading.view;

import com.velrevex.lib_common.bean.TradingRecord;
import com.velrevex.lib_common.ui.mvp.BaseView;

import java.util.List;

public interface TradingRecordView extends BaseView {

    void showTradingRecords(List<TradingRecord> list);
}
