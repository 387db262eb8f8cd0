/*
 * Holds the item list for a flow layout and leaves making each item's view to subclasses through
 * getView. getCount treats a null list as empty.
 */
package app.core.common.widget.flow;

import android.view.View;

import com.velrevex.lib_common.widget.flowlayout.FlowLayout;

import java.util.List;

/**
 * Makes the tag views of a TagFlowLayout, one per item.
 */
public abstract class TagAdapter<T> {
    private final List<T> items;

    public TagAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        // Positions must be in 0 to getCount() - 1; the list is read as given, not copied.
        return items.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
