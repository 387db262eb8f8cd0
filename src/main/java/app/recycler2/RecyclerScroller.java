/*
 * Brings adapter position n into view: if its item is already attached on screen, it smoothly
 * scrolls by that child's top offset so the item lands at the top; otherwise
 * smoothScrollToPosition only scrolls until the item becomes visible.
 */
package app.recycler2;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScroller {
    public void scrollToPosition(RecyclerView mRecyclerView, int n) {

        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));

        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        // 然后区分情况
        if (n < firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = n - firstItem;
            // Example: first visible item 10 and n 12 give child index 2; if the index falls
            // outside the attached children, it returns without scrolling.
            if( top<0 || top > mRecyclerView.getChildCount()-1)
                return;
            int movex = mRecyclerView.getChildAt(top).getTop();
            mRecyclerView.smoothScrollBy(0,movex);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.smoothScrollToPosition(n);
        }
    }
}
