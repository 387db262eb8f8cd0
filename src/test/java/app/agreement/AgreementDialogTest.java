package app.agreement;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.velrevex.lib_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The consent dialog itself; what the splash does on each answer (store consent / close the app)
 * and the two links' web page (/module_home/web) are tested with the splash once it compiles.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {

    @Test
    public void onlyTheTwoAnswersLeaveTheDialog() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        AgreementDialog dialog = new AgreementDialog(host);
        dialog.setListener(new AgreementDialog.AgreementListener() {
            @Override
            public void onConfirm() {
                answers.add("consent");
            }

            @Override
            public void onCancel() {
                answers.add("reject");
            }
        });
        dialog.show();

        TextView text = dialog.findViewById(R.id.agreement_text);
        String shown = text.getText().toString();
        assertTrue(shown.startsWith("欢迎使用学乐佳"));
        Spanned spans = (Spanned) text.getText();
        ClickableSpan[] links = spans.getSpans(0, spans.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《隐私声明》", shown.substring(spans.getSpanStart(links[0]), spans.getSpanEnd(links[0])));
        assertEquals("《用户协议》", shown.substring(spans.getSpanStart(links[1]), spans.getSpanEnd(links[1])));

        dialog.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.reject).performClick();
        dialog.findViewById(R.id.consent).performClick();
        assertEquals("[reject, consent]", answers.toString());
    }
}
