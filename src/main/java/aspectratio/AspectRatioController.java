/*
 * Thin wrapper around one video view that forwards aspect-ratio choices as their int codes and
 * reports whether the view is playing. It also holds a lock flag, which can be set, and a scale
 * that starts at 1 and has no setter here.
 */
package aspectratio;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public final class AspectRatioController {
    public PLVideoTextureView videoView;
    public boolean lockAspect;
    public float aspectScale=1f;
    public AspectRatioController(PLVideoTextureView videoView,PlayerController player){
        this.videoView=videoView;
    }

    public float getAspectScale() {
        return  aspectScale;
    }

    public boolean isPlaying(){
        return videoView.isPlaying();
    }
    public boolean isLockAspect(){
        return lockAspect;
    }
    public void setAspectRatio(AspectRatio ratio){
        videoView.setDisplayAspectRatio(ratio.getValue());
    }

    public void setLockAspect(boolean lockAspect){
        this.lockAspect=lockAspect;
    }


}
