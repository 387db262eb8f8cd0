package server;

import com.bumptech.glide.Glide;
import com.velrevex.lib_common.bean.GradeInfo;
import com.velrevex.lib_common.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.session.Session;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The base of the app's tests: each runs against the stub server, on the app as freshly installed
 * (a guest, no grade chosen). Robolectric makes a new Application per test, but the app's statics
 * live on in the JVM: the session is set back through the app's own paths, and the screens that a
 * test opened are destroyed after it, so that none of them hears the next test's events.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void freshInstall() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
        // ButterKnife turns clicks on again by a post on the main looper, which the last test may have dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Session.getInstance().setGuestToken(null);
        UserInfo.notifyUserInfoChange(null);
        EventBus.getDefault().post(new GradeInfo());
    }

    @After
    public void closeApp() {
        for (ActivityController<?> screen : AppHost.opened) {
            if (!screen.get().isDestroyed()) {
                screen.close();
            }
        }
        AppHost.opened.clear();
        Glide.tearDown();
        server.stop();
    }
}
