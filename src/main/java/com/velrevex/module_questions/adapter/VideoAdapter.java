/*
 * Lists QuestionVideo.Info entries, showing each one's cover image, name and info text, and
 * registers a separate layout for the empty state. Tapping an entry opens the video question named
 * by its vkname through the Router.
 */
package com.velrevex.module_questions.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.route.Router;
import app.util.ImageLoader;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.QuestionVideo;
import com.velrevex.module_questions.R;

public class VideoAdapter extends QuickAdapter<QuestionVideo.Info> {

    public VideoAdapter(Context context) {
        super(context, R.layout.que_item_video);
        setEmptyLayoutId(R.layout.que_item_video_empty);
    }

    @Override
    public void bindItem(QuickViewHolder holder, QuestionVideo.Info item, int position) {
        // The cover is loaded into the raw ImageView taken from the helper, because ImageLoader
        // works on the view itself.
        ImageLoader.load(context, (ImageView) holder.getView(R.id.iv_cover).getView(), item.getImg());
        holder.getView(R.id.tv_name).setText2(item.getName());
        holder.getView(R.id.tv_remark).setText2(item.getInfo());
    }

    @Override
    public void onItemClick(View view, QuestionVideo.Info item, int position) {
        Router.getInstance().openVideoQuestion(item.getVkname());
    }
}
