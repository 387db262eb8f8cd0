/*
 * Drives the user-info screen against the test server from AppTest and checks what a save leaves
 * on the server and in the session. A fake MediaStore provider with one generated PNG feeds the
 * album picker. finishStarted runs each screen the user-info screen starts for a result, and then
 * feeds that result back into the user-info screen. The happy path picks the photo, lets the crop
 * screen run, and checks the upload size. It then saves a new name and sex and compares the
 * server's user record, the uploaded file and the session. setUpGallery must run before each test,
 * so the picker's query finds row 7 and its bytes can be opened.
 */
package com.velrevex.module_mine.user_info.view;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;

import app.session.Session;

import com.google.gson.JsonObject;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.module_mine.R;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.AppHost.click;

public class UserInfoActivityTest extends AppTest {
    /** The device's gallery (MediaStore): one photo, whose bytes setUp registers. */
    public static class Gallery extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor is the same for every query: one row with id 7 and a PNG type, whatever
            // the uri, projection or selection. The id matches the uri suffix that setUpGallery
            // registers, so opening this row's content uri yields the generated photo.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE});
            cursor.addRow(new Object[]{7, "image/png"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUpGallery() throws Exception {
        // A 640x480 image, 4:3 and not square, so the 300x300 upload checked later can only come
        // from a crop.
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The provider is registered under the "media" authority that the MediaStore content uris
        // use, so resolver queries on EXTERNAL_CONTENT_URI reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        // The supplier builds a new stream from the saved bytes on each open, so every reader of
        // the photo starts at its first byte.
        shadowOf(AppHost.application().getContentResolver()).registerInputStreamSupplier(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"), () -> new ByteArrayInputStream(photo.toByteArray()));
    }

    /** Runs the screen that activity started for a result and hands its result back. */
    private static void finishStarted(Activity activity, ShadowActivity.IntentForResult started, Class<? extends Activity> screen,
                                      Consumer<Activity> use) throws InterruptedException {
        // Fails at once if the screen started some activity other than the expected one.
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // The started screen is opened with the very intent it was launched with, so it sees the
        // extras it was given.
        Activity opened = AppHost.open(screen, started.intent);
        // The consumer does the clicks that make the started screen set its result and finish.
        use.accept(opened);
        // Polls at most 500 times with a 10 ms sleep, about 5 seconds of real time. Each pass
        // idles the main looper, so work posted from background threads can run, and the loop
        // stops as soon as the screen is finishing.
        for (int i = 0; i < 500 && !opened.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The result code and intent are delivered to the waiting activity as the system would
        // deliver them. If the screen never finished, whatever result it holds is delivered, and
        // the later assertions fail.
        shadowOf(activity).receiveResult(started.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        // Lets the work that onActivityResult starts, such as the next launch or the upload,
        // complete before the caller goes on.
        AppHost.settle();
    }

    @Test
    public void theAlbumPhotoIsCroppedToASquareUploadedAndSavedWithTheNameAndSex() throws Exception {
        AppHost.signIn(server, 1001);
        UserInfoActivity activity = AppHost.open(UserInfoActivity.class);
        assertEquals("xiaoming", activity.tvName.getText().toString());
        assertEquals("张小明", activity.etRealName.getText().toString());
        assertFalse(activity.tvMan.isEnabled());

        // Granted ahead of the click, so the album flow under test does not hinge on a permission
        // prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.tv_head).performClick();
        AppHost.latestDialog().findViewById(R.id.tv_album).performClick();
        finishStarted(activity, shadowOf(activity).getNextStartedActivityForResult(), MatisseActivity.class, picker -> {
            // The content view's first child is the picker's root. In that root, child 0 is the
            // photo grid and child 1 the button that applies the choice, so this depends on the
            // picker's layout order.
            ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            GridView grid = (GridView) root.getChildAt(0);
            // One item, because Gallery returns a single row.
            assertEquals(1, grid.getAdapter().getCount());
            grid.performItemClick(null, 0, 0);
            root.getChildAt(1).performClick();
        });
        // Nothing is clicked on the crop screen, so finishStarted's wait relies on that screen
        // finishing by itself.
        finishStarted(activity, shadowOf(activity).getNextStartedActivityForResult(), UCropActivity.class, crop -> {
        });

        // Exactly one file reached the server. The 300x300 size shows the 640x480 photo was
        // cropped square and scaled before upload.
        assertEquals(1, server.files.size());
        byte[] avatar = server.files.values().iterator().next();
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(avatar));
        assertEquals(300, uploaded.getWidth());
        assertEquals(300, uploaded.getHeight());

        activity.findViewById(R.id.tv_woman).performClick();
        activity.etRealName.setText("张晓敏");
        // The toolbar's right view saves both the name and the sex.
        click(activity.tb.rightView);

        // The woman choice is stored as "2", and the saved user's _icon names the uploaded file
        // under the "uploads/" prefix.
        JsonObject saved = server.users.get(1001);
        assertEquals("张晓敏", saved.get("realname").getAsString());
        assertEquals("2", saved.get("sex").getAsString());
        assertEquals(avatar, server.files.get("uploads/" + saved.get("_icon").getAsString()));
        // The session is checked without signing in again, so the save itself must update the
        // session's name, sex and icon.
        UserInfo session = Session.getUserInfo();
        assertEquals("张晓敏", session.getRealName());
        assertTrue(session.isWoman());
        assertEquals(saved.get("icon").getAsString(), session.getIcon());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyNameIsRefused() {
        AppHost.signIn(server, 1001);
        UserInfoActivity activity = AppHost.open(UserInfoActivity.class);
        // The clear button empties the field first. The text is then set to two spaces, so a
        // blank-only name counts as empty and is refused.
        activity.findViewById(R.id.iv_clear_real_name).performClick();
        activity.etRealName.setText("  ");
        click(activity.tb.rightView);
        assertEquals("请输入真实姓名~", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request: the server still holds the old name and the
        // screen stays open.
        assertEquals("张小明", server.users.get(1001).get("realname").getAsString());
        assertFalse(activity.isFinishing());
    }
}
