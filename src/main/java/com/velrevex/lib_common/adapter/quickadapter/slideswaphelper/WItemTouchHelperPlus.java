package com.velrevex.lib_common.adapter.quickadapter.slideswaphelper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.touch.ElevationTouchUI;

/**
 * ItemTouchHelper for swipe-to-reveal rows: a finished swipe leaves the row where its callback
 * draws it, and the project's ElevationTouchUI raises and resets the row.
 */
public class WItemTouchHelperPlus extends ItemTouchHelper {

    public WItemTouchHelperPlus(Callback callback) {
        super(callback);
    }

    public abstract static class Callback extends ItemTouchHelper.Callback {
        private static final ElevationTouchUI UI = new ElevationTouchUI();

        /** Names the row's view that moves. */
        public abstract String getName();

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            UI.clearView(viewHolder.itemView);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (viewHolder != null) {
                UI.onSelected(viewHolder.itemView);
            }
        }
    }
}
