/*
 * Receives a clear notification and item-change notifications that carry an int.
 */
package app.listener;

public interface StateListener {
    void onClear();

    void onItemChanged(int message);
}
