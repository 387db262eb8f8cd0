/*
 * Placeholder row whose bind does nothing, so it shows only its inflated layout.
 */
package com.velrevex.module_home.adapter.holder;

import android.view.View;

import home.section.HomeSection;

public class FooterHolder extends BaseHomeHolder {

    public FooterHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(HomeSection section, int position) {

    }
}
