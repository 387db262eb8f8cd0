/*
 * Shows or hides direct children of one container, looked up by String tag, and reports each
 * change to an optional listener with the view's tag and new visibility.
 */
package visibility;

import android.view.View;
import android.view.ViewGroup;

public class VisibilityManager {
    public ViewGroup container;
    public OnVisibilityChangeListener listener;

    public VisibilityManager(ViewGroup container, OnVisibilityChangeListener l) {
        this.container = container;
        listener = l;
    }

    /**
     * Checks direct children only and returns the first whose tag equals the given one, or null;
     * with null, show and hide do nothing and send no callback.
     */
    public View findViewByTag(String tag) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            if (v.getTag() != null && tag.equals(v.getTag()))
                return v;
        }
        return null;
    }

    public void show(View v) {
        if ((v == null)) return;
        v.setVisibility(View.VISIBLE);
        if (listener != null)
            listener.onVisibilityChanged((String) v.getTag(), v, isVisible(v));
    }

    public void showByTag(String tag) {
        show(findViewByTag(tag));
    }

    public boolean isVisible(View v) {
        return (v.getVisibility() == View.VISIBLE);
    }

    public void hide(View v) {
        if ((v == null)) return;
        // GONE also removes the view from layout, and the listener then receives false.
        v.setVisibility(View.GONE);
        if (listener != null)
            listener.onVisibilityChanged((String) v.getTag(), v, isVisible(v));
    }

    public void hideByTag(String tag) {
        hide(findViewByTag(tag));
    }
}
