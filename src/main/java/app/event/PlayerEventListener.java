/*
 * Receiver for hub events: an integer event id plus an optional payload.
 */
package app.event;

public interface PlayerEventListener {
    void onPlayerEvent(int eventId, Object data);
}
