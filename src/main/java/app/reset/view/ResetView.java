/*
 * Marker view for the reset screen; it adds nothing to BaseView.
 */
package app.reset.view;

import com.velrevex.lib_common.ui.mvp.BaseView;

public interface ResetView extends BaseView {
}
