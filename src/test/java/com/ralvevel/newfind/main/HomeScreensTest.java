/*
 * Tests the two home activities, MainActivity and MainMActivity, with a user signed in before
 * every test. Tabs are reached by their child position in the bottom bar, so rearranging those
 * bars breaks these tests. After clicks that switch fragments or send broadcasts, the main looper
 * is idled so the posted work runs before the checks.
 */
package com.ralvevel.newfind.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.ralvevel.newfind.MainMActivity;
import com.ralvevel.newfind.R;
import com.ralvevel.testsupport.NewfindFixtures;
import com.ralvevel.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The first screens' tab homes: tabs, the first-start prompt, the photo screens' broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Before
    public void signIn() {
        TestServer.ensureStarted();
        // This is only the default user; messageTabShowsAFriendRequest signs in again as the user
        // who receives the request.
        NewfindFixtures.signIn(NewfindFixtures.user("home"));
    }

    @Test
    public void switchesTabsAndComesBackAfterPublishing() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        View prompt = home.findViewById(R.id.main_prompt_rl);
        // The first-start prompt is visible on a fresh start, and first_start_skip must hide it as
        // GONE.
        assertEquals(View.VISIBLE, prompt.getVisibility());
        home.findViewById(R.id.first_start_skip).performClick();
        assertEquals(View.GONE, prompt.getVisibility());
        // The tab buttons are the children of the first child of bottom_bar_ll_out; child 3 is the
        // tab that ShowBack must leave.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bottom_bar_ll_out)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, home.selectedTab);
        // ShowBack is the broadcast sent by the photo tab, and it must bring MainActivity back to
        // tab 0 with a fragment in place.
        home.sendBroadcast(new Intent("ShowBack"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, home.selectedTab);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_content_fl) != null);
    }

    @Test
    public void messageTabShowsAFriendRequest() {
        int me = NewfindFixtures.user("me"), alice = NewfindFixtures.user("alice");
        NewfindFixtures.call("FriendAction_AddFriend.action?from_user_id=" + alice + "&to_user_id=" + me);
        NewfindFixtures.signIn(me);
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.first_start_skip).performClick();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.bottom_bar_ll_out)).getChildAt(0)).getChildAt(3).performClick();
        // The request row appears only after the message tab loads from the server; isShown
        // additionally requires every ancestor to be visible.
        TestServer.waitUntil(() -> home.findViewById(R.id.message_item_accept) != null);
        assertTrue(home.findViewById(R.id.message_item_accept).isShown());
    }

    @Test
    public void theOtherHomeSwitchesTabs() {
        MainMActivity home = Robolectric.setupActivity(MainMActivity.class);
        // The tab bar is taken as the second child of the fragment container's parent, and its
        // child 4 is clicked.
        ViewGroup bar = (ViewGroup) ((ViewGroup) home.findViewById(R.id.fragment_layout_m).getParent()).getChildAt(1);
        bar.getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        // More than one fragment in the manager shows that the click added a fragment beside the
        // first.
        assertTrue(home.getSupportFragmentManager().getFragments().size() > 1);
    }

    /** A photo picked for the avatar and cropped comes back to the other home without a crash. */
    @Test
    public void theOtherHomeTakesACroppedAvatar() {
        MainMActivity home = Robolectric.setupActivity(MainMActivity.class);
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
        // A pick result with code 2 and a content URI must make the home start a crop for a
        // result.
        home.startActivityForResult(pick, 2);
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Returning an empty intent from the crop must not crash, so the test passes simply by
        // reaching its end.
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }
}
