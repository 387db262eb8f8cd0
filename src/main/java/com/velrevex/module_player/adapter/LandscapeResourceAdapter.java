/*
 * Resource list using the landscape row layout, with the name and highlight binding inherited
 * unchanged.
 */
package com.velrevex.module_player.adapter;

import android.content.Context;

import com.velrevex.module_player.R;

public class LandscapeResourceAdapter extends BaseResourceAdapter {

    public LandscapeResourceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_item_resource_landscape;
    }
}
