/*
 * Minimal ItemTouchUIUtil for drag and swipe. While drawing, it moves the item view by the touch
 * offsets, and when the gesture ends it resets both translations to zero. The selection and
 * draw-over steps do nothing.
 */
package app.touch;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultTouchUI implements ItemTouchUIUtil {
    @Override
    public void clearView(View view) {
        // Resetting both offsets to zero puts the row back at its layout position, so a recycled
        // view does not appear shifted.
        ViewCompat.setTranslationX(view, 0f);
        ViewCompat.setTranslationY(view, 0f);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        ViewCompat.setTranslationX(view, dX);
        ViewCompat.setTranslationY(view, dY);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {

    }

    @Override
    public void onSelected(View view) {

    }
}
