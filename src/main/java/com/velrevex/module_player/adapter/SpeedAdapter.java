/*
 * Speed picker list backed by a fixed list of six rates ordered from fastest to slowest, with the
 * selection kept as an index into that list. selectSpeed maps a rate back to its index and
 * bindItem highlights the row at selectedIndex.
 */
package com.velrevex.module_player.adapter;

import android.content.Context;

import app.viewholder.ViewHelper;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.module_player.R;

import java.util.ArrayList;
import java.util.List;

public class SpeedAdapter extends QuickAdapter<Float> {

    /**
     * Order matters because selectedIndex refers to positions in this list: 2x is index 0 and 1x
     * is index 3.
     */
    public final List<Float> speeds = new ArrayList<Float>() {
        {
            add(2f);
            add(1.5f);
            add(1.25f);
            add(1f);
            add(0.75f);
            add(0.5f);
        }
    };

    /**
     * Starts at 0, so 2x is highlighted until another speed is selected.
     */
    public int selectedIndex = 0;

    public SpeedAdapter(Context context) {
        super(context, R.layout.player_item_speed);
        resetItems(speeds);
    }

    @Override
    public void bindItem(QuickViewHolder holder, Float item, int position) {
        ViewHelper viewHelper = holder.getView(R.id.tv_name);
        // Float concatenation always shows at least one decimal, e.g. 1f becomes 1.0x and 1.25f
        // becomes 1.25x.
        viewHelper.setText2(item + "x");
        viewHelper.setSelected(selectedIndex == position);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void selectSpeed(float speed) {
        for (int i = 0; i < speeds.size(); i++) {
            // Exact float comparison: 1.25f finds index 2, but a rate not in the list, such as
            // 1.1f, leaves the selection unchanged and triggers no refresh.
            if (speed == speeds.get(i)) {
                setSelectedIndex(i);
                break;
            }
        }
    }
}
