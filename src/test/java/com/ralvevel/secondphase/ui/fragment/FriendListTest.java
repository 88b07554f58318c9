/*
 * Tests the friends tab of MainActivity. openFriendList shows tab 1, waits for the first page's
 * reply, then switches to the friend list page. shown drains the main looper so fragment
 * transactions are committed before it searches the fragment manager. The tests check that a
 * friend is listed and opens ChatActivity with id and name, that the letter bar is hidden with no
 * friends, and that stored coordinates fill empty AppConfig values without being swapped.
 */
package com.ralvevel.secondphase.ui.fragment;

import static com.ralvevel.testsupport.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ralvevel.newfind.huanxin.ChatActivity;
import com.ralvevel.newfind.main.MainActivity;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.R;
import com.ralvevel.testsupport.FindFixtures;
import com.ralvevel.testsupport.MessageFixtures;
import com.ralvevel.testsupport.NearFixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendListTest {

    /**
     * Returns the first added fragment of the given type, failing the test with an AssertionError
     * if none is present after idling.
     */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The main screen's friends tab, second page (once the first page's labels came): its friend list. */
    private static FriendListFragment openFriendList(MainActivity main) {
        main.showFragment(1);
        FriendDynamicFragment first = shown(main, FriendDynamicFragment.class);
        // The second page is opened only after the first page's reply, since the second tab is
        // clicked once that response is set.
        waitUntil(() -> first.response != null);
        main.findViewById(R.id.friend_second_tab).performClick();
        return shown(main, FriendListFragment.class);
    }

    /** A friend is listed; tapping it opens the chat with that friend. */
    @Test
    public void listsFriendsAndOpensAChat() throws Exception {
        String friend = MessageFixtures.register("Amy");
        MessageFixtures.befriend(FindFixtures.login("Bob"), friend);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FriendListFragment list = openFriendList(main);
        waitUntil(() -> list.friends.size() == 1);
        // The letter side bar shows once there is a friend.
        assertEquals(View.VISIBLE, list.sideBar.getVisibility());

        // Position 0 is the friend itself, so this list has no row above it.
        list.listView.performItemClick(null, 0, 0);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(friend, chat.getStringExtra("user_id"));
        assertEquals("Amy", chat.getStringExtra("name"));
    }

    /** Without friends the letter bar is hidden. */
    @Test
    public void hidesTheLetterBarWithoutFriends() throws Exception {
        FindFixtures.login("独行");
        FriendListFragment list = openFriendList(Robolectric.buildActivity(MainActivity.class).setup().get());
        // With no friends the list stays empty, so the reply itself is what the test waits for.
        waitUntil(() -> list.response != null);
        assertEquals(0, list.friends.size());
        // The bar is made INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, list.sideBar.getVisibility());
    }

    /** Without a place in memory, the friends tab takes the stored one, latitude as latitude. */
    @Test
    public void takesTheStoredPlaceTheRightWayRound() throws Exception {
        FindFixtures.login("定位");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrefsUtils.putString(main, "latitude", "39.9087");
        PrefsUtils.putString(main, "longitude", "116.3975");
        // Clearing the in-memory coordinates makes the tab fall back to the stored ones.
        AppConfig.latitude = "";
        AppConfig.longitude = "";
        main.showFragment(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Each stored value must land in the field of the same name.
        assertEquals("39.9087", AppConfig.latitude);
        assertEquals("116.3975", AppConfig.longitude);
        // Outstanding replies are awaited so they finish before the test ends.
        NearFixtures.awaitReplies();
    }
}
