/*
 * Shows a full-width dialog of fixed height near the top of the screen with a single explanatory
 * text, using BaseDialog's hooks for size, layout and view setup.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.dialog.BaseDialog;

import com.velrevex.lib_common.R;

public class ExplainDialog extends BaseDialog {
    public String content;
    public TextView contentText;
    public ExplainDialog(@NonNull Context mContext) {
        super(mContext);
    }

    @Override
    public int getHeight() {
        return dimenToPixel(R.dimen.qb_px_160);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_permission_explain;
    }

    @Override
    public void initViews(View rootView) {
        contentText = (TextView) findViewById(R.id.tv_content);
        contentText.setText(content);
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Works before or after the views exist: the text is stored for initViews and also written to
     * the TextView when it is already bound.
     */
    public void setContent(String mContent) {
        this.content= mContent;
        if (contentText != null) {
            contentText.setText(content);
        }
    }

    @Override
    public void show() {
        showAt(Gravity.TOP, 0, dimenToPixel(R.dimen.qb_px_38),0);
    }
}
