/*
 * Loads trading records through TradingRecordModel and passes the returned list to
 * TradingRecordView.showTradingRecords without a null or empty check. onError is not overridden,
 * so failures are handled by ViewObserver alone.
 */
package com.velrevex.module_mine.trading_record.presenter;

import app.util.ViewObserver;
import app.trading.model.TradingRecordModel;
import app.trading.view.TradingRecordView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.TradingRecord;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

import java.util.List;

public class TradingRecordPresenter extends BasePresenter<TradingRecordView> {
    public TradingRecordModel recordModel = new TradingRecordModel();

    public void loadTradingRecords() {
        recordModel.getTradingRecords(new ViewObserver<Entity<List<TradingRecord>>>(mView) {
            @Override
            public void onSuccess(Entity<List<TradingRecord>> entity) {
                mView.showTradingRecords(entity.getData());
            }
        });
    }
}
