package aspectratio;

import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * Controller state of one video view: whether its controls show or are locked, the frame rate
 * that paces progress updates, and the picture's aspect ratio (through AspectRatioController).
 */
public class PlayerController {
    public AspectRatioController aspectRatioController;
    public ControllerCallback callback;
    public boolean visible;
    public boolean locked;
    public float frameRate = 25f;

    public PlayerController(PLVideoTextureView videoView, ControllerCallback callback) {
        this.callback = callback;
        aspectRatioController = new AspectRatioController(videoView, this);
    }

    public void setAspectRatio(AspectRatio ratio) {
        aspectRatioController.setAspectRatio(ratio);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isLocked() {
        return locked;
    }

    public float getFrameRate() {
        return frameRate;
    }
}
