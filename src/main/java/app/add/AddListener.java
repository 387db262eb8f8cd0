/*
 * Callbacks reporting that an add operation finished, or failed with a message.
 */
package app.add;

public interface AddListener {
    void onDone();
    void onError(String Msg);

}
