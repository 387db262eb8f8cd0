package app.util;

public class TimeUtils {

    /**
     * 0 means never recorded and counts as stale. Any other time is stale from 7 whole days on.
     */
    public static boolean isStale(long time) {
        if (0 == time) return true;
        boolean far = elapsedDays(time) >= 7;
        Logger.logDebug("DataUtils", "far=" + far);
        return far;
    }

    public static long elapsedDays(long time) {
        long nowSeconds = System.currentTimeMillis() / 1000;
        // Truncates to whole days: 6.9 days ago gives 6.
        long timeSeconds = time / 1000;
        // Both values are in seconds, so divide by the seconds in a day.
        return (nowSeconds - timeSeconds) / (60 * 60 * 24);
    }
}
