/*
 * Covers the home screen's near tab. Setup starts the server, creates an owner with one picture
 * captioned hello, signs in a second user and builds HomeActivity. Its fl_content container holds
 * the radar fragment, or the square list after rightButton. Tests read fragment fields once server
 * replies arrive, follow the intents that were started, and check the collect list kept in
 * preferences under collectId as a comma-separated id string.
 */
package com.ralvevel.secondphase.ui.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.ui.main.HomeActivity;
import com.ralvevel.secondphase.ui.personal.PersonalOtherActivity;
import com.ralvevel.testsupport.NearFixtures;
import com.ralvevel.testsupport.NewfindFixtures;
import com.ralvevel.testsupport.TestServer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Home's near tab: the radar of nearby photos, the collect bar and the square list. */
@RunWith(RobolectricTestRunner.class)
public class NearTabTest {
    @After
    public void tearDown() {
        NearFixtures.awaitReplies();
    }

    private HomeActivity home;

    /**
     * Server ids of the picture owner and of the signed-in user; the avatar test compares each
     * picture's owner with me.
     */
    private int owner, me;

    @Before
    public void setUp() throws Exception {
        TestServer.ensureStarted();
        owner = NewfindFixtures.user("owner");
        NewfindFixtures.picture(owner, 0, "hello");
        me = NearFixtures.signedIn("me");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void radarShowsNearbyPicturesAndPhotoButtonOpensTheGallery() {
        NearFragment radar = (NearFragment) home.getFragmentManager().findFragmentById(R.id.fl_content);
        TestServer.waitUntil(() -> radar.labelsList.stream().anyMatch(p -> "hello".equals(p.getContent())));
        // Every loaded picture must have its own marker view on the radar.
        assertEquals(radar.labelsList.size(), radar.markerViews.size());
        home.findViewById(R.id.photo).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NearChoosePhoto.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void collectedPicturesAreListedThenCleared() {
        NearFragment radar = (NearFragment) home.getFragmentManager().findFragmentById(R.id.fl_content);
        TestServer.waitUntil(() -> radar.labelsList.size() > 0);
        int id = radar.labelsList.get(0).getId();
        // action_near collects the first radar picture: it becomes the first grid item, and its id
        // leads the collectId preference.
        home.findViewById(R.id.action_near).performClick();
        assertEquals(id, radar.gridItems.get(0).getId());
        assertTrue(PrefsUtils.getString2(home, "collectId").startsWith(id + ""));

        home.findViewById(R.id.toggle_image).performClick();
        // The collect screen is built from the intent home started.
        Intent request = shadowOf(home).getNextStartedActivity();
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, request).setup().get();
        TestServer.waitUntil(() -> collect.collects.stream().anyMatch(p -> p.getId() == id));
        collect.findViewById(R.id.title_bar_right_text).performClick();
        // Robolectric does not deliver the result set by the clear button on its own, so it is
        // handed back to home by hand.
        shadowOf(home).receiveResult(request, shadowOf(collect).getResultCode(), shadowOf(collect).getResultIntent());
        // Clearing must empty home's grid and remove the preference, which then reads null.
        assertTrue(radar.gridItems.isEmpty());
        assertNull(PrefsUtils.getString2(home, "collectId"));
    }

    @Test
    public void collectedRowAvatarOpensOnlyAnotherUsersProfile() {
        int others = NewfindFixtures.picture(owner, 0, "theirs"), mine = NewfindFixtures.picture(me, 0, "mine");
        // Writing collectId directly, in the same comma-separated form, seeds the collect screen
        // without going through the radar.
        PrefsUtils.putString(home, "collectId", others + "," + mine);
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        TestServer.waitUntil(() -> collect.collects.size() == 2);
        ListView rows = collect.findViewById(R.id.id_gt_collect_list);
        for (int i = 0; i < 2; i++) {
            rows.getAdapter().getView(i, null, rows).findViewById(R.id.iv_user_avatar).performClick();
            Intent profile = shadowOf(collect).getNextStartedActivity();
            // No row order is assumed: each row is checked against its own picture's owner, where
            // my avatar starts nothing and another user's opens PersonalOtherActivity with the
            // owner's id.
            if (collect.collects.get(i).getUser_id() == me) {
                assertNull(profile);
            } else {
                assertEquals(PersonalOtherActivity.class.getName(), profile.getComponent().getClassName());
                assertEquals(String.valueOf(owner), profile.getStringExtra("id"));
            }
        }
    }

    @Test
    public void squarePictureIsLikedOnceAndASecondLikeRefused() {
        home.findViewById(R.id.rightButton).performClick();
        // The fragment swap follows the click asynchronously, so the test waits for the list
        // fragment before casting.
        TestServer.waitUntil(() -> home.getFragmentManager().findFragmentById(R.id.fl_content) instanceof NearListFragment);
        NearListFragment list = (NearListFragment) home.getFragmentManager().findFragmentById(R.id.fl_content);
        TestServer.waitUntil(() -> !list.nearPictures.isEmpty());
        // The like count is read first: one tap on ll must raise it by exactly one with a toast,
        // and a second tap must be refused with onlylikeone and leave the count unchanged.
        int likes = list.nearPictures.get(0).getBelike();
        list.nearAdapter.getView(0, null, list.nearListView).findViewById(R.id.ll).performClick();
        TestServer.waitUntil(() -> list.nearPictures.get(0).getBelike() == likes + 1);
        assertEquals(home.getString(R.string.has_been_give_like), ShadowToast.getTextOfLatestToast());
        list.nearAdapter.getView(0, null, list.nearListView).findViewById(R.id.ll).performClick();
        TestServer.waitUntil(() -> home.getString(R.string.onlylikeone).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(likes + 1, list.nearPictures.get(0).getBelike());
    }
}
