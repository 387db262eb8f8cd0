/*
 * Shared broadcaster that delivers integer-coded events with an optional payload to every
 * registered listener, in registration order, synchronously on the calling thread.
 */
package app.event;

import java.util.ArrayList;
import java.util.List;

public class PlayerEventHub {
    public List<PlayerEventListener> listeners;

    public static class SingletonHolder {
        public static PlayerEventHub instance = new PlayerEventHub();
    }

    public static PlayerEventHub getInstance() {
        return SingletonHolder.instance;
    }

    public PlayerEventHub() {
        listeners = new ArrayList<PlayerEventListener>();
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * Listeners must not be added or cleared from inside onPlayerEvent, since changing the
     * ArrayList during this for-each loop throws ConcurrentModificationException; adding one
     * listener twice makes it receive each event twice.
     */
    public void dispatchEvent(int eventId, Object data) {
        for (PlayerEventListener listener : listeners) {
            listener.onPlayerEvent(eventId, data);
        }
    }

    public void addListener(PlayerEventListener listener) {
        listeners.add(listener);
    }
}
