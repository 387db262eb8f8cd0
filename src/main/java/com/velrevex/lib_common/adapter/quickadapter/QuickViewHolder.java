/*
 * Holds one row of QuickAdapter and caches a ViewHelper per child view id, so each id is looked up
 * with findViewById at most once per holder. chooseView and selectView also record an id: the
 * chosen one gives the swipe threshold, the selected one gives getCurrentView. The margin setters
 * change one side of the row's layout params and keep the rest by passing -3.
 */
package com.velrevex.lib_common.adapter.quickadapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.ViewHelper;
import app.touch.SwipeThresholdProvider;

public class QuickViewHolder extends RecyclerView.ViewHolder implements SwipeThresholdProvider {
    /**
     * View types QuickAdapter uses for its empty, footer, load-more and load-failed rows.
     */
    public static final int EMPTY_VIEW_TYPE = 1003;
    public static final int FOOTER_TYPE = 1004;
    public static final int LOADMORE_VIEW_TYPE = 1005;
    public static final int LOAD_FAILED_VIEW_TYPE = 1006;
    public int mainViewId;
    public int selectedViewId;
    public SparseArray<ViewHelper> viewCache = new SparseArray<>();

    public QuickViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public float getMoveThreshold() {
        // 0 until chooseView has named a main view; otherwise the main view's width, which is 0
        // before layout.
        if (mainViewId <= 0) {
            return 0;
        }
        View view = viewCache.get(mainViewId).getView();
        return view != null ? view.getWidth() : 0;
    }

    public ViewHelper getView(int id) {
        return getViewHelper(id);
    }

    public ViewHelper find(int id) {
        return getViewHelper(id);
    }

    public ViewHelper findView(int id) {
        return getViewHelper(id);
    }

    public ViewHelper selectView(int viewId) {
        selectedViewId = viewId;
        return getViewHelper(viewId);
    }

    public ViewHelper chooseView(int viewId) {
        mainViewId = viewId;
        return getViewHelper(viewId);
    }

    public ViewHelper getViewHelper(int selectedViewId) {
        ViewHelper viewHelper = viewCache.get(selectedViewId);
        if (viewHelper == null) {
            // An id absent from the layout is cached too, with the null lookup result, so it is
            // not searched again.
            View view = itemView.findViewById(selectedViewId);
            viewHelper = new ViewHelper(view);
            viewCache.put(selectedViewId, viewHelper);
        }
        return viewHelper;
    }

    // A margin of -3 keeps the current value of that side
    public final int getMargin(int index, int margin) {
        // Example: setMarginTop(8) passes -3 for left, right and bottom, so only the top changes.
        // An index outside 0 to 3 returns -3 itself.
        if (margin == -3) {
            if (index == 0) {
                return getLayoutParams().leftMargin;
            } else if (index == 1) {
                return getLayoutParams().topMargin;
            } else if (index == 2) {
                return getLayoutParams().rightMargin;
            } else if (index == 3) {
                return getLayoutParams().bottomMargin;
            }
        }
        return margin;
    }

    public RecyclerView.LayoutParams getLayoutParams() {
        // The cast holds because the row is a RecyclerView child.
        return (RecyclerView.LayoutParams) itemView.getLayoutParams();
    }

    public View getCurrentView() {
        return viewCache.get(this.selectedViewId) != null ? viewCache.get(this.selectedViewId).getView() : null;
    }

    public void setMarginBottom(int margin) {
        setMargins(-3, -3, -3, margin);
    }

    public void setMarginLeft(int margin) {
        setMargins(margin, -3, -3, -3);
    }

    public void setMarginRight(int margin) {
        setMargins(-3, -3, margin, -3);
    }

    public void setMarginTop(int margin) {
        setMargins(-3, margin, -3, -3);
    }

    public void setMargins(int left, int top, int right, int bottom) {
        getLayoutParams().setMargins(getMargin(0, left), getMargin(1, top), getMargin(2, right), getMargin(3, bottom));
    }
}
