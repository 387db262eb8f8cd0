/*
 * Scroll listener for paged lists. It calls onLoadMore when scrolling comes to rest with the last
 * item visible, provided the latest scroll step moved forward. onScrolled records that direction
 * in canLoadMore, using the orientation that onScrollStateChanged last read from the layout
 * manager.
 */
package com.velrevex.lib_common.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分页工具
 */
public abstract class PagingUtils$BaseOnScrollListener extends RecyclerView.OnScrollListener {
    public boolean canLoadMore;

    public int orientation;

    public abstract void onLoadMore();

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Requires a LinearLayoutManager. With 20 items, the check passes when position 19 is
        // visible.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        orientation = layoutManager.getOrientation();
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            if (canLoadMore) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // orientation starts at 0, which equals RecyclerView.HORIZONTAL, so dx decides until the
        // first state change. A layout pass reports dx and dy of 0, which turns canLoadMore off.
        if (orientation == RecyclerView.VERTICAL) {
            canLoadMore = dy > 0;
        } else if (orientation == RecyclerView.HORIZONTAL) {
            canLoadMore = dx > 0;
        }
    }
}
