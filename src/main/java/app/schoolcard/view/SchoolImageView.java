/*
 * Callbacks that hand a screen arrays of uploaded images and of image URLs.
 */
package app.schoolcard.view;

import com.velrevex.lib_common.ui.mvp.BaseView;

public interface SchoolImageView extends BaseView {

    void showUploadedImages(String[] images);
    void showImageUrls(String[] urls);
}
