/*
 * Portrait control layer for the video player. It keeps the shared controller behaviour and adds
 * two click handlers, wired up by the matching view binding, that send events 14 and 12 through
 * the player controller with no payload.
 */
package com.velrevex.module_player.ui.player.holder;

import android.view.View;

import butterknife.OnClick;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.velrevex.module_player.R2;
import com.velrevex.module_player.holder.BaseControllerHolder;

public class PortraitControllerHolder extends BaseControllerHolder {

    public PortraitControllerHolder(View rootView, PLVideoTextureView videoTextureView) {
        super(rootView, videoTextureView);
    }

    @Override
    public void onPlayerEvent(int event, Object obj) {
        super.onPlayerEvent(event, obj);
    }

    @OnClick(R2.id.iv_back_portrait)
    public void onBack(){
        getPlayerController().dispatchEvent(14, null);
    }

    @OnClick(R2.id.iv_orientation)
    public void onToLandscape(){
        getPlayerController().dispatchEvent(12, null);
    }

}
