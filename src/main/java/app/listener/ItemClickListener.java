/*
 * Notified with the clicked view, its position and its data item.
 */
package app.listener;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, int position, T dataBean);
}
