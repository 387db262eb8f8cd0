/*
 * Smooth scroller that stops with the target item's top aligned to the top of the list.
 */
package com.velrevex.lib_common.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopLinerSmoothScroller extends LinearSmoothScroller {

    public TopLinerSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
