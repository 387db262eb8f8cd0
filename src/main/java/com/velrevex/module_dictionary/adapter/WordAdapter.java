/*
 * Binds each string item of a QuickAdapter list into the tv_word view of its own dic_item_word
 * row, one row per item.
 */
package com.velrevex.module_dictionary.adapter;

import android.content.Context;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.module_dictionary.R;

/**
 * The characters of the word looked up, one box each.
 */
public class WordAdapter extends QuickAdapter<String> {

    public WordAdapter(Context context) {
        super(context, R.layout.dic_item_word);
    }

    @Override
    public void bindItem(QuickViewHolder holder, String item, int position) {
        holder.getView(R.id.tv_word).setText(item);
    }
}
