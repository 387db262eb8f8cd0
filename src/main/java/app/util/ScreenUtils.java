/*
 * Static helpers for screen width, status bar height and system bar appearance. The status bar
 * color method picks its approach by API level, and its KitKat path uses getStatusBarHeight to
 * size a coloured view.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getStatusBarHeight(Context context){
        int result = 0;
        Resources resources=context.getResources();
        // Looks up the platform's status_bar_height dimension by name; when it is not found the
        // result stays 0.
        int resourceId =  resources.getIdentifier("status_bar_height","dimen","android");
        if(resourceId >0){
            result=resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }
    public static void setImmersiveFlags(Window window){
        int immersive;
        // From KitKat, the sticky immersive flag keeps the bars hidden after a swipe reveals them
        // briefly. Older levels use the low-profile flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            immersive = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            immersive = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        window.getDecorView().setSystemUiVisibility(immersive);
    }
    /**
     * set status bar color
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                //android5.0 以上
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                // The layout flags let content draw under the status bar, and drawing system bar
                // backgrounds is required for setStatusBarColor to take effect.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    // From Marshmallow, the light status bar flag switches the icons to dark and
                    // the bar is made transparent, so the color argument is not used on this path.
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }else{
                    window.setStatusBarColor(color);
                }
            }else{
                // android4.4以上
                final Window window = activity.getWindow();
                final WindowManager.LayoutParams attributes = window.getAttributes();
                // KitKat has no status bar color API. The bar is made translucent, and a view of
                // status bar height in the given color is added at the top of the decor view. Each
                // call adds another such view.
                attributes.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |   attributes.flags);// 透明
                window.setAttributes(attributes);
                // Clears any system UI flags previously set on the decor view.
                window.getDecorView().setSystemUiVisibility(0);
                ViewGroup mContentView =  ((ViewGroup) window.getDecorView());
                View statusBarView = new View(window.getContext());
                int statusBarHeight = getStatusBarHeight(activity);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                params.gravity = Gravity.TOP;
                statusBarView.setLayoutParams(params);
                statusBarView.setBackgroundColor(color);
                mContentView.addView(statusBarView);
            }
        }
    }
}
