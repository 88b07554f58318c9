/*
 * Tests publishing a photo. publish opens ReleaseActivity on a freshly written photo, picks
 * visible-to-all or me-only in ReleaseChooseActivity, resumes the publish screen so it takes up
 * the choice, and sends a caption. The start of ReleaseOkActivity marks a finished upload. Other
 * users' view of the square feed then shows whether the photo is listed for them. A user id the
 * server does not know makes the upload fail, which is reported by a toast with the progress
 * dialog closed.
 */
package com.ralvevel.secondphase.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.testsupport.ProfileFixtures;
import com.ralvevel.testsupport.TestServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Publishing a photo: ReleaseActivity, its visibility chooser and the done screen. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {

    /** Opens the publish screen on a new photo, picks the visibility, and sends it. */
    private static ShadowActivity publish(boolean visibleToAll) throws Exception {
        // The photo goes to a temporary file because the screen is given only its path.
        File photo = ProfileFixtures.photo(File.createTempFile("release", ".jpg"));
        ActivityController<ReleaseActivity> controller = Robolectric.buildActivity(ReleaseActivity.class,
                new Intent().putExtra("imgPath", photo.getPath()).putExtra("isPhotoMyself", true)
                        .putExtra("gender", "1")).setup();
        ReleaseActivity screen = controller.get();
        ShadowActivity shadow = shadowOf(screen);
        // The visibility row starts the chooser with a plain start, not for a result, so it is
        // read with getNextStartedActivity.
        screen.findViewById(R.id.release_visibility).performClick();
        ReleaseChooseActivity chooser = Robolectric.buildActivity(ReleaseChooseActivity.class,
                shadow.getNextStartedActivity()).setup().get();
        // The album row stands for visible to all and the camera row for me alone, which is what
        // each test then asserts.
        chooser.findViewById(visibleToAll ? R.id.release_choose_album_ll : R.id.release_choose_camera_ll)
                .performClick();
        chooser.findViewById(R.id.release_choose_confirm_btn).performClick();
        assertTrue(chooser.isFinishing());
        // The chooser returns no result, so the screen picks up the choice when it resumes;
        // pausing and resuming makes it do so.
        controller.pause().resume();
        screen.contentEdit.setText("路上 的风景");
        screen.findViewById(R.id.release_submit_btn).performClick();
        return shadow;
    }

    private static JSONArray picturesSeenBy(String viewer) throws Exception {
        // Posts to the square action as the given viewer and returns the pictures array that
        // viewer is shown.
        return new org.json.JSONObject(ProfileFixtures.post(TestServer.ensureStarted()
                + "NearAction_square.action?user_id=" + viewer, null)).getJSONArray("pictures");
    }

    @Test
    public void photoVisibleToAllIsPublishedAndListed() throws Exception {
        ProfileFixtures.signedInUser();
        ShadowActivity release = publish(true);

        // The publish screen starts ReleaseOkActivity only after the upload succeeds, so its start
        // is what the test waits for.
        TestServer.waitUntil(() -> release.peekNextStartedActivity() != null);
        Intent done = release.getNextStartedActivity();
        assertEquals(ReleaseOkActivity.class.getName(), done.getComponent().getClassName());
        // Each signedInUser call yields a fresh user, who serves here as a viewer other than the
        // publisher.
        String viewer = ProfileFixtures.signedInUser();
        // The new photo is expected first in that viewer's list.
        assertEquals("路上 的风景", picturesSeenBy(viewer).getJSONObject(0).getString("content"));

        ReleaseOkActivity ok = Robolectric.buildActivity(ReleaseOkActivity.class, done).setup().get();
        assertTrue(((TextView) ok.findViewById(R.id.releasesuccess_fragment_tv)).getText().length() > 0);
        ok.findViewById(R.id.releasesuccess_home_btn).performClick();
        assertTrue(ok.isFinishing());
        // The home button is expected to finish the screen and empty AppConfig.activityStack.
        assertTrue(AppConfig.activityStack.isEmpty());
    }

    @Test
    public void photoForMeAloneIsNotListedForOthers() throws Exception {
        String me = ProfileFixtures.signedInUser();
        ShadowActivity release = publish(false);

        TestServer.waitUntil(() -> release.peekNextStartedActivity() != null);
        assertFalse(AppConfig.visibleToAll);
        // The publisher sees exactly one more picture than a fresh user: the photo kept for the
        // publisher alone.
        assertEquals(1, picturesSeenBy(me).length() - picturesSeenBy(ProfileFixtures.signedInUser()).length());
    }

    @Test
    public void refusedUploadIsReported() throws Exception {
        ProfileFixtures.signedInUser();
        // Overwriting the current id with one the server does not know makes it refuse the upload.
        AppConfig.userId = "999999";
        publish(true);

        TestServer.waitUntil(() -> "上传失败，请检查网络，稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the progress dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
