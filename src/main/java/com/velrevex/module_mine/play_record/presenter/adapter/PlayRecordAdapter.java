/*
 * Binds each play record row (course name, resource name, cover image and an optional day header)
 * and remembers which row was last tapped. A tap opens the course player for that record, and the
 * owning screen later reads the remembered index to refresh just that row.
 */
package com.velrevex.module_mine.play_record.presenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.route.Router;
import app.util.ImageLoader;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.PlayRecordList;
import com.velrevex.module_mine.R;

/**
 * 功能： 播放记录列表适配器
 */

public class PlayRecordAdapter extends QuickAdapter<PlayRecordList.Show> {

    /**
     * Index of the last tapped row; -1 means no row has been tapped yet, and callers check for
     * that before using it.
     */
    public int selectedPosition = -1;

    public PlayRecordAdapter(Context context, int layout) {
        super(context, layout);
        setEmptyLayoutId(R.layout.mine_empty_play);
    }

    @Override
    public void bindItem(QuickViewHolder holder, PlayRecordList.Show item, int position) {
        holder.getView(R.id.tv_name).setText(item.getCourse_name());
        holder.getView(R.id.tv_prompt).setText(item.getResource_name());
        ImageView icon = (ImageView) holder.getView(R.id.iv_icon).getView();
        ImageLoader.load(context, icon, item.getBigimg());
        // The header is hidden explicitly in the else branch because rows are recycled, so a
        // reused view would otherwise keep an earlier record's day text.
        if (item.isShowDay()) {
            holder.getView(R.id.tv_day).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_day).setText(item.getDayText());
        } else {
            holder.getView(R.id.tv_day).setVisibility(View.GONE);
        }
    }

    /**
     * 获取当前已播放课程的索引
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onItemClick(View view, PlayRecordList.Show entity, int position) {
        selectedPosition = position;
        Router.getInstance().openCoursePlayerResource(entity.getCourse_id(), entity.getResourceId());
    }
}
