/*
 * Base for dialogs whose subclasses supply a layout id, a width, a height and view setup. The
 * first show runs onCreate, which inflates the layout, binds it with ButterKnife, sets it as
 * content and passes it to initViews. showAt then sets gravity, offsets, size and dim on the
 * window and hides the system bars. Each lifecycle step (create, view ready, start, stop, dismiss)
 * goes first to the single listener and then to every entry in listeners; either one is skipped
 * when null.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.velrevex.lib_common.R;

import java.util.List;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.CommonBaseDialog);
    }

    /**
     * Optional observers, where null means none; set them before the first show so the onCreate
     * and onViewReady calls reach them.
     */
    public List<DialogListener> listeners;
    public DialogListener listener;

    public interface DialogListener {

        void onCreate();

        void onViewReady();

        void onStart();

        void onStop();

        void onDismiss();
    }

    /**
     * Inflated root of getLayoutId, null until onCreate has run.
     */
    public View contentView;

    public abstract int getLayoutId();

    /**
     * Called after the layout is bound and set as content, so bound views are usable here.
     */
    public abstract void initViews(View view);

    /**
     * Sets immersive-sticky fullscreen flags so the status and navigation bars stay hidden; below
     * KitKat it does nothing.
     */
    public final void hideSystemUi(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN;
            view.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * getDimension returns pixels as a float and the cast truncates, so 12.7 px becomes 12.
     */
    public int dimenToPixel(@DimenRes int resource) {
        Resources resources = getContext().getResources();
        return (int) resources.getDimension(resource);
    }

    public float getDimAmount() {
        return 0.6f;
    }

    /**
     * This flag and isCanceledOnTouchOutside are read once in onCreate, so later changes to their
     * values do not reach a created dialog.
     */
    public boolean isCancelable() {
        return true;
    }

    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    /**
     * Width and height go straight into the window layout params, so they may be pixel sizes or
     * the MATCH_PARENT and WRAP_CONTENT constants.
     */
    public abstract int getWidth();

    public abstract int getHeight();

    @Override
    public void show() {
        // Centered, with no offset and animation resource 0.
        showAt(Gravity.CENTER, 0, 0, 0);
    }

    public void showAt(int gravity, int x, int y, int animation) {
        Window window = getWindow();
        if (window != null) {
            // Shown without focus so the system bars stay hidden, then made focusable again.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setWindowAnimations(animation);
            // The first show also runs onCreate, so contentView exists before the size below is
            // applied.
            super.show();
            hideSystemUi(window.getDecorView());
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // The attributes are applied after show and override the theme's defaults; x and y are
            // offsets from the chosen gravity.
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.x = x;
            params.y = y;
            params.width = getWidth();
            params.height = getHeight();
            params.dimAmount = getDimAmount();
            window.setAttributes(params);
        } else {
            // Without a window, no layout, dim or bar settings are applied.
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Listeners get onDismiss after the platform dismiss, on every call to this method.
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
        if (listeners != null) {
            for (DialogListener listener : listeners) {
                listener.onDismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener != null) {
            // onCreate listeners run before inflation, while contentView is still null.
            listener.onCreate();
        }
        if (listeners != null) {
            for (DialogListener listener : listeners) {
                listener.onCreate();
            }
        }
        contentView = View.inflate(getContext(), getLayoutId(), null);
        // Binding needs the inflated root, so it comes after inflation and before initViews.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        setCancelable(isCancelable());
        initViews(contentView);
        if (listener != null) {
            listener.onViewReady();
        }
        if (listeners != null) {
            for (DialogListener listener : listeners) {
                listener.onViewReady();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            listener.onStart();
        }
        if (listeners != null) {
            for (DialogListener listener : listeners) {
                listener.onStart();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (listener != null) {
            listener.onStop();
        }
        if (listeners != null) {
            for (DialogListener listener : listeners) {
                listener.onStop();
            }
        }
    }
}
