/*
 * Shows a loading dialog whose image plays a frame animation while the dialog is visible. The
 * animation starts in onStart and is stopped on cancel, dismiss and onStop, so it runs only
 * between a start and the next of those.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.velrevex.lib_common.R;

public class WaitingDialog extends Dialog implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    public ImageView loadingImage;
    public AnimationDrawable animation;
    public View contentView;

    public WaitingDialog(@NonNull Context context) {
        super(context, R.style.common_network_dialog);
        contentView = View.inflate(context, R.layout.common_dialog_waiting, null);
        setCancelable(true);
        // Back cancels the dialog but touching outside does not; onCreate sets the same values
        // again.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(this);
        setOnDismissListener(this);
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        if (animation != null)
            this.animation.stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setOnDismissListener(this);
        setOnCancelListener(this);
        loadingImage = (ImageView) this.findViewById(R.id.iv_loading);
        // The iv_loading drawable must be an AnimationDrawable or this cast throws. animation
        // stays null until here, which is why every other callback checks it.
        animation = (AnimationDrawable) loadingImage.getDrawable();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (animation != null)
            this.animation.stop();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (animation != null)
            this.animation.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (animation != null)
            this.animation.stop();
    }


}
