/*
 * Defines a dialog on BaseDialog by overriding its size and layout hooks. The dialog takes a fixed
 * width from a dimension resource, wraps its content in height and uses the logout layout.
 * initViews wires its single button.
 */
package app.logout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.dialog.BaseDialog;

import com.velrevex.module_mine.R;

public class LogoutDialog extends BaseDialog
{
    public LogoutDialog(@NonNull Context context)
    {
        super(context);
    }

    @Override
    public int getWidth()
    {
        // Width comes from a dimension resource converted to pixels by dimenToPixel, not from a
        // literal pixel count.
        return dimenToPixel(R.dimen.qb_px_620);
    }

    @Override
    public int getHeight()
    {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.mine_dialog_logout;
    }

    @Override
    public void initViews(View window)
    {
        // The button only dismisses the dialog and triggers no other action.
        window.findViewById(R.id.bt).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }
}
