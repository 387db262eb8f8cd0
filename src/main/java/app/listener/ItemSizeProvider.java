/*
 * Returns a size for an item at a position, depending on grid mode.
 */
package app.listener;

public interface ItemSizeProvider<T> {
    int getItemSize(T item,int position,boolean gridMode);
}
