/*
 * An ExpandableListView whose height is measured against a near-unbounded limit, so it takes the
 * full height of its rows.
 */
package com.velrevex.lib_common.adapter.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class ExpandableChildListView extends ExpandableListView {
    public ExpandableChildListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec holds, as its top two bits
        // carry the mode; AT_MOST with it lets the list grow to its content height.
        int mExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }

    public ExpandableChildListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableChildListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
