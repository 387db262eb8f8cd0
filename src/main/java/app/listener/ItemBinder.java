/*
 * Binds one data item to its view at the given list position.
 */
package app.listener;

public interface ItemBinder<T> {
    void bind(T item, int position);
}
