/*
 * Callback that VisibilityManager invokes after showing or hiding a tagged child view.
 */
package visibility;

import android.view.View;

public interface OnVisibilityChangeListener {
    void onVisibilityChanged(String tag, View view, boolean visible);
}
