package server;

import com.bumptech.glide.request.target.ViewTarget;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's stand-in for Glide's one-time guard on the view tag id: Robolectric starts a new
 * Application for every test in the same process, and the app sets the tag id at each start
 * (ApplicationLike), which Glide refuses after its first image request. Each start sets it again.
 * Registered for every run in robolectric.properties.
 */
@Implements(ViewTarget.class)
public class ShadowViewTarget {

    @Implementation
    protected static void setTagId(int tagId) {
        ReflectionHelpers.setStaticField(ViewTarget.class, "tagId", tagId);
    }
}
