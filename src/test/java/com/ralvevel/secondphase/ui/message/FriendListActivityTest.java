/*
 * Checks the friend list's order, its letter index and swipe deletion against the local server.
 * Each test registers users, makes them friends of the signed-in user, opens FriendListActivity,
 * and waits until the adapter holds the expected count. Names are read from row views built from
 * the adapter. Section positions come from friendAdapter.getPositionForSection, and deletion is
 * confirmed both in the list and through the server's friend list.
 */
package com.ralvevel.secondphase.ui.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.ralvevel.secondphase.R;
import com.ralvevel.testsupport.MessageFixtures;
import com.ralvevel.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FriendListActivityTest {

    @Test
    public void friendsAreSortedByLetterAndDeletedBySwipe() throws Exception {
        String me = MessageFixtures.register("阿明");
        String zoe = MessageFixtures.register("Zoe");
        String amy = MessageFixtures.register("Amy");
        MessageFixtures.befriend(me, zoe);
        MessageFixtures.befriend(me, amy);
        MessageFixtures.loginAs(me);
        FriendListActivity screen = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.friendListView);
        // The adapter is set once the server replies, so this waits until it exists and holds both
        // friends.
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("Amy", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.friend_item_tv_nickname)).getText().toString());
        // the side bar's letter Z jumps to Zoe
        assertEquals(1, screen.friendAdapter.getPositionForSection('Z'));

        // The delete button on row 1 (Zoe) removes that friend on the server, and the list shrinks
        // to one.
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_delete).performClick();
        TestServer.waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("好友删除成功", ShadowToast.getTextOfLatestToast());
        // Reads the friend list from the server to confirm that the deletion was stored there too.
        assertEquals(1, MessageFixtures.call("FriendAction_findFriends.action?user_id=" + me)
                .getJSONArray("friend_list").length());
    }

    @Test
    public void chineseAndLatinNamesAreInPinyinOrder() throws Exception {
        String me = MessageFixtures.register("阿明");
        // One Latin and two Chinese names, all made friends of the same user.
        for (String name : new String[] {"张三", "Mia", "阿花"}) {
            MessageFixtures.befriend(me, MessageFixtures.register(name));
        }
        MessageFixtures.loginAs(me);
        FriendListActivity screen = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.friendListView);
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            names[i] = ((TextView) list.getAdapter().getView(i, null, list)
                    .findViewById(R.id.friend_item_tv_nickname)).getText().toString();
        }
        // Chinese names are placed by their pinyin letter among the Latin ones: 阿花 under A, Mia
        // under M and 张三 under Z.
        assertArrayEquals(new String[] {"阿花", "Mia", "张三"}, names);
        // the side bar's letter Z reaches 张三
        assertEquals(2, screen.friendAdapter.getPositionForSection('Z'));
    }
}
