/*
 * Adds a raised look to the default touch handling. When a touch first becomes active on an item,
 * the item's elevation is saved in a view tag and the item is raised one unit above the highest
 * other attached child. clearView restores the saved value and removes the tag. The tag's presence
 * marks the view as already raised, so later draw calls during the same gesture skip recomputing.
 */
package app.touch;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.lib_common.R;

public class ElevationTouchUI extends DefaultTouchUI {

    /**
     * Finds the maximum elevation in the given RecyclerView to place the selected view on top of
     * others.
     */
    public final float getMaxElevation(RecyclerView recyclerView, View myView) {

        // Only children currently attached to the RecyclerView are compared, and myView is skipped
        // so its own raised value does not feed back. For example, siblings at elevations 2 and 4
        // give 4, so onDraw raises the dragged view to 5. With no other children the result is 0.
        int childCount = recyclerView.getChildCount();
        // 计算最大阴影值
        float max = 0f;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == myView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

    @Override
    public void clearView(View view) {
        Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (originalElevation != null && originalElevation instanceof Float) {
            ViewCompat.setElevation(view, (Float) originalElevation);
        }
        //设置view tag
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        super.clearView(view);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (isCurrentlyActive) {
            Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
            //阴影设置
            if (originalElevation == null) {
                originalElevation = ViewCompat.getElevation(view);
                float newElevation = getMaxElevation(recyclerView, view) + 1f;
                ViewCompat.setElevation(view, newElevation);
                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }
        super.onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
    }
}
