/*
 * Receives activity results and holds a ResultCallback given through setCallback.
 */
package app.activity;

import android.content.Intent;

public interface ResultHandler {
    void setCallback(ResultCallback resultCallback);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
