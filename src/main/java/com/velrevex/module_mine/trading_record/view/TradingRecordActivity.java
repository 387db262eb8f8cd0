/*
 * Screen that lists the user's trading records. onInit sets up a vertical list with
 * TradingRecordAdapter and asks the presenter to load the records. The result comes back through
 * showTradingRecords. That callback picks the title-bar divider style and shows or hides the thick
 * divider depending on whether any record exists, then hands the list to the adapter.
 */
package com.velrevex.module_mine.trading_record.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.trading.view.TradingRecordView;

import com.velrevex.lib_common.bean.TradingRecord;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_mine.R;
import com.velrevex.module_mine.R2;
import com.velrevex.module_mine.trading_record.presenter.TradingRecordPresenter;
import com.velrevex.module_mine.trading_record.presenter.adapter.TradingRecordAdapter;

import java.util.List;

/**
 * Description :我的-交易记录
 */
public class TradingRecordActivity extends BaseMvpActivity<TradingRecordPresenter> implements TradingRecordView {

    @BindView(R2.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R2.id.title_bar)
    public TitleBar tb;
    @BindView(R2.id.big_divide)
    public View bigDivide;

    public TradingRecordAdapter adapter;

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public void showTradingRecords(List<TradingRecord> records) {
        // A null list and an empty list are handled the same way, giving divider style 1 with the
        // thick divider hidden. One or more records give style 2 with it shown.
        if (records != null && records.size() > 0) {
            tb.setDivide(2);
            bigDivide.setVisibility(View.VISIBLE);
        } else {
            tb.setDivide(1);
            bigDivide.setVisibility(View.GONE);
        }
        // This runs after both branches, so the adapter receives the list even when it is null or
        // empty.
        adapter.resetItems(records);
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        rvContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter has to exist before loadTradingRecords is called, because the callback
        // writes into it.
        adapter = new TradingRecordAdapter(this, R.layout.mine_item_trading_record);
        rvContent.setAdapter(adapter);
        mPresenter.loadTradingRecords();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.mine_activity_trading_record;
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }
}
