/*
 * Shows a modal dialog in the common network dialog style that offers a VIP purchase. onCreate
 * inflates the layout and makes this dialog the click listener for both buttons. Confirm opens the
 * buy-VIP route and then closes; the close icon only closes.
 */
package app.dialog.volunteer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.route.Router;

import com.velrevex.module_home.R;

public class VolunteerDialog extends Dialog implements View.OnClickListener {
    public VolunteerDialog(@NonNull Context context) {
        super(context, com.velrevex.lib_common.R.style.common_network_dialog);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the two views registered in onCreate send clicks here; any other id falls through
        // and is ignored.
        if (id == R.id.tv_ensure) {
            Router.getInstance().open("/module_mine/buyvip");
            dismiss();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(getContext(), R.layout.home_dialog_volunteer, null));
        // An outside touch and the back key both fail to close it, so one of the two buttons is
        // the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_ensure).setOnClickListener(this);
    }
}
