/*
 * Builds, shows and dismisses an AlertDialog whose content is a layout inflated from a
 * caller-filled Config2. build hands a fresh Config2 to a ConfigFunction, then creates the dialog
 * and inflates contentView from the result. findView, setText and the click setters all look up
 * views in contentView. show or showFromBottom opens the dialog, then applyWindowParams sizes the
 * content and window from the same config. Listeners receive this wrapper rather than the raw
 * dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.velrevex.lib_common.R;

/**
 * A fluent wrapper around AlertDialog. build() must succeed before findView, the click setters or
 * setText can work, because they all need contentView.
 */
public class CommonDialog {

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    /**
     * Null until build runs with a non-null context. dismiss, show, showFromBottom and
     * setOnDismiss check it, while applyWindowParams uses it directly.
     */
    public AlertDialog dialog;
    public Config2 config;
    public View contentView;

    public interface DismissListener {
        void onDismiss2(CommonDialog dialog);
    }

    public interface ClickListener {
        void onClick(CommonDialog dialog);
    }

    /**
     * Wraps the listener so the callback receives this wrapper rather than the clicked View,
     * letting it call dismiss or findView.
     */
    public CommonDialog setOnClick(@IdRes int id, final ClickListener listener) {
        findView(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(CommonDialog.this);
            }
        });

        return this;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing CommonDialog, and build
     * creates the one passed to the ConfigFunction. width and height are read only by
     * applyWindowParams, after the dialog is shown.
     */
    public class Config2 {
        public Context context;
        @LayoutRes
        public int layoutId;

        public boolean cancelable = true;
        public int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        public int height = LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    public interface ConfigFunction {
        Config2 configure(Config2 config);
    }

    /**
     * Returns null, not this, when the configured context is null, so a call chained after build
     * fails in that case. The layout is inflated with no parent, so contentView has no layout
     * params until the dialog is shown.
     */
    public CommonDialog build(@NonNull ConfigFunction method) {
        this.config = method.configure(new Config2());
        if (this.config.context == null)
            return null;
        this.dialog = new AlertDialog.Builder(this.config.context).create();
        this.contentView = LayoutInflater.from(this.config.context).inflate(this.config.layoutId, null);
        this.dialog.setView(this.contentView);
        this.dialog.setCancelable(this.config.cancelable);
        return this;
    }

    public void dismiss() {
        if (this.dialog != null && this.dialog.isShowing())
            this.dialog.dismiss();
    }

    /**
     * The generic return lets callers assign to any View subtype without a cast; a wrong target
     * type surfaces as ClassCastException at the assignment.
     */
    public <V extends View> V findView(@IdRes int id) {
        if (this.contentView == null) return null;
        return this.contentView.findViewById(id);
    }

    public CommonDialog setButtonsClick(@IdRes int id1, @IdRes int id2,
                                        final ButtonListener listener) {
        findView(id1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFirstClick(CommonDialog.this);
            }
        });
        findView(id2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSecondClick(CommonDialog.this);
            }
        });
        return this;
    }

    /**
     * Does nothing if called before build or with a null listener, so it must follow a successful
     * build.
     */
    public CommonDialog setOnDismiss(final DismissListener listener) {
        if (this.dialog == null || listener == null) return this;
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss2(CommonDialog.this);
            }
        });
        return this;
    }

    /**
     * Must run after dialog.show(), because only then is contentView attached and given layout
     * params to overwrite. Clearing the background drops the window's default frame, so only the
     * layout's own background shows. A windowAnimations of 0 keeps the window's default animation.
     */
    public final void applyWindowParams(int windowGravity, @StyleRes int windowAnimations) {
        Window window = this.dialog.getWindow();
        if (window != null) {
            ViewGroup.LayoutParams params = this.contentView.getLayoutParams();
            params.width = this.config.width;
            params.height = this.config.height;
            this.contentView.setLayoutParams(params);
            window.setLayout(this.config.width, this.config.height);
            window.setBackgroundDrawable(null);
            window.setGravity(windowGravity);
            if (windowAnimations != 0)
                window.setWindowAnimations(windowAnimations);
        }
    }

    public CommonDialog show() {
        if (this.dialog != null && !this.dialog.isShowing()) {
            this.dialog.show();
            applyWindowParams(Gravity.CENTER, 0);
        }
        return this;
    }

    /**
     * Same as show, but pins the window to the bottom and applies the DialogBottomAnim style.
     */
    public CommonDialog showFromBottom() {
        if (this.dialog != null && !this.dialog.isShowing()) {
            this.dialog.show();
            applyWindowParams(Gravity.BOTTOM, R.style.DialogBottomAnim);
        }
        return this;
    }

    public CommonDialog setText(@IdRes int id, CharSequence text) {
        TextView et = findView(id);
        et.setText(text);
        return this;
    }

    public interface ButtonListener {
        void onFirstClick(CommonDialog dialog);

        void onSecondClick(CommonDialog dialog);
    }

}
