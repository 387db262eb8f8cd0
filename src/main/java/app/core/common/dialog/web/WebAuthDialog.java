/*
 * Shows a fixed-width prompt built on the common tips layout. initViews retitles the layout, hides
 * its subtitle, sets the message and confirm text, and points both buttons at the dialog's own
 * onClick. onClick dismisses the dialog first. It then calls onAgree for the confirm view and
 * onCancel for any other view, and does nothing more when no listener is set.
 */
package app.core.common.dialog.web;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.dialog.BaseDialog;

import com.velrevex.lib_common.R;

/**
 * Asks whether to authorise on the education cloud (教育云) first. Either button closes the dialog,
 * then tells the listener.
 */
public class WebAuthDialog extends BaseDialog implements View.OnClickListener {
    /**
     * May stay null, in which case a click only dismisses the dialog.
     */
    public ClickListener clickListener;

    public WebAuthDialog(@NonNull Context context) {
        super(context);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_tips;
    }

    @Override
    public void initViews(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText("教育云授权");
        // GONE rather than INVISIBLE, so the subtitle takes no space in the layout.
        view.findViewById(R.id.tv_subtitle).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_content)).setText("需要先在教育云完成授权，是否前往授权？");
        ((TextView) view.findViewById(R.id.tv_enter)).setText("去授权");
        view.findViewById(R.id.tv_enter).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the callback means a listener that opens another screen or dialog does
        // not leave this one showing.
        dismiss();
        if (clickListener == null) {
            return;
        }
        // Any clicked view other than tv_enter, which here can only be tv_cancel, counts as
        // cancel.
        if (v.getId() == R.id.tv_enter) {
            clickListener.onAgree();
        } else {
            clickListener.onCancel();
        }
    }

    @Override
    public int getWidth() {
        // Width comes from the qb_px_620 dimension through dimenToPixel, while the height wraps
        // the content.
        return dimenToPixel(R.dimen.qb_px_620);
    }

    @Override
    public int getHeight() {
        return android.view.WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public interface ClickListener {
        void onAgree();

        void onCancel();
    }
}
