/*
 * Converts pixels to dp or sp by dividing by the display's density or scaled density and rounding.
 */
package app.util;

import android.content.Context;

/**
 * Pixel conversions by the screen's density.
 */
public class ScreenUtil {

    public static int pxToDp(Context context, float px) {
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 75 px
        // at density 2.0 gives 37.5 + 0.5, so 38 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToSp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
