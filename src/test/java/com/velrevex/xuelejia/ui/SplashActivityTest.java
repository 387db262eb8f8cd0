/*
 * Drives the splash screen through its start-up against the stub server that AppTest starts for
 * each test, on a fresh install with no consent and no grade. A launch must fetch a guest token
 * into the session and keep the screen's views disabled. After two seconds of the test clock, the
 * agreement dialog shows and the views turn on. Consent is kept in the user_agree_protocol
 * preference, refusing finishes the screen, the dialog's links open WebActivity, and a failed
 * token request leaves the splash waiting.
 */
package com.velrevex.xuelejia.ui;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.velrevex.module_home.ui.web.WebActivity;
import com.velrevex.xuelejia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.agreement.AgreementDialog;
import app.session.Session;
import app.util.PrefsUtils;
import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppTest {
    @Test
    public void startStoresGuestTokenAndAsksForAgreementAfterTwoSeconds() throws Exception {
        // The token checks come straight after launch, so the stub server must have answered the
        // guest-token request by then.
        SplashActivity splash = (SplashActivity) AppHost.launch().get();

        assertNotNull(server.lastToken);
        assertEquals(server.lastToken, Session.getAccessToken());
        for (View view : splash.views) {
            assertFalse(view.isEnabled());
        }

        AppHost.advance(Duration.ofSeconds(2));

        Dialog dialog = AppHost.latestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        assertTrue(dialog.isShowing());
        for (View view : splash.views) {
            assertTrue(view.isEnabled());
        }
    }

    @Test
    public void agreeingStoresTheConsentAndTheNextStartGoesOnWithoutAsking() throws Exception {
        AppHost.launch();
        AppHost.advance(Duration.ofSeconds(2));
        AgreementDialog dialog = (AgreementDialog) AppHost.latestDialog();
        dialog.findViewById(R.id.consent).performClick();
        AppHost.settle();

        assertFalse(dialog.isShowing());
        assertTrue((Boolean) PrefsUtils.get("user_agree_protocol", false));

        // A grade is picked because each test starts with none; with consent stored and a grade
        // set, the second start goes straight to MainActivity.
        AppHost.chooseGrade(server, 3);
        AppHost.launch();
        AppHost.advance(Duration.ofSeconds(2));
        AppHost.next(MainActivity.class);
    }

    @Test
    public void refusingClosesTheApp() throws Exception {
        SplashActivity splash = (SplashActivity) AppHost.launch().get();
        AppHost.advance(Duration.ofSeconds(2));
        AppHost.latestDialog().findViewById(R.id.reject).performClick();

        assertTrue(splash.isFinishing());
        assertFalse((Boolean) PrefsUtils.get("user_agree_protocol", false));
    }

    @Test
    public void theAgreementsLinksOpenTheirWebPages() throws Exception {
        AppHost.launch();
        AppHost.advance(Duration.ofSeconds(2));
        TextView text = AppHost.latestDialog().findViewById(R.id.agreement_text);
        Spanned spanned = (Spanned) text.getText();
        List<String> opened = new ArrayList<>();
        // Each link is clicked on the dialog's own TextView and must start one WebActivity, whose
        // title and url are joined for one comparison.
        for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            link.onClick(text);
            Intent web = AppHost.next(WebActivity.class);
            opened.add(web.getStringExtra("title") + " " + web.getStringExtra("url"));
        }
        assertEquals("[隐私声明 http://www.campus-app.example/privacy.html, 用户协议 http://www.campus-app.example/protocol.html]",
                opened.toString());
    }

    @Test
    public void failedTokenRequestKeepsTheSplash() throws Exception {
        // With the server down the guest-token request fails, so no token reaches the session and
        // the flow stops before the dialog.
        server.stop();
        SplashActivity splash = (SplashActivity) AppHost.launch().get();
        AppHost.advance(Duration.ofSeconds(2));

        assertNull(Session.getAccessToken());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.latestDialog());
        assertFalse(splash.isFinishing());
        for (View view : splash.views) {
            assertFalse(view.isEnabled());
        }
    }
}
