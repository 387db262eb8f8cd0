/*
 * Fills each trading-record row with the item's name and paid amount, its status, order number and
 * update time, and registers a separate empty layout for when the list has no items.
 */
package com.velrevex.module_mine.trading_record.presenter.adapter;

import android.content.Context;
import android.graphics.Color;

import app.util.UiUtils;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.TradingRecord;
import com.velrevex.module_mine.R;

/**
 * Description :交易记录adapter
 */
public class TradingRecordAdapter extends QuickAdapter<TradingRecord> {

    public TradingRecordAdapter(Context context, int layoutId) {
        super(context, layoutId);
        setEmptyLayoutId(R.layout.mine_empty_trading);
    }

    @Override
    public void bindItem(QuickViewHolder holder, TradingRecord item, int position) {
        holder.getView(R.id.tv_name).setText(UiUtils.concat(item.getName(), "[￥", item.getReal_pay(), "]"));
        String status = item.getStatus();
        // The literal comes first in equals, so a null status picks the grey colour instead of
        // throwing. Only the refund-success string turns red; every other status is grey.
        holder.getView(R.id.tv_status).setTextColor("退款成功".equals(status) ? Color.parseColor("#fa6058") : Color.parseColor("#9fa6bb"));
        holder.getView(R.id.tv_status).setText(status);
        holder.getView(R.id.tv_order_num).setText(UiUtils.concat("订单号：", item.getOut_trade_no()));
        holder.getView(R.id.tv_time).setText(item.getUpdate_time());
    }
}
