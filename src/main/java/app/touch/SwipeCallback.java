/*
 * Swipe-only touch callback for rows. It allows swiping toward the start edge and no dragging.
 * While drawing, it slides the holder's current view by dX, clamped so the view never moves past
 * the holder's move threshold. onSwiped is empty.
 */
package app.touch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.adapter.quickadapter.slideswaphelper.WItemTouchHelperPlus;

public class SwipeCallback extends WItemTouchHelperPlus.Callback {

    public String name;

    public SwipeCallback(String name) {
        this.name = name;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No drag directions are allowed, and swipes are allowed only toward START.
        return WItemTouchHelperPlus.Callback.makeMovementFlags(0, ItemTouchHelper.START);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }


    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof QuickViewHolder) {
            QuickViewHolder holder = (QuickViewHolder) viewHolder;
            //滑动
            float translationX = -holder.getMoveThreshold();
            if (dX < translationX) {
                dX = translationX;
            }
            if (holder.getCurrentView() != null) {
                holder.getCurrentView().setTranslationX(dX);
            }
        }
    }
}
