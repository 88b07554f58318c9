/*
 * Tests the friend-request flow between two freshly registered users against the local server. One
 * user, logged in, sends a request from AddFriendActivity; then the other logs in and opens
 * FriendRequestActivity to accept or reject the first row. Outcomes are checked through the toast,
 * whether the screen finished, and the server's friend list. Sending to someone who is already a
 * friend fails and leaves the add screen open.
 */
package com.ralvevel.secondphase.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvevel.secondphase.R;
import com.ralvevel.testsupport.MessageFixtures;
import com.ralvevel.testsupport.TestServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {

    /** Sends a request from the add-friend screen as the current user; the screen's toast. */
    private static AddFriendActivity sendRequest(String to, String note) {
        // The target user's id arrives through the to_user_id extra, just as the screen would
        // receive it.
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class,
                new Intent().putExtra("to_user_id", to)).setup().get();
        ((EditText) add.findViewById(R.id.contentEditText)).setText(note);
        add.findViewById(R.id.title_bar_right_text).performClick();
        // Success and failure both show a toast, so this only waits for one to appear; callers
        // check which text it has.
        TestServer.waitUntil(() -> ShadowToast.getLatestToast() != null);
        return add;
    }

    /** The requests screen once its list arrived, and the first request's row. */
    private static View firstRequestRow(FriendRequestActivity screen) {
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // Waits for exactly one request, as each test sends just one to the new user.
        TestServer.waitUntil(() -> list.getAdapter().getCount() == 1);
        return list.getAdapter().getView(0, null, list);
    }

    private static JSONArray friendsOf(String user) throws Exception {
        return MessageFixtures.call("FriendAction_findFriends.action?user_id=" + user).getJSONArray("friend_list");
    }

    @Test
    public void requestArrivesAndIsAccepted() throws Exception {
        String red = MessageFixtures.register("小红");
        String blue = MessageFixtures.register("小蓝");
        MessageFixtures.loginAs(red);
        AddFriendActivity add = sendRequest(blue, "一起拍照吧");
        assertEquals("好友请求已发送", ShadowToast.getTextOfLatestToast());
        // A sent request also closes the add screen.
        assertEquals(true, add.isFinishing());

        MessageFixtures.loginAs(blue);
        FriendRequestActivity screen = Robolectric.buildActivity(FriendRequestActivity.class).setup().get();
        View row = firstRequestRow(screen);
        assertEquals("小红", ((TextView) row.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("一起拍照吧", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // Accepting removes the row and stores the friendship on the server.
        row.findViewById(R.id.btn_agree).performClick();

        ListView list = (ListView) screen.findViewById(R.id.listView);
        TestServer.waitUntil(() -> list.getAdapter().getCount() == 0);
        // The server's list for blue then holds red, with user_id as a number.
        assertEquals(Integer.parseInt(red), friendsOf(blue).getJSONObject(0).getInt("user_id"));
    }

    @Test
    public void rejectedRequestGoesAndMakesNoFriends() throws Exception {
        String red = MessageFixtures.register("小红");
        String blue = MessageFixtures.register("小蓝");
        MessageFixtures.loginAs(red);
        // Sends with an empty note, so the request goes out with the default text checked below.
        sendRequest(blue, "");
        MessageFixtures.loginAs(blue);
        FriendRequestActivity screen = Robolectric.buildActivity(FriendRequestActivity.class).setup().get();
        View row = firstRequestRow(screen);
        // an empty note goes out as the default text
        assertEquals("请求加您为好友", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        row.findViewById(R.id.btn_reject).performClick();

        ListView list = (ListView) screen.findViewById(R.id.listView);
        TestServer.waitUntil(() -> list.getAdapter().getCount() == 0);
        // Rejecting removes the row without creating a friendship.
        assertEquals(0, friendsOf(blue).length());
    }

    @Test
    public void requestToAFriendIsRefusedAndTheScreenStays() throws Exception {
        String red = MessageFixtures.register("小红");
        String blue = MessageFixtures.register("小蓝");
        // The two users are already friends, so the request is refused.
        MessageFixtures.befriend(red, blue);
        MessageFixtures.loginAs(red);
        AddFriendActivity add = sendRequest(blue, "再加一次");
        assertEquals("好友请求发送失败", ShadowToast.getTextOfLatestToast());
        // On failure the add screen stays open.
        assertFalse(add.isFinishing());
    }
}
