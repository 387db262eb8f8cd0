/*
 * Binds each StudyCard to a list row: the name and time go into text views, and the status string
 * picks one of three label drawables for iv_status.
 */
package com.velrevex.module_mine.study_card.presenter.adapter;

import android.content.Context;
import android.view.View;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.StudyCard;
import com.velrevex.module_mine.R;

/**
 * 学习卡卡片适配器
 */
public class StudyCardAdapter extends QuickAdapter<StudyCard> {
    public StudyCardAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void bindItem(QuickViewHolder holder, StudyCard item, int position) {
        holder.getView(R.id.tv_name).setText(item.getName());
        holder.getView(R.id.tv_time).setText(item.getTime());
        // The label is made visible again on every bind because a recycled row may have been
        // hidden by the default branch for an earlier item.
        holder.getView(R.id.iv_status).setVisibility(View.VISIBLE);
        // A null status becomes an empty string, since switching on a null String throws
        // NullPointerException.
        switch (item.getStatus() == null ? "" : item.getStatus()) {
            case "使用中":
                holder.getView(R.id.iv_status).setBackgroundResource(R.drawable.mine_label_in_use);
                break;
            case "未使用":
                holder.getView(R.id.iv_status).setBackgroundResource(R.drawable.mine_label_not_used);
                break;
            case "已失效":
                holder.getView(R.id.iv_status).setBackgroundResource(R.drawable.mine_label_invalid);
                break;
            // An unknown status, or null mapped to "", hides the label with INVISIBLE, so the row
            // keeps its layout space.
            default:
                holder.getView(R.id.iv_status).setVisibility(View.INVISIBLE);
                break;
        }
    }
}
