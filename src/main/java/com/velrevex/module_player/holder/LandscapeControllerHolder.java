/*
 * Landscape controller that adds speed, clarity and title labels plus buttons for next, back,
 * speed, clarity and catalog to the base controller. Incoming events go through the base handling
 * first, then events 19, 17 and 21 fill the extra labels from their payloads. Each button sends
 * its own event number through the hub, and the speed, clarity and catalog buttons hide the
 * controller before sending.
 */
package com.velrevex.module_player.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.velrevex.module_player.R2;

public class LandscapeControllerHolder extends BaseControllerHolder {

    @BindView(R2.id.tv_speed)
    public TextView tvSpeed;
    @BindView(R2.id.tv_clarity)
    public TextView tvClarity;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;

    public LandscapeControllerHolder(View view, PLVideoTextureView videoView) {
        super(view, videoView);
    }

    @Override
    public void onPlayerEvent(int eventCode, Object object) {
        super.onPlayerEvent(eventCode, object);

        // Events 19 and 17 must carry a String payload or the cast throws; event 21 accepts any
        // object and shows it with an x suffix, e.g. 1.5f as 1.5x.
        switch (eventCode) {
            case 19:
                tvTitle.setText((String) object);
                return;
            case 17:
                tvClarity.setText((String) object);
                return;
            case 21:
                tvSpeed.setText(object + "x");
        }
    }

    @OnClick(R2.id.iv_next)
    public void onPlayNext() {
        playerController.dispatchEvent(15, null);
    }

    @OnClick(R2.id.iv_back_landscape)
    public void onToLandscape() {
        playerController.dispatchEvent(11, null);
    }

    @OnClick(R2.id.tv_speed)
    public void onShowSpeed() {
        // Hiding first clears the overlay, but the hide is skipped while a seek drag is in
        // progress; the same holds for the clarity and catalog buttons.
        hideController();
        playerController.dispatchEvent(20, null);
    }

    @OnClick(R2.id.tv_clarity)
    public void onShowClarity() {
        hideController();
        playerController.dispatchEvent(16, null);
    }

    @OnClick(R2.id.tv_resources)
    public void onShowCatalog() {
        hideController();
        playerController.dispatchEvent(18, null);
    }
}
