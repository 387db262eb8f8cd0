/*
 * Shows a fixed-width message dialog with a title, optional subtitle, content, a confirm button
 * and an optional cancel button, all driven by a Builder. create passes the Builder into the
 * constructor, which only inflates the layout. onCreate, run on first show, reads every value back
 * through the Builder's static getters and binds the views. Two factory methods build ready-made
 * prompts whose confirm action dismisses the dialog and opens a route.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.route.Router;

import com.velrevex.lib_common.R;

public class TipsDialog extends Dialog implements DialogInterface.OnDismissListener {
    public View root;
    public TextView cancelButton;
    public TextView contentView;
    public TextView subtitleView;
    public TextView confirmButton;
    /**
     * Read only in onCreate, so Builder changes made after create but before the first show still
     * take effect.
     */
    public Builder params;
    public TextView titleView;

    public TipsDialog(@NonNull Context context, Builder params) {
        super(context, R.style.common_network_dialog);
        this.params = params;
        root = View.inflate(context, R.layout.common_dialog_tips, null);
    }


    /**
     * 跳转到登录
     */
    public static TipsDialog showLoginRequired(@NonNull final Activity activity, int requestCode) {
        // Creates the dialog but does not show it, so the caller must call show. The request code
        // is passed to the Router together with the activity.
        final Builder builder = new Builder();

        builder.setContent("您需要先登录噢~")
                .setConfirmText("登录")
                .setClickListener(new TipsDialog.ConfirmAction() {
                    @Override
                    public void onConfirm(Dialog dialog, View v) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        Router.getInstance().withActivity(activity, requestCode)
                                .open("/module_user/login");
                    }
                });

        return builder.create(activity);
    }

    /**
     * 跳转到购买会员
     */
    public static TipsDialog showBuyVip(@NonNull final Activity activity, int requestCode) {
        // Same pattern as showLoginRequired with a membership message and route; the dialog is
        // returned unshown.
        final Builder builder = new Builder();

        builder.setContent("还未开通当前学段的会员噢\n请开通后使用")
                .setConfirmText("立即开通")
                .setClickListener(new TipsDialog.ConfirmAction() {
                    @Override
                    public void onConfirm(Dialog dialog, View v) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        Router.getInstance().withActivity(activity, requestCode)
                                .open("/module_mine/buyvip");
                    }
                });

        return builder.create(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first. The layout was inflated without a parent, so root gets
        // layout params only once it is attached here, and the width assignment on the next line
        // needs them.
        setContentView(root);

        this.root.getLayoutParams().width = (int) (getContext().getResources().getDimension(R.dimen.qb_px_620));
        setCancelable(Builder.isCancelable(params));

        setCanceledOnTouchOutside(Builder.isCanceledOnTouchOutside(params));

        setOnDismissListener(Builder.getOnDismissListener(params));

        confirmButton = this.findViewById(R.id.tv_enter);
        titleView = this.findViewById(R.id.tv_title);
        subtitleView = this.findViewById(R.id.tv_subtitle);
        contentView = this.findViewById(R.id.tv_content);
        cancelButton = this.findViewById(R.id.tv_cancel);

        confirmButton.setText(Builder.getConfirmText(params));

        titleView.setText(Builder.getTitle(params));


        subtitleView.setText(Builder.getSubtitle(params));
        // The subtitle row is hidden when the subtitle is null or empty, and null is the Builder
        // default.
        subtitleView.setVisibility(TextUtils.isEmpty(Builder.getSubtitle(params)) ? View.GONE : View.VISIBLE);

        contentView.setText(Builder.getContent(params));

        // The confirm button does not dismiss by itself. The ConfirmAction must do so, and with no
        // action set the tap does nothing.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Builder.getClickListener(params) != null) {
                    Builder.getClickListener(params).onConfirm(TipsDialog.this, v);
                }
            }
        });

        cancelButton.setText(Builder.getCancelText(params));
        // Cancel is hidden unless setShowCancel(true) was called; when visible it only dismisses
        // the dialog.
        cancelButton.setVisibility(Builder.isShowCancel(params) ? View.VISIBLE : View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipsDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (Builder.getOnDismissListener(params) != null) {
            Builder.getOnDismissListener(params).onDismiss(dialog);
        }
    }

    public interface ConfirmAction {
        void onConfirm(Dialog dialog, View v);
    }

    /**
     * Defaults are cancelable by back and by outside touch, a preset title and cancel text, no
     * cancel button and no subtitle. cancelable, canceledOnTouchOutside, cancelText and
     * onDismissListener have no setters and are set through the public fields.
     */
    public static class Builder {
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public boolean showCancel;
        public DialogInterface.OnDismissListener onDismissListener;
        public String confirmText;
        public String title = "提示";
        public String subtitle;
        public String content;
        public String cancelText = "取消";
        public ConfirmAction clickListener;

        public TipsDialog create(Context context) {
            return new TipsDialog(context, this);
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setClickListener(ConfirmAction clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The static getters take the builder explicitly and return its fields unchanged; the
         * dialog reads all its settings through them.
         */
        public static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        public static boolean isCanceledOnTouchOutside(Builder builder) {
            return builder.canceledOnTouchOutside;
        }

        public static boolean isShowCancel(Builder builder) {
            return builder.showCancel;
        }

        public static DialogInterface.OnDismissListener getOnDismissListener(Builder builder) {
            return builder.onDismissListener;
        }

        public static String getConfirmText(Builder builder) {
            return builder.confirmText;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getSubtitle(Builder builder) {
            return builder.subtitle;
        }

        public static String getContent(Builder builder) {
            return builder.content;
        }

        public static ConfirmAction getClickListener(Builder builder) {
            return builder.clickListener;
        }

        public static String getCancelText(Builder builder) {
            return builder.cancelText;
        }
    }
}
