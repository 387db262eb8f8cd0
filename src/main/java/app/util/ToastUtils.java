/*
 * Wraps Toast so that null or empty messages show nothing; showShort and showLong differ only in
 * duration.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
    public static void showShort(Context context,String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLong(Context context,String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message,Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Takes the same arguments as the other methods but does nothing.
     */
    public static void showNoop(Context context, String messageToShow){

    }
}
