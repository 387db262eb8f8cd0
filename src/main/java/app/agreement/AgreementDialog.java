/*
 * Shows a consent dialog that cannot be cancelled; its text holds two tappable links, and it
 * reports the user's choice through an AgreementListener. onCreate inflates the layout and wires
 * both buttons to this dialog's onClick. It then builds the message by appending resource strings
 * and link spans made by createLinkSpan, and each link opens a web page through the Router. With
 * no listener set, button taps do nothing, and the dialog never dismisses itself.
 */
package app.agreement;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.route.Router;

import com.velrevex.lib_common.R;

public class AgreementDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives the button choice. It stays null until setListener is called, and while it is null
     * both buttons are ignored.
     */
    public AgreementListener listener;
    /**
     * Assigned only in onCreate, so it is null before the dialog is first created.
     */
    public TextView agreementText;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.BaseNoAnimDialog);
    }

    public final SpannableString createLinkSpan(String linkText, View.OnClickListener onClickListener) {
        SpannableString spannableString = new SpannableString(linkText);

        // One ClickableSpan covers the whole text and forwards taps to the given listener. The
        // exclusive-exclusive flags stop text appended beside it from joining the link.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                onClickListener.onClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // updateDrawState sets only the color and never calls the superclass, so the
                // default link underline is not applied.
                ds.setColor(Color.parseColor("#14C8FF"));
            }
        }, 0, linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public final String getResString(int resId) {
        Context context = getContext();
        return context.getString(resId);
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the reject and consent ids are handled, and any other id falls through. Neither
        // branch dismisses the dialog.
        switch (v.getId()) {
            case R.id.reject:
                if (listener != null)
                    listener.onCancel();
                break;
            case R.id.consent:
                if (listener != null)
                    listener.onConfirm();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(View.inflate(getContext(), R.layout.ac_agreement, null));
        // Together these calls mean neither an outside tap nor the back key closes the dialog, so
        // it stays open until the listener's code dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        findViewById(R.id.reject).setOnClickListener(this);
        findViewById(R.id.consent).setOnClickListener(this);

        agreementText = (TextView) findViewById(R.id.agreement_text);
        // The message is built in order: base text, privacy link, connecting word, terms link,
        // suffix. setText clears any earlier content, and each append then adds to the end.
        agreementText.setText(getResString(R.string.agreement));
        SpannableString privacyLinks = createLinkSpan(getResString(R.string.agreement_privacy), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.getInstance().openWebPage("隐私声明", "http://www.campus-app.example/privacy.html");
            }
        });
        agreementText.append(privacyLinks);
        agreementText.append(getResString(R.string.and));

        SpannableString conditionLinks = createLinkSpan(getResString(R.string.service_condition), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.getInstance().openWebPage("用户协议", "http://www.campus-app.example/protocol.html");
            }
        });
        agreementText.append(conditionLinks);
        agreementText.append(getResString(R.string.agreement_content_suffix));

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would not respond.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface AgreementListener {
        void onConfirm();

        void onCancel();
    }
}
