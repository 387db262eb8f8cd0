/*
 * Clarity picker list whose selection lives in each Clarity item's flag rather than in the
 * adapter; bindItem highlights the flagged items.
 */
package com.velrevex.module_player.adapter;

import android.content.Context;

import app.viewholder.ViewHelper;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.BaseClarityVideo;
import com.velrevex.module_player.R;

public class ClarityAdapter extends QuickAdapter<BaseClarityVideo.Clarity> {

    public ClarityAdapter(Context context) {
        super(context, R.layout.player_item_clarity);
    }

    @Override
    public void bindItem(QuickViewHolder holder, BaseClarityVideo.Clarity item, int position) {
        ViewHelper viewHelper = holder.getView(R.id.tv_name);
        viewHelper.setText2(item.getName());
        viewHelper.setSelected(item.isFlag());
    }

    /**
     * Sets the flag on the item at selectedIndex and clears it on the rest, e.g. 1 over three
     * items gives false, true, false; an index outside the list clears every flag. All rows then
     * rebind.
     */
    public void selectItem(int selectedIndex) {
        for (int i = 0; i < getItemCount(); i++) {
            items.get(i).setFlag(selectedIndex == i);
        }
        notifyDataSetChanged();
    }
}
