/*
 * Adapter for composition titles that shows a cover image loaded from the item's image URL, plus
 * its name. On a tap it opens the next level for that item.
 */
package com.misano.module_composition.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.util.ImageLoader;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.Composition;
import com.misano.module_composition.R;
import com.misano.module_composition.ui.detail.CompositionDetailActivity;
import com.misano.module_composition.ui.word.CompositionWordActivity;

/**
 * 作文标题
 */
public class CompTitleAdapter extends QuickAdapter<Composition> {

    public CompTitleAdapter(Context context) {
        super(context, R.layout.comp_item_title);
    }

    @Override
    public void bindItem(QuickViewHolder holder, Composition data, int position) {
        ImageLoader.load(context, (ImageView) holder.getView(R.id.iv_cover).get(), data.getImgUrl());
        holder.getView(R.id.tv_name).setText(data.getName());
    }

    @Override
    public void onItemClick(View view, Composition data, int position) {
        super.onItemClick(view, data, position);
        // isLast marks an entry with no further levels. It opens the word screen with its own name
        // as the source, while any other entry opens the tabbed detail screen for that
        // composition.
        if (data.isLast()) {
            CompositionWordActivity.launch(context, data.getName(), data);
        } else {
            // 跳转到作文详情
            CompositionDetailActivity.launch(context, data);
        }
    }
}
