package com.velrevex.lib_common.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.route.Router;
import server.StubServer;

import static com.velrevex.module_questions.Screens.started;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theImagesOfAQuestionOpenAtTheTappedOne() {
        String files = "http://localhost:" + StubServer.configuredPort() + "/files/question/";
        Router.getInstance().openPhotoViewer(new ArrayList<>(Arrays.asList(files + "9010-1.png", files + "9010-2.png", files + "9010-3.png")), 1);
        PhotoActivity screen = started(PhotoActivity.class);
        assertEquals(3, screen.rvPhoto.getAdapter().getItemCount());
        assertEquals(1, ((LinearLayoutManager) screen.rvPhoto.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
    }
}
