/*
 * Small view helpers: enabling a view only when every given EditText has non-blank text, keeping
 * that state in step through text watchers, a bottom-spacing item decoration, a shared 60-second
 * countdown for a verification-code button, and CommonDialog prompts. The countdown lives in one
 * static CountDownTimer, so createCountDown must run before startCountDown, and creating a new one
 * cancels the old.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CommonDialog;

import com.velrevex.lib_common.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * UI工具
 */
public class UiUtils {
    /**
     * 设置输入完成/点亮对勾
     */
    public static void setEnabledWhenFilled(View view, EditText... editTexts) {
        // Every EditText must hold text after trimming, so "  " counts as empty. The loop stops at
        // the first empty field, and with no EditTexts the view is enabled.
        boolean isFilled = true;
        for (EditText et : editTexts) {
            if (et.getText().toString().trim().length() > 0) isFilled = true;
            else isFilled = false;
            if (!isFilled) break;
        }
        view.setEnabled(isFilled);
    }
    /**
     * 拼接字符串
     */
    public static String concat(Object... args) {
        // Each argument goes through StringBuilder.append(Object), so a null element appears as
        // "null": concat("a", 1, null) gives "a1null".
        if (null == args || args.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (Object object : args) {
            sb.append(object);
        }
        return sb.toString();
    }

    /**
     * 设置输入完成
     */
    public static void setEnabledIfAllFilled(View view, EditText... editTexts) {
        // Same rule as setEnabledWhenFilled: one blank field disables the view.
        boolean isFilled = true;
        for (EditText et : editTexts) {
            if (et.getText().toString().trim().length() > 0) isFilled = true;
            else isFilled = false;
            if (!isFilled) break;
        }
        view.setEnabled(isFilled);
    }

    /**
     * 验证按钮状态，是否可点
     */
    public static void bindInputWatchers(final Button button, final EditText... editTexts) {
        // Nothing is bound when the button or the field list is null or empty.
        if (null == button || null == editTexts || editTexts.length == 0) return;
        for (EditText mEditText : editTexts) {
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each change rechecks all fields, not just the edited one. The button keeps
                    // whatever state it had until the first edit.
                    setEnabledWhenFilled(button, editTexts);
                }
            });
        }
    }

    /**
     * One timer is shared by all callers, so only the most recently created countdown can be
     * started or cancelled.
     */
    public static CountDownTimer countDownTimer;

    //可以传动态变量
    public static RecyclerView.ItemDecoration createSpacing(final int height) {
        return new SpaceDecoration(height);
    }

    public static class SpaceDecoration extends RecyclerView.ItemDecoration {
        public int space;

        public SpaceDecoration(int px) {
            space = px;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the bottom offset is set, so every item, the last one included, gets space
            // pixels below it and none above.
            outRect.bottom = space;
        }
    }

    public static void createCountDown(TextView verifyBtn) {
        cancelCountDown();
        // The weak reference lets the TextView be collected while the timer runs; ticks and the
        // finish then do nothing.
        final WeakReference<TextView> btnRef = new WeakReference<>(verifyBtn);
        // Runs 60 seconds with one tick per second; it is only created here, and startCountDown
        // starts it.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                TextView btn = btnRef.get();
                // Shows the whole seconds left by integer division: 59400 ms shows 59.
                if (btn != null) btn.setText("已发送 " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                TextView btn = btnRef.get();
                if (btn != null) resetCodeButton(btn);
            }
        };
    }

    /**
     * 取消计时器
     */
    public static void cancelCountDown() {
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * 重置验证码按钮
     */
    public static void resetCodeButton(TextView verifyBtn) {
        verifyBtn.setText("获取验证码");
        verifyBtn.setTextColor(Color.parseColor("#ffffff"));
        verifyBtn.setEnabled(true);
    }

    public static void setTextAndCursor(EditText tv, CharSequence text) {
        tv.setText(text);
        // Moves the cursor to the end of the new text; text must not be null because its length is
        // read.
        tv.setSelection(text.length());
    }

    public static void startCountDown(TextView verifyBtn) {
        // The button stays disabled until onFinish calls resetCodeButton, and countDownTimer must
        // already exist from createCountDown.
        verifyBtn.setEnabled(false);
        countDownTimer.start();
    }

    /**
     * 显示提示弹窗,带提交按钮
     */
    public static void showConfirmDialog(final Context context, String title, String prompt, final boolean cancelable, CommonDialog.ButtonListener listener) {
        final CommonDialog mDialog = CommonDialog.newInstance().build(new CommonDialog.ConfigFunction() {
            @Override
            public CommonDialog.Config2 configure(CommonDialog.Config2 config) {
                config.context = context;
                config.layoutId = R.layout.common_dialog_easy;
                config.cancelable = cancelable;
                // The width comes from a dimension resource, cut to whole pixels by the int cast.
                config.width = (int) context.getResources().getDimension(R.dimen.qb_px_520);
                return config;
            }
        });
        mDialog.setText(R.id.tv_title, title);
        mDialog.setText(R.id.tv_prompt, prompt);
        // The listener is wired to the confirm and cancel views of the dialog layout.
        mDialog.setButtonsClick(R.id.tv_confirm, R.id.tv_cancel, listener);
        mDialog.show();
    }


    /**
     * 显示提示弹窗
     */
    public static void showPromptDialog(final Context context, String prompt, CommonDialog.DismissListener dismissListener, long delay) {
        // Any exception while building or showing the dialog is swallowed, so no prompt appears
        // and the caller is not told.
        try {
            final CommonDialog mDialog = CommonDialog.newInstance().build(new CommonDialog.ConfigFunction() {
                @Override
                public CommonDialog.Config2 configure(CommonDialog.Config2 config) {
                    config.context = context;
                    config.layoutId = R.layout.common_dialog_prompt;
                    config.width = (int) context.getResources().getDimension(R.dimen.qb_px_336);
                    config.height = (int) context.getResources().getDimension(R.dimen.qb_px_336);
                    return config;
                }
            });
            mDialog.setText(R.id.tv_prompt, prompt);
            mDialog.setOnDismiss(dismissListener);
            mDialog.show();
            // With a positive delay, a java.util.Timer dismisses the dialog after that many
            // milliseconds. Otherwise the dialog stays until it is dismissed elsewhere.
            if (delay > 0) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        mDialog.dismiss();
                    }
                }, delay);
            }
        }catch (Exception e){}
    }

    public static boolean isEmptyOrZero(String text) {
        // True for null, for empty, or for exactly "0"; "0.0" and " 0" give false.
        return TextUtils.isEmpty(text) || "0".equals(text);
    }

}
