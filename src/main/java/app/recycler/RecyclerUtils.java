/*
 * Static helper that switches a RecyclerView's change animations on or off.
 */
package app.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerUtils {
    /**
     * 设置RecylerView刷新动画
     *
     * @param view recyclerview
     * @param supportsChangeAnimations 是否支持刷新动画
     */
    public static void setChangeAnimationsEnabled(@NonNull RecyclerView view, boolean supportsChangeAnimations) {
        RecyclerView.ItemAnimator itemAnimator = view.getItemAnimator();
        // Only SimpleItemAnimator exposes this switch. Any other animator, or no animator at all
        // (null fails instanceof), is left unchanged.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(supportsChangeAnimations);
        }
    }

}
