/*
 * Keeps LinearLayoutManager's vertical layout but reports that it cannot scroll vertically, so the
 * RecyclerView does not scroll on its own.
 */
package com.velrevex.module_questions.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 嵌套在外层列表中的竖直列表：自身不滚动，由外层列表滚动
 */
public class NoScrollLinearLayoutManager extends LinearLayoutManager {

    public NoScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
