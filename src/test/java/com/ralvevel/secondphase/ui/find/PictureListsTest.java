/*
 * Covers two picture lists of the find section: friends' pictures and the week's hot list. Each
 * list fills its pictures field asynchronously. A like is sent by tapping common_layout_1 in a row
 * built from the adapter, and a second like on the same picture is refused with a list-specific
 * toast. Row taps and avatar taps open the details or the author through intents carrying the id.
 * indexOf finds a picture's position in a list by its id.
 */
package com.ralvevel.secondphase.ui.find;

import static com.ralvevel.testsupport.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.ui.near.PhotoDetailsActivity;
import com.ralvevel.secondphase.ui.personal.PersonalOtherActivity;
import com.ralvevel.testsupport.FindFixtures;
import com.ralvevel.testsupport.MessageFixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PictureListsTest {

    /**
     * A linear scan by picture id that returns the first matching index, or -1 when the list holds
     * no such id.
     */
    private static int indexOf(List<? extends com.ralvevel.secondphase.bean.find.FriendPictureListResponse> pictures,
            int id) {
        for (int i = 0; i < pictures.size(); i++) {
            if (pictures.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /** Friends' pictures: a friend's picture is listed, liked once, and opens its details and its author. */
    @Test
    public void showsAFriendsPictureAndLikesIt() throws Exception {
        String friend = MessageFixtures.register("好友");
        // login returns the signed-in user's id, which is made a friend of the uploader so the
        // picture shows in the friends' list.
        MessageFixtures.befriend(FindFixtures.login("我"), friend);
        int picture = FindFixtures.upload(friend, "好友的照片");
        FriendsCircleFragment circle = FindFixtures.openFind(R.id.friend_btn, FriendsCircleFragment.class);
        waitUntil(() -> circle.pictures.size() == 1);
        assertEquals(picture, circle.pictures.get(0).getId());

        // Rows are built straight from the adapter, and common_layout_1 is the like control.
        circle.adapter.getView(0, null, circle.listView).findViewById(R.id.common_layout_1).performClick();
        waitUntil(() -> circle.pictures.get(0).getBelike() == 1);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        circle.adapter.getView(0, null, circle.listView).findViewById(R.id.common_layout_1).performClick();
        // The second like fails and the count stays at 1, so a picture is only liked once per
        // user.
        waitUntil(() -> "点赞失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, circle.pictures.get(0).getBelike());

        circle.adapter.getView(0, null, circle.listView).findViewById(R.id.find_friend_item_avatar).performClick();
        Intent author = shadowOf(circle.getActivity()).getNextStartedActivity();
        assertEquals(PersonalOtherActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(friend, author.getStringExtra("id"));
        // List position 1 opens the first picture, so one row sits above the pictures.
        circle.listView.performItemClick(null, 1, 0);
        assertEquals(String.valueOf(picture), shadowOf(circle.getActivity()).getNextStartedActivity().getStringExtra("id"));
    }

    /** The week's hot list: a new picture is listed; liking it counts once; a row opens the picture. */
    @Test
    public void listsTheWeeksPicturesAndLikesOne() throws Exception {
        int picture = FindFixtures.upload(MessageFixtures.register("作者"), "本周热门");
        FindFixtures.login("看客");
        HotListFragment hot = FindFixtures.openFind(R.id.hotlist_btn, HotListFragment.class);
        // Polling stops once the picture is found or once a full page of 10 has loaded without it.
        waitUntil(() -> indexOf(hot.pictures, picture) >= 0 || hot.pictures.size() == 10);
        int row = indexOf(hot.pictures, picture);

        hot.adapter.getView(row, null, hot.listView).findViewById(R.id.common_layout_1).performClick();
        waitUntil(() -> hot.pictures.get(row).getBelike() == 1);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        hot.adapter.getView(row, null, hot.listView).findViewById(R.id.common_layout_1).performClick();
        // On the hot list a repeated like is reported as already liked rather than as failed.
        waitUntil(() -> "已经赞过了".equals(ShadowToast.getTextOfLatestToast()));

        // As in the friends' list, one row precedes the pictures, so the list position is the
        // index plus one.
        hot.listView.performItemClick(null, row + 1, 0);
        Intent details = shadowOf(hot.getActivity()).getNextStartedActivity();
        assertEquals(PhotoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(String.valueOf(picture), details.getStringExtra("id"));
    }
}
