/*
 * Exercises the notice side of the message tab. Each test registers two users, has the second like
 * and comment on a picture through server actions, then logs in as one of them. It checks the
 * counts, lists, detail screen and rating screens the app builds from that data. Screens are
 * reached by clicking views and building the activity from the intent Robolectric recorded, then
 * waiting on the activity's fields for server replies. Where the UI alone would not prove a
 * change, server state is read directly with MessageFixtures.call.
 */
package com.ralvevel.secondphase.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.ui.grade.GradeActivity;
import com.ralvevel.secondphase.ui.main.HomeActivity;
import com.ralvevel.testsupport.MessageFixtures;
import com.ralvevel.testsupport.NewfindFixtures;
import com.ralvevel.testsupport.ProfileFixtures;
import com.ralvevel.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The notice tab of the message tab: likes, flowers and comments, their senders, the ratings. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    private String me;
    private String other;
    private int picture;

    @Before
    public void otherUserLikesAndCommentsMyPicture() throws Exception {
        me = MessageFixtures.register("阿明");
        other = MessageFixtures.register("阿亮");
        // The ids are parsed because register returns them as strings while the picture fixture
        // takes ints.
        picture = NewfindFixtures.picture(Integer.parseInt(me), Integer.parseInt(other), "p");
        // Two notices for me: a like from other, and a comment whose content goes out URL-encoded;
        // the comment test later expects its readable text in the row.
        MessageFixtures.call("BelikeAction_doBelike.action?picture_id=" + picture + "&user_id=" + other);
        MessageFixtures.call("CommentAction_addComment.action?picture_id=" + picture + "&from_user_id=" + other
                + "&to_user_id=" + me + "&content=" + "%E5%A5%BD%E7%9C%8B");
    }

    /** The notice tab of the home screen's message tab, its counts loaded. */
    private MessageHomeFragment noticeTab() {
        MessageHomeFragment tab = MessageFixtures.openMessageTab(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // tab_left switches to the notice side, and the comment hint gaining text is the sign used
        // to know the counts have arrived.
        tab.getView().findViewById(R.id.tab_left).performClick();
        TestServer.waitUntil(() -> tab.commentHint.getText().length() > 0);
        return tab;
    }

    /** Opens a notice row of the tab and returns the screen it starts, once its list came. */
    private MessageActivity openNotices(MessageHomeFragment tab, int layout) {
        tab.getView().findViewById(layout).performClick();
        MessageActivity notices = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        // Setup leaves one notice of each kind, so one message means the screen's list reply has
        // come.
        TestServer.waitUntil(() -> notices.messages.size() == 1);
        return notices;
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void commentsAreCountedListedAndDeleted() throws Exception {
        MessageFixtures.loginAs(me);
        MessageHomeFragment tab = noticeTab();
        // With only the setup's data in place, both counters read 1.
        assertEquals("1", tab.discussCount.getText().toString());
        assertEquals("1", tab.commentCount.getText().toString());

        MessageActivity notices = openNotices(tab, R.id.comment_layout);
        // Opening the comment list marks it seen, which hides the tab's counter.
        TestServer.waitUntil(() -> tab.commentCount.getVisibility() == View.GONE);
        ListView list = (ListView) notices.findViewById(R.id.messageListView);
        // Position 1 is the single comment, so position 0 of the adapter that the list returns is
        // not a message row.
        View row = row(list, 1);
        assertEquals("阿亮", ((TextView) row.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("好看", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        row.findViewById(R.id.btn_delete).performClick();
        // Deleting must empty the screen's list and the server's as well: a typeList=5 query for
        // me must return no results.
        TestServer.waitUntil(() -> notices.messages.isEmpty());
        assertEquals(0, MessageFixtures.call("MessageAction_getMessageByType.action?user_id=" + me
                + "&typeList=5").getJSONArray("result").length());
    }

    @Test
    public void noticeOpensItsSendersMessagesAndTheirChatNeedsFriendship() {
        MessageFixtures.loginAs(me);
        MessageActivity notices = openNotices(noticeTab(), R.id.discuss_layout);
        ((ListView) notices.findViewById(R.id.messageListView)).performItemClick(null, 1, 1);
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class,
                shadowOf(notices).getNextStartedActivity()).setup().get();
        TestServer.waitUntil(() -> details.messageHistory.size() == 2);

        // not friends: the chat button asks for friendship instead
        details.findViewById(R.id.chatItemView).performClick();
        TestServer.waitUntil(() -> "好友请求已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(shadowOf(details).getNextStartedActivity() == null);

        // the menu's blacklist entry, once confirmed
        details.findViewById(R.id.title_bar_right_image).performClick();
        ProfileFixtures.choosePopupOption("加入黑名单");
        // Choosing the popup entry opens loadingDialog; its back button is the one that confirms
        // the blacklist.
        details.loadingDialog.findViewById(R.id.dialog_impression_content_btn_back).performClick();
        TestServer.waitUntil(() -> "已加入黑名单".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void ratingsAskedOfMeAndRatingsOfMine() throws Exception {
        MessageFixtures.loginAs(other);
        MessageHomeFragment tab = noticeTab();
        // Logged in as other, the invite list holds one rating request, and its button must start
        // GradeActivity with type grade and an id.
        tab.getView().findViewById(R.id.invite_grade_layout).performClick();
        InviteGradeActivity invited = Robolectric.buildActivity(InviteGradeActivity.class,
                shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        TestServer.waitUntil(() -> invited.grades.size() == 1);
        View row = invited.gradeAdapter.getView(0, null, invited.gradeList);
        row.findViewById(R.id.btn_grade).performClick();
        Intent grade = shadowOf(invited).getNextStartedActivity();
        assertEquals(GradeActivity.class.getName(), grade.getComponent().getClassName());
        assertEquals("grade", grade.getStringExtra("type"));
        // The mark is posted straight to the server with that intent's id and flg=3, rather than
        // through GradeActivity.
        MessageFixtures.call("PingjiaAction_doMark.action?id=" + grade.getStringExtra("id") + "&flg=3");

        // Back as me, the one rating is counted and listed, and its shown text is what the server
        // gives for flg=3.
        MessageFixtures.loginAs(me);
        MessageHomeFragment mine = noticeTab();
        assertEquals("1", mine.myGradeCount.getText().toString());
        mine.getView().findViewById(R.id.my_grade_layout).performClick();
        MyGradeActivity grades = Robolectric.buildActivity(MyGradeActivity.class,
                shadowOf(mine.getActivity()).getNextStartedActivity()).setup().get();
        TestServer.waitUntil(() -> grades.grades.size() == 1);
        View result = grades.gradeAdapter.getView(0, null, grades.gradeListView);
        assertEquals("棒极了", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());
    }
}
