package server;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start command's launcher (see README): starts stubs/server, runs the app from its manifest
 * launcher under Robolectric and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer().start(StubServer.configuredPort());
        try {
            Activity activity = AppHost.launch().get();
            AppHost.advance(Duration.ofSeconds(2));
            System.out.println("== " + activity.getClass().getSimpleName());
            for (String text : AppHost.texts(activity.getWindow().getDecorView())) {
                System.out.println("   " + text);
            }
            Dialog dialog = AppHost.latestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                for (String text : AppHost.texts(dialog.getWindow().getDecorView())) {
                    System.out.println("   " + text);
                }
            }
        } finally {
            server.stop();
        }
    }
}
