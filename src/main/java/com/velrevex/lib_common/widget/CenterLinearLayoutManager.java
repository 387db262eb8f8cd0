/*
 * LinearLayoutManager whose smooth scrolls bring the target item to the middle of the list instead
 * of the nearest edge. smoothScrollToPosition reuses one lazily created CenterSmoothScroller. That
 * scroller reads the outer enableSmoothScroll flag to decide whether to center, and the outer
 * scrollDuration to fix the scroll time.
 */
package com.velrevex.lib_common.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLinearLayoutManager extends LinearLayoutManager {

    public boolean enableSmoothScroll;
    public int scrollDuration;
    {
        enableSmoothScroll = true;
        scrollDuration = -1;
    }
    public CenterSmoothScroller smoothScroller;

    public CenterLinearLayoutManager(Context context) {
        super(context);
    }

    public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    public class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        @Nullable
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Direction lookup is delegated to the outer manager, so the scroller can head toward
            // a target that is not yet laid out.
            return CenterLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        // 使目标项的中心与列表的中心对齐
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            if (enableSmoothScroll) {
                // Example: a box of 0..1000 and a view of 100..300 give midBox 500 and midView
                // 200, so the view moves by 300 and ends centered. With the flag off, the default
                // edge snapping is used.
                int midBox = boxStart + (boxEnd - boxStart) / 2;
                int midView = viewStart + (viewEnd - viewStart) / 2;
                return midBox - midView;
            } else {
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            }
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // The speed is fixed at 0.2 ms per pixel regardless of screen density, so 1000 px
            // takes about 200 ms.
            return 0.2f;
        }

        @Override
        public int calculateTimeForScrolling(int dx) {
            // Any positive scrollDuration is returned for every call, whatever dx is.
            if (CenterLinearLayoutManager.this.scrollDuration > 0) {
                return CenterLinearLayoutManager.this.scrollDuration;
            } else {
                return super.calculateTimeForScrolling(dx);
            }
        }

    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // One scroller instance is created on first use and then retargeted for each later call.
        if (smoothScroller == null) {
            smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        }
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
