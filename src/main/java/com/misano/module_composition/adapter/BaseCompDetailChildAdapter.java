/*
 * Base list adapter for Composition items that sends a tapped item to one of two screens, passing
 * along a source label. Subclasses supply only the row layout through getItemLayout and their own
 * bindItem. The source is set after construction through setSource.
 */
package com.misano.module_composition.adapter;

import android.content.Context;
import android.view.View;

import app.util.ListUtils;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.bean.Composition;
import com.misano.module_composition.ui.element.CompositionElementActivity;
import com.misano.module_composition.ui.word.CompositionWordActivity;

public abstract class BaseCompDetailChildAdapter extends QuickAdapter<Composition> {

    public String source;

    /**
     * getItemLayout is called here, before any subclass field is initialized, so implementations
     * must return a constant layout id and not read instance state.
     */
    public BaseCompDetailChildAdapter(Context context) {
        super(context);
        setLayoutId(getItemLayout());
    }

    public abstract int getItemLayout();

    @Override
    public void onItemClick(View view, Composition data, int position) {
        super.onItemClick(view, data, position);
        // With no source set, a tap does nothing beyond the base handling. An item whose children
        // list is empty opens the word screen; any other item opens the element screen, both with
        // the same source.
        if (source != null) {
            if (ListUtils.isEmpty(data.getChildren())) {
                CompositionWordActivity.launch(context, source, data);
            } else {
                CompositionElementActivity.launch(context, source, data);
            }
        }
    }

    public void setSource(String source) {
        this.source = source;
    }
}
