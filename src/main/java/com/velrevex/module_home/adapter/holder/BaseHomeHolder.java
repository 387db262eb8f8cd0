/*
 * Home feed rows all extend this abstract holder. Each subclass fills its views from a HomeSection
 * in bind, and getContext gives the item view's context.
 */
package com.velrevex.module_home.adapter.holder;

import android.content.Context;
import android.view.View;

import home.section.HomeSection;

import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;

public abstract class BaseHomeHolder extends QuickViewHolder {

    public BaseHomeHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public abstract void bind(HomeSection section, int position);
}
