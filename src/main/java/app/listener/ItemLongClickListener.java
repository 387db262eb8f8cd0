/*
 * Long-click callback given the view, the item and the position, returning a boolean.
 */
package app.listener;

import android.view.View;

public interface ItemLongClickListener<T> {
    boolean onItemLongClick(View view, T dataBean, int position);
}
