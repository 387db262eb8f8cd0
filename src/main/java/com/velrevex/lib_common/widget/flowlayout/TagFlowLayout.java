/*
 * Builds one child view per adapter item and keeps at most one of them in the selected state.
 * setAdapter replaces all children, wires each child's click to select it and then call the two
 * listeners, and reapplies the remembered selection. setSelected(int) is the only place that
 * writes lastSelectPosition and the children's selected flags. The adapter must be non-null,
 * because setAdapter reads its count at once.
 */
package com.velrevex.lib_common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.core.common.widget.flow.TagAdapter;

import java.util.Collections;

/**
 * A FlowLayout of the adapter's tags with one selected tag. A tap selects the tag, tells the
 * select listener, then the click listener; setSelected(int) selects without telling anyone.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(java.util.Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private OnTagClickListener tagClickListener;
    private OnSelectListener selectListener;
    /**
     * Index of the selected tag, or -1 for none. It survives setAdapter, so a new adapter with
     * enough tags keeps the same index selected.
     */
    private int lastSelectPosition = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each listener keeps its own index; the third tag always
            // reports 2.
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(position);
                    if (selectListener != null) {
                        selectListener.onSelected(Collections.singleton(position));
                    }
                    if (tagClickListener != null) {
                        tagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
        // A remembered index past the new count is dropped. With 4 selected and a new adapter of 3
        // tags, nothing is selected; with 6 tags, tag 4 stays selected.
        if (lastSelectPosition >= adapter.getCount()) {
            lastSelectPosition = -1;
        }
        setSelected(lastSelectPosition);
    }

    public void setSelected(int position) {
        lastSelectPosition = position;
        // Walks every child, so the previous selection is cleared in the same pass. An index of
        // -1, or one beyond the children, selects none.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /** The selected tag's position, or -1 when none is selected. */
    public int getLastSelectPosition() {
        return lastSelectPosition;
    }
}
