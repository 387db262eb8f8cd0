/*
 * Checks that the photo viewer, opened through the router with three question image URLs and index
 * 1, holds all three images and starts on the second.
 */
package com.velrevex.lib_common.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import app.route.Router;
import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;

public class PhotoActivityTest extends AppTest {
    @Test
    public void theImagesOfAQuestionOpenAtTheTappedOne() {
        String files = server.url("files/question/");
        Router.getInstance().openPhotoViewer(new ArrayList<>(Arrays.asList(files + "9010-1.png", files + "9010-2.png", files + "9010-3.png")), 1);
        PhotoActivity screen = AppHost.started(PhotoActivity.class);
        assertEquals(3, screen.rvPhoto.getAdapter().getItemCount());
        // A first completely visible item of 1 means the list was moved to the chosen image rather
        // than left at the first.
        assertEquals(1, ((LinearLayoutManager) screen.rvPhoto.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
    }
}
