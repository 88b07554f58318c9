/*
 * Tests the message list that KenengFragment shows inside MessageFragment: friend requests,
 * marking messages read, and paging. kenengOf takes the child fragment from the messages_fg
 * container, and rowOf finds a row by user and by kind. Server data is created with call before
 * signIn and hosting, because the fragment loads as soon as it is created. Every check that
 * follows an action polls with waitUntil, because loading is asynchronous.
 */
package com.ralvevel.newfind.fragment;

import static com.ralvevel.testsupport.NewfindFixtures.*;
import static com.ralvevel.testsupport.TestServer.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.main.ProbablyActivity;
import com.ralvevel.secondphase.bean.SiXinListResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KenengFragmentTest {

    private static KenengFragment kenengOf(MessageFragment tab) {
        return (KenengFragment) tab.getActivity().getSupportFragmentManager().findFragmentById(R.id.messages_fg);
    }

    /**
     * Returns the first index whose user matches and whose kind matches, where isread -1 marks a
     * friend request and any other value marks a message. For example, rowOf(k, id, 2) also
     * matches a message with isread 1. Returns -1 when no row matches.
     */
    private static int rowOf(KenengFragment keneng, int userId, int isread) {
        for (int i = 0; i < keneng.messageList.size(); i++) {
            SiXinListResponse row = keneng.messageList.get(i);
            if (row.getUser_id() == userId && (row.getIsread() == -1) == (isread == -1)) {
                return i;
            }
        }
        return -1;
    }

    /** Friend requests come first in the list; accepting one makes friends, refusing one does not. */
    @Test
    public void friendRequestsAcceptedAndRefused() throws Exception {
        int me = user("me"), alice = user("alice"), bob = user("bob");
        call("FriendAction_AddFriend.action?from_user_id=" + alice + "&to_user_id=" + me);
        call("FriendAction_AddFriend.action?from_user_id=" + bob + "&to_user_id=" + me);
        signIn(me);

        KenengFragment keneng = kenengOf(host(new MessageFragment()));
        // A non-null adapter alone does not prove the list is filled, so the wait also requires
        // both requests to be present.
        waitUntil(() -> keneng.adapter != null && rowOf(keneng, alice, -1) >= 0 && rowOf(keneng, bob, -1) >= 0);
        // Friend requests must be sorted first, so row 0 has to carry isread -1.
        assertEquals(-1, keneng.messageList.get(0).getIsread());

        ListView list = (ListView) keneng.getView().findViewById(R.id.messages_lv);
        // The row index is looked up again before each click, because removing one request shifts
        // the rows after it.
        keneng.adapter.getView(rowOf(keneng, alice, -1), null, list).findViewById(R.id.message_item_accept).performClick();
        waitUntil(() -> rowOf(keneng, alice, -1) < 0);
        keneng.adapter.getView(rowOf(keneng, bob, -1), null, list).findViewById(R.id.message_item_refuse).performClick();
        waitUntil(() -> rowOf(keneng, bob, -1) < 0);

        // Return code "1" for the accepted requester and "2" for the refused one tells the two
        // outcomes apart on the server.
        assertEquals("1", new JSONObject(call("FriendAction_isFriend.action?from_user_id=" + me + "&to_user_id=" + alice))
                .getString("return_code"));
        assertEquals("2", new JSONObject(call("FriendAction_isFriend.action?from_user_id=" + me + "&to_user_id=" + bob))
                .getString("return_code"));
    }

    /** Opening a message marks it read on the server and opens the conversation. */
    @Test
    public void messageMarkedReadWhenOpened() {
        int me = user("me"), carol = user("carol");
        call("MessageAction_suoyao.action?from_user_id=" + carol + "&to_user_id=" + me);
        signIn(me);

        KenengFragment keneng = kenengOf(host(new MessageFragment()));
        // An unopened message carries isread 2, which is what this row is expected to show.
        waitUntil(() -> keneng.adapter != null && rowOf(keneng, carol, 2) >= 0);
        assertEquals(2, keneng.messageList.get(rowOf(keneng, carol, 2)).getIsread());

        ListView list = (ListView) keneng.getView().findViewById(R.id.messages_lv);
        // performItemClick takes list positions, which count header views, so the data index is
        // shifted by getHeaderViewsCount.
        int row = rowOf(keneng, carol, 2) + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);

        Intent chat = shadowOf(keneng.getActivity()).getNextStartedActivity();
        assertEquals(ProbablyActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(carol), chat.getStringExtra("id"));
        // The read mark reaches the server asynchronously, so the test polls the server's message
        // list until it reports isread 1.
        waitUntil(() -> call("MessageAction_getMessageList.action?user_id=" + me).contains("\"isread\":1"));
    }

    /** With a friend request on top, a full page of messages still loads the next page. */
    @Test
    public void loadsMorePagesPastFriendRequests() {
        int me = user("me"), alice = user("alice");
        call("FriendAction_AddFriend.action?from_user_id=" + alice + "&to_user_id=" + me);
        // One request plus 16 messages, with a page holding 15 messages, so the first load shows 1
        // + 15 = 16 rows and the 16th message arrives only through onLoadMore. The extra request
        // row must not stop the page from being treated as full.
        for (int i = 0; i < 16; i++) {
            call("MessageAction_suoyao.action?from_user_id=" + user("asker") + "&to_user_id=" + me);
        }
        signIn(me);

        KenengFragment keneng = kenengOf(host(new MessageFragment()));
        waitUntil(() -> keneng.adapter != null && keneng.messageList.size() == 1 + 15);
        keneng.onLoadMore();
        waitUntil(() -> keneng.messageList.size() > 16);
    }
}
