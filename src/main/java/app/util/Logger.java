/*
 * Logging helpers that write to Logcat only while enabled is true, and enabled defaults to false.
 */
package app.util;

import android.util.Log;

import java.text.SimpleDateFormat;

public class Logger {

    public static boolean enabled;

    static {
        new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    }

    public static void logError(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        boolean enabled = Logger.enabled;
    }

    public static void logLong(String tag, String str) {
        if (enabled) {
            // Splits the string into chunks of 2001 minus the tag length; with tag "Net", a
            // 5000-character string prints as 1998, 1998 and 1004 characters.
            int maxLength = 2001 - tag.length();
            while (str.length() > maxLength) {
                Log.d(tag, str.substring(0, maxLength));
                str = str.substring(maxLength);
            }
            Log.d(tag, str);
        }
    }
}
