/*
 * Callback for child clicks, given the group and child positions, and for long clicks, given a
 * single position.
 */
package app.expandable;

import android.view.View;

public interface ChildClickListener {
    public void onChildClick(View childView, int groupPosition, int childPosition);

    public boolean onChildLongClick(View childView, int postion);
}
