/*
 * Static helpers that turn HTML fragments, durations and timestamps into display strings.
 */
package app.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class FormatUtils {
    /**
     * The input must not be null. &amp; is decoded first, so "&amp;lt;" ends up as "<" after the
     * later &lt; step.
     */
    public static String unescapeHtml(String answer){
        // Table and line-break tags are removed before &lt; and &gt; are decoded, so escaped
        // markup such as &lt;td&gt; survives as a literal <td>. Only exact lowercase tags without
        // attributes match; for example "<td>5</td>" becomes "5".
        return answer.replaceAll("&amp;","&").replaceAll("&amp;","&")
                .replaceAll("<table>","")
                .replaceAll("</table>","")
                .replaceAll("<tbody>","")
                .replaceAll("</tbody>","")
                .replaceAll("<tr>","")
                .replaceAll("</tr>","")
                .replaceAll("<td>","")
                .replaceAll("</td>","")
                .replaceAll("&lt;","<")
                .replaceAll("&gt;",">")
                .replaceAll("&nbsp;"," ")
                .replaceAll("<br>", "")
                .replaceAll("<br />", "");

    }
    @SuppressLint({"SimpleDateFormat", "DefaultLocale"})
    public static String formatDuration(long _ms) {
        // Example: 3,725,000 ms gives 62 total minutes, 1 hour and 5 leftover seconds, printed as
        // "01:02:05". 125,000 ms has no hours and prints "02:05".
        int totalMinutes = (int) (_ms / 1000 / 60);
        int hours = 0;
        if (totalMinutes >= 60) {
            hours = (int) (_ms / 1000 / 60 / 60);
        }

        int minutes = totalMinutes;
        long totalSeconds = _ms - (minutes * 60 * 1000);
        int seconds = (int) (totalSeconds / 1000);

        if (hours > 0) {
            return String.format("%02d", hours) + ":" + String.format("%02d", minutes - hours * 60) + ":" + String.format("%02d", seconds);
        } else {
            return String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
        }
    }
    public static String formatDate(long _oldts, SimpleDateFormat format) {
        return format.format(new Date(_oldts));
    }

    public static String formatDateWithPattern(long _oldts, String _nFormatType) {

        Date mDate=new Date(_oldts);
        // Built with the default locale on each call; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(_nFormatType);
        return format.format(mDate);
    }

    public static String formatMinutesSeconds(long millis) {
        // Treats the argument as a count of seconds: 125 gives 2 minutes and 5 seconds, printed as
        // "2:05" with the minutes unpadded.
        return String.format("%d:%02d", TimeUnit.SECONDS.toMinutes(millis), TimeUnit.SECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(millis)));
    }


}
