package com.velrevex.xuelejia.ui;

import android.app.Dialog;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.agreement.AgreementDialog;
import app.session.Session;
import server.AppHost;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private StubServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void startStoresGuestTokenAndAsksForAgreementAfterTwoSeconds() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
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
    public void failedTokenRequestKeepsTheSplash() throws Exception {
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
