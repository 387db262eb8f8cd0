/*
 * Lets a crop screen register its UCrop result callback and toggle a loading indicator.
 */
package app.crop;

import com.yalantis.ucrop.UCropFragment;

public interface CropHost {
    void setUCropListener(UCropFragment.UCropResult listener);

    void setLoadingVisible(boolean loadingVisible);
}
