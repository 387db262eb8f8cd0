/*
 * Builds a PopupWindow from a PopupConfig that a caller's PopupConfigurer fills in, then shows it
 * over the host Activity while dimming that Activity's window, and restores full opacity on
 * dismiss. Calls must go create, then setup, then setInitializer or a show method, because the
 * later methods read the popupWindow, config and activity fields that setup assigns. Every show
 * path ends in showAtLocation, which applies the dim and the animation style; showAtBottom and
 * showAtCenter first pick a default animation when none was configured.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.velrevex.lib_common.R;

/**
 * PopupWindow的帮助类。
 */
public final class PopupHelper {

    /**
     * PopupWindow对象。
     */
    public PopupWindow popupWindow;
    /**
     * 配置对象
     */
    public PopupConfig config;
    /**
     * PopupWindow消失事件的监听器。
     */
    public DismissListener dismissListener;
    /**
     * 活动的对象。
     */
    public Activity activity;

    /**
     * 创建PopupHelper
     *
     * @return 返回PopupHelper对象。
     */
    public static PopupHelper create() {
        return new PopupHelper();
    }

    /**
     * 以完全初始化一个PopupHelper弹出窗口主体视图。
     *
     * @param popupInitializer PopupHelper实例初始化。
     * @return 当前实例PopupHelper继续构建。
     */
    public PopupHelper setInitializer(PopupInitializer popupInitializer) {
        // A new ViewFinder is built on each call, so its cache of looked-up views lasts only for
        // this initializer; popupWindow must already exist from setup.
        popupInitializer.initialize(new ViewFinder(popupWindow.getContentView()), popupWindow);
        return this;
    }

    /**
     * 设置PopupHelper
     * PopupHelper的默认的PopupHelper，基本值是使用PopupHelper的配置
     *
     * @param context  Context.
     * @param builder  一些PopupHelper的配置。
     * @return 返回一个PopupHelper的实例。
     */
    public PopupHelper setup(Context context, PopupConfigurer builder) {
        // Resolved first because the dim in showAtLocation and the restore in the dismiss listener
        // both act on this Activity's window; with no Activity found, showAtLocation shows
        // nothing.
        this.activity = findActivity(context);
        // The configurer gets a config prefilled with defaults (alpha 0.3, WRAP_CONTENT size,
        // outside-touch dismissal, focus on touch), and whatever object it returns becomes the
        // config used from here on.
        config = builder.configure(new PopupConfig());
        View layout = LayoutInflater.from(context).inflate(config.layoutRes, null);
        popupWindow = new PopupWindow(config.width, config.height);
        popupWindow.setContentView(layout);
        popupWindow.setAnimationStyle(config.animStyle);
        popupWindow.setClippingEnabled(config.clippingEnabled);
        popupWindow.setFocusable(config.focusable);
        popupWindow.setSoftInputMode(config.softInputMode);
        popupWindow.setInputMethodMode(config.inputMethodMode);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                // Runs after the caller's listener and sets alpha back to 1.0, undoing the dim
                // applied in showAtLocation.
                Window window = activity.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = 1.0F;
                window.setAttributes(params);
            }
        });
        // On by default, and it overrides config.focusable: the window and its content view are
        // both made focusable, including in touch mode, so views inside can take focus and key
        // input.
        if (config.focusOnTouch) {
            popupWindow.setFocusable(true);
            layout.setFocusable(true);
            layout.setFocusableInTouchMode(true);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 点击window之外的地方是否关闭
        popupWindow.setOutsideTouchable(config.outsideTouchable);
        return this;
    }

    /**
     * 关闭PopupWindow
     */
    public void dismiss() {
        // Checks both that setup ran and that the window is shown, so calling this twice or before
        // setup does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 获取导航栏高度
     */
    public final int getNavigationBarHeight(@NonNull Activity activity) {
        try {
            View decorView = activity.getWindow().getDecorView();
            Rect rect = new Rect();
            Rect rect1 = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            decorView.getLocalVisibleRect(rect1);
            // Takes the gap between the decor view's visible bottom and the visible display
            // frame's bottom; for example a local bottom of 2340 against a frame bottom of 2214
            // gives 126. Any exception makes the method return 0.
            return rect1.bottom - rect.bottom;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取popup
     *
     * @return PopupWindow PopupWindow对象。
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * 判断是否是展示的
     *
     * @return true or false。
     */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * 寻找对应的Activity
     *
     * @param context 上下文，当前运行环境。
     * @return Activity  相应的Activity
     */
    public final Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers recursively until an Activity is found; a null, or a chain
        // ending in a context that is neither, yields null.
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper)
            return findActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    /**
     * 设置dismiss事件
     *
     * @param dismissListener dismiss事件。
     * @return PopupHelper 当前实例PopupHelper继续构建。
     */
    public PopupHelper setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * 展示popup
     */
    public void show() {
        // Centers with no offset; unlike showAtCenter it never fills in a default animation.
        showAt(Gravity.CENTER, 0, 0);
    }

    /**
     * 在Activity的DecorView上按指定对齐方式显示当前PopupWindow。
     *
     * @param gravity 对齐。
     * @param x initOffset of view.
     * @param y initOffset of view.
     */
    public void showAt(int gravity, int x, int y) {
        showAtLocation(activity.getWindow().getDecorView(), gravity, x, y);
    }

    /**
     * 在指定的位置显示当前PopupWindow。
     *
     * @param rootView The parent.
     * @param gravity 对齐。
     * @param x initOffset of view.
     * @param y initOffset of view.
     */
    public void showAtLocation(View rootView, int gravity, int x, int y) {
        if (popupWindow != null && activity != null) {
            Window window = activity.getWindow();
            // A positive alpha sets the whole Activity window to that opacity, 0.3 by default; an
            // alpha of 0 or below leaves the window as it is.
            if (config.alpha > 0) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = config.alpha;
                window.setAttributes(params);
            }
            // Applied again here because showAtBottom or showAtCenter may have written a default
            // style into config after setup already copied the old value.
            if (config.animStyle != 0) popupWindow.setAnimationStyle(config.animStyle);
            popupWindow.showAtLocation(rootView, gravity, x, y);
        }
    }

    /**
     * 当前PopupWindow将显示底部。
     */
    public void showAtBottom() {
        if (popupWindow != null && activity != null) {
            // The bottom animation style is chosen only while animStyle is still 0, and it is
            // written into config, so later shows keep it.
            if (config != null && config.animStyle == 0)
                config.animStyle = R.style.PopupBottomAnim;
            // With Gravity.BOTTOM the y offset counts up from the bottom edge, so the navigation
            // bar height lifts the popup above the bar.
            showAt(Gravity.BOTTOM, 0, getNavigationBarHeight(activity));
        }
    }

    /**
     * 将当前PopupWindow显示在中心。
     */
    public void showAtCenter() {
        if (popupWindow != null && activity != null) {
            if (config != null && config.animStyle == 0)
                config.animStyle = R.style.PopupCenterAnim;
            showAt(Gravity.CENTER,0,0);
        }
    }

    /**
     * PopupHelper弹出窗口主体视图初始化。
     */
    public interface PopupInitializer {
        /**
         * 以完全初始化一个PopupHelper弹出窗口主体视图。
         *
         * @param holder popup相应的主体view。
         * @param popup PopupHelper实例。
         */
        void initialize(ViewFinder holder, PopupWindow popup);
    }

    /**
     * PopupHelper消失的监听器。
     */
    public interface DismissListener {
        /**
         * 弹出窗口消失时回调。
         */
        void onDismiss();
    }
}
