/*
 * Spaces the cells of a GridLayoutManager list by filling each item's offset rectangle from its
 * adapter position. Along the cross axis, each column (or row) gets a share of the gap in
 * proportion to its index. Along the scroll axis, the full gap is added before every line except
 * the first. Any other layout manager falls through to the base behaviour.
 */
package com.velrevex.lib_common.adapter.quickadapter.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @see: 网格分割线
 * 纵向滚动时：横向间距按列平分到 left 和 right，除第一行外每行设置 top 间距
 * 横向滚动时：纵向间距按行平分到 top 和 bottom，除第一列外每列设置 left 间距
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * In vertical scrolling this is the gap between columns, shared out across each row's cells;
     * in horizontal scrolling it is the full left gap before every column after the first.
     */
    public float horizontalSpacing;
    /**
     * In horizontal scrolling this is the gap between rows, shared out across each column's cells;
     * in vertical scrolling it is the full top gap before every row after the first.
     */
    public float verticalSpacing;

    /**
     * @param horizontalSpacing 横向间距
     * @param verticalSpacing   纵向间距
     */
    public GridItemDecoration(float horizontalSpacing, float verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // Column comes from the adapter position alone, which assumes each item takes one
            // span; e.g. position 7 with spanCount 3 gives column 1 and spanRV 1.
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            //分多少列
            int spanCount = layoutManager.getSpanCount();
            //当前的View在第几位
            int pos = parent.getChildAdapterPosition(view);
            //总共多少Item
            int itemCount = state.getItemCount();
            //当前View在第几列
            int column = pos % spanCount;
            //当前View由右往左的第几列
            int spanRV = spanCount - 1 - column;
            //设置间距
            if (layoutManager.canScrollVertically()) {
                //竖直滚动
                float horizontal = horizontalSpacing / spanCount;
                //当View是第一行时，不设置 top 间距
                boolean verticalTop = pos < spanCount;
                //row指共多少行
                int row = itemCount / spanCount + ((itemCount % spanCount == 0) ? 0 : 1);
                //round指View第几行
                int round = pos / spanCount;
                int lastRow = row - 1;
                // Example with spanCount 3 and horizontalSpacing 30: horizontal is 10, so columns
                // 0, 1 and 2 get left/right of 0/20, 10/10 and 20/0, and every cell loses 20 in
                // total, keeping all cells the same width.
                outRect.left = (int) (column * horizontal);
                outRect.right = (int) (spanRV * horizontal);
                // Rows after the first get the full verticalSpacing above them and no row gets a
                // bottom offset, so the list ends with no trailing gap.
                outRect.top = (int) (verticalTop ? 0 : verticalSpacing);
                outRect.bottom = 0;

            } else {
                //横向滚动
                float vertical = verticalSpacing / spanCount;
                //当View不是第一列时，H方向上设置一个间距 left
                boolean horizontalLeft = pos >= spanCount;
                // Positions from spanCount on lie in the second or later column of a horizontal
                // grid, so they get the whole horizontalSpacing on the left.
                outRect.left = (int) (horizontalLeft ? horizontalSpacing : 0);
                outRect.right = 0;
                // The per-row share is cut to int before multiplying: with verticalSpacing 30 and
                // spanCount 4, vertical is 7.5, so row 1 gets top 7 and bottom 2 * 7 = 14.
                outRect.top = column * (int) vertical;
                outRect.bottom = spanRV * (int) vertical;
            }

        } else {
            // The base ItemDecoration sets all four offsets to zero.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

}
