/*
 * Drives the home screen's message tab under Robolectric against the test server. Each test starts
 * logged in with one friend, opens the tab and waits for its first friend-list reply. It then acts
 * through real views and asserts on the tab's fields, on the intents that were started and on the
 * chat SDK's conversation store. Messages pass through MessageFixtures.write, after which the
 * session returns to me and the main looper is drained so queued UI work lands before the checks.
 * The @After hook waits for outstanding replies so one test's requests cannot run into the next.
 */
package com.ralvevel.secondphase.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.ui.main.HomeActivity;
import com.ralvevel.testsupport.MessageFixtures;
import com.ralvevel.testsupport.NearFixtures;
import com.ralvevel.testsupport.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The message tab of the home screen: the chat list and the unread badge. */
@RunWith(RobolectricTestRunner.class)
public class MessageHomeTest {
    private String me;
    private String friend;
    /**
     * Kept so a test can pause and resume the home activity, which re-runs its badge update.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private MessageHomeFragment tab;

    @After
    public void awaitReplies() {
        NearFixtures.awaitReplies();
    }

    @Before
    public void openMessageTab() throws Exception {
        // Index 0 is the user who stays logged in for the test; index 1 is the friend.
        String[] users = MessageFixtures.loggedInWithFriend();
        me = users[0];
        friend = users[1];
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        tab = MessageFixtures.openMessageTab(home);
        // Waiting for exactly one response fixes the baseline that the new-friend test needs when
        // it later waits for the second response after a refresh.
        TestServer.waitUntil(() -> tab.friendListResponses.size() == 1);
    }

    /** Sends a text from one user to the other through the chat replacement; back to me after. */
    private void write(String from, String to, String text) {
        MessageFixtures.write(from, to, text);
        // Logging back in as me restores the tab's user whichever side wrote, and idling then runs
        // the main-looper work this queued so the list and badge are current.
        MessageFixtures.loginAs(me);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String rowText(int id) {
        // Always builds row 0 afresh from the adapter, so callers only read the first chat, and
        // only after waiting for the list size they expect.
        View row = tab.friendListAdapter.getView(0, null, null);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void chatOpenedFromTheFriendListShowsInTheChatList() {
        tab.getView().findViewById(R.id.friends_button).performClick();
        // Robolectric records started activities instead of launching them, so the friend list
        // screen is built from the intent the friends button started.
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = (ListView) friends.findViewById(R.id.friendListView);
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Clicking position 0 of the one-friend list must start the chat carrying that friend's id
        // in user_id.
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(friends).getNextStartedActivity();
        assertEquals(friend, open.getStringExtra("user_id"));
        ChatActivityNew chat = Robolectric.buildActivity(ChatActivityNew.class, open).setup().get();
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("晚上见");
        chat.findViewById(R.id.btn_send).performClick();

        // Sending from the chat screen alone must make the chat appear in the tab's list, with the
        // friend's nickname and the last text in its row.
        TestServer.waitUntil(() -> tab.friendList.size() == 1);
        assertEquals("阿花", rowText(R.id.tv_userName));
        assertEquals("晚上见", rowText(R.id.tv_content));
    }

    @Test
    public void tapOnAChatRowOpensTheChatAndDeletesNothing() {
        write(me, friend, "第一句");
        tab.onRefresh();
        TestServer.waitUntil(() -> tab.friendList.size() == 1);
        // a tap on the right part of the closed row, where the delete button lies under it
        ListView list = (ListView) tab.getView().findViewById(R.id.listview);
        // Child 1 is taken as the chat row; the touch lands 10 px from the right edge at
        // mid-height, over where the delete button sits under the closed row.
        View row = list.getChildAt(1);
        float x = list.getWidth() - 10, y = row.getTop() + row.getHeight() / 2f;
        // A down at time 0 and an up at 50 ms in the same spot make a tap, not a swipe.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The tap must open the chat instead of hitting the hidden delete, so the list still holds
        // its one chat.
        assertEquals(friend, shadowOf(home).getNextStartedActivity().getStringExtra("user_id"));
        assertEquals(1, tab.friendList.size());
    }

    @Test
    public void deletedChatLeavesTheList() {
        write(me, friend, "第一句");
        tab.onRefresh();
        TestServer.waitUntil(() -> tab.friendList.size() == 1);

        // Clicking delete on a freshly built row view must remove the chat from both the tab's
        // list and the SDK's conversations.
        tab.friendListAdapter.getView(0, null, null).findViewById(R.id.btn_delete).performClick();

        assertEquals(0, tab.friendList.size());
        assertEquals(null, EMChatManager.getInstance().getAllConversations().get(friend));
    }

    @Test
    public void unreadChatShowsOnTheBadgeUntilRead() {
        View badge = home.findViewById(R.id.home_unread_badge);
        assertEquals(View.INVISIBLE, badge.getVisibility());
        // the friend wrote while this user was away: announced at login
        write(friend, me, "在吗");
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The single row's unread counter shows the one message.
        assertEquals("1", rowText(R.id.unread_msg_number));

        // Opening and then pausing the chat with the friend counts as reading it; pausing and
        // resuming home refreshes the badge, which must hide again.
        Robolectric.buildActivity(ChatActivityNew.class, new Intent().putExtra("user_id", friend)).setup().pause();
        controller.pause().resume();
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    @Test
    public void badgeShowsOnTheMessageTabForANewFriendsChat() throws Exception {
        // A friend made after setup is only known to the tab after a refresh, so the test waits
        // for the second friend-list response before the new friend writes.
        String newFriend = MessageFixtures.register("阿亮");
        MessageFixtures.befriend(me, newFriend);
        tab.onRefresh();
        TestServer.waitUntil(() -> tab.friendListResponses.size() == 2);
        write(newFriend, me, "你好");

        View badge = home.findViewById(R.id.home_unread_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        View messageTab = home.findViewById(R.id.home_tab_message);
        // The badge's left edge, in window coordinates, must fall strictly inside the message
        // tab's horizontal span, so it marks that tab and not another.
        int[] badgeAt = new int[2], tabAt = new int[2];
        badge.getLocationInWindow(badgeAt);
        messageTab.getLocationInWindow(tabAt);
        assertTrue(badgeAt[0] > tabAt[0] && badgeAt[0] < tabAt[0] + messageTab.getWidth());
    }
}
