package app.popup;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupHelper的构建类
 */
public class PopupConfig {
    /**
     * 布局资源ID对应的客户布局PopupWindow。
     */
    public int layoutRes;
    /**
     * PopupWindow的动画类型。
     */
    public int animStyle;
    /**
     * 是否支持重叠屏幕。
     */
    public boolean clippingEnabled;


    /**
     * 透明度
     */
    public float alpha = 0.3F;
    /**
     * 点击Popup以外的区域是否关闭
     */
    public boolean outsideTouchable = true;

    /**
     * 宽度
     */
    public int width = WindowManager.LayoutParams.WRAP_CONTENT;

    /**
     * 高度
     */
    public int height = WindowManager.LayoutParams.WRAP_CONTENT;

    /**
     * 是否获取焦点
     */
    public boolean focusable = false;

    /**
     * 键盘出现的时候会对窗口进行调整的模式集合
     */
    public int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    /**
     * 键盘的模式
     */
    public int inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED;

    /**
     * 是否在触摸模式下获取焦点
     */
    public boolean focusOnTouch = true;

}
