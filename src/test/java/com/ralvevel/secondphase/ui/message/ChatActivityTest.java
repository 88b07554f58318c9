/*
 * Exercises the one-to-one chat screen with two users made by the fixtures, one logged in and one
 * as the chat partner. Each test types into the input, taps buttons or rows, and reads the result
 * from the activity's conversation object and from row views built straight from the list adapter.
 * Picture sending answers the pick request with a temporary file. Failure is produced by logging
 * out, and incoming messages by writing as the friend before logging back in. Sending and
 * resending are checked right after the tap with no wait, so they happen before performClick
 * returns.
 */
package com.ralvevel.secondphase.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.ralvevel.newfind.huanxin.AlertDialog;
import com.ralvevel.newfind.huanxin.ShowBigImage;
import com.ralvevel.secondphase.R;
import com.ralvevel.testsupport.MessageFixtures;
import com.ralvevel.testsupport.ProfileFixtures;
import com.ralvevel.testsupport.TestServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * User ids from the fixtures; me is the logged-in sender and friend is the partner whose id
     * opens the chat.
     */
    private String me;
    private String friend;
    /**
     * Kept so a test can drive lifecycle steps such as pause after setup.
     */
    private ActivityController<ChatActivityNew> controller;
    private ChatActivityNew chat;

    @Before
    public void openChat() throws Exception {
        // The fixture returns the two ids in order, first the logged-in user and then the friend.
        String[] users = MessageFixtures.loggedInWithFriend();
        me = users[0];
        friend = users[1];
        controller = Robolectric.buildActivity(ChatActivityNew.class, new Intent()
                .putExtra("name", "阿花").putExtra("user_id", friend).putExtra("chat_user_icon", "")).setup();
        chat = controller.get();
    }

    /**
     * The activity's own conversation with the friend, read live, so each call sees the latest
     * messages and statuses.
     */
    private EMConversation mine() {
        return chat.conversation;
    }

    private void type(String text) {
        EditText input = (EditText) chat.findViewById(R.id.et_sendmessage);
        input.setText(text);
        // Puts the cursor at the end, because emoji insertion and deletion work at the cursor.
        input.setSelection(text.length());
    }

    /**
     * Builds the row view from the adapter with no recycled view, so it reflects the current data
     * even though the list was never laid out.
     */
    private View row(int position) {
        ListView list = (ListView) chat.findViewById(R.id.list);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void textWithEmojiIsSentShownAndDelivered() {
        type("你好" + "[e1]");
        chat.findViewById(R.id.btn_send).performClick();

        assertEquals(1, mine().getAllMessages().size());
        assertEquals(EMMessage.Status.SUCCESS, mine().getLastMessage().status);
        assertEquals("你好[e1]", ((TextView) row(0).findViewById(R.id.tv_chatcontent)).getText().toString());
        // A successful send also clears the input.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
        // the friend's side holds an unread copy
        MessageFixtures.loginAs(friend);
        EMConversation theirs = EMChatManager.getInstance().getConversation(me);
        assertEquals(1, theirs.getUnreadMsgCount());
        assertEquals("你好[e1]", ((TextMessageBody) theirs.getLastMessage().getBody()).getMessage());
    }

    @Test
    public void sendButtonShowsWhileThereIsText() {
        // Any text shows the send button in place of the voice-mode button, and clearing the text
        // swaps them back.
        type("ab");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_send).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.btn_set_mode_voice).getVisibility());
        type("");
        assertEquals(View.GONE, chat.findViewById(R.id.btn_send).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_set_mode_voice).getVisibility());
    }

    @Test
    public void emptyMessageIsNotSent() {
        type("");
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals(0, mine().getAllMessages().size());
    }

    @Test
    public void emojiPanelInsertsAndDeletesWholeEmoji() {
        chat.findViewById(R.id.iv_emoticons).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.vPager).getVisibility());
        ViewPager pager = (ViewPager) chat.findViewById(R.id.vPager);
        // instantiateItem creates the first emoji page's view so its grid can be clicked without a
        // layout pass.
        GridView grid = (GridView) ((View) pager.getAdapter().instantiateItem(pager, 0)).findViewById(R.id.gridview);
        type("好");
        // Cell position 2 inserts "[e3]", so the test gets "好" followed by "[e3]".
        grid.performItemClick(null, 2, 2);
        EditText input = (EditText) chat.findViewById(R.id.et_sendmessage);
        assertEquals("好[e3]", input.getText().toString());
        // the last cell is the delete key: the emoji goes as one
        grid.performItemClick(null, 20, 20);
        assertEquals("好", input.getText().toString());
    }

    /**
     * Opens the more panel, taps picture, answers the pick request with the file's Uri, and
     * returns the local file that the new image message points at.
     */
    private File sendPicture(File picture) {
        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(R.id.btn_picture).performClick();
        ShadowActivity shadow = shadowOf((Activity) chat);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return new File(((ImageMessageBody) mine().getLastMessage().getBody()).getLocalUrl());
    }

    @Test
    public void pictureIsCopiedAndSent() throws Exception {
        File picture = File.createTempFile("photo", ".jpg");
        // Three known bytes, so a length of 3 on the sent file shows the content was copied.
        Files.write(picture.toPath(), new byte[] {1, 2, 3});

        File sent = sendPicture(picture);

        assertEquals(EMMessage.Type.IMAGE, mine().getLastMessage().getType());
        assertEquals(3, sent.length());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_sendPicture).getVisibility());
    }

    @Test
    public void tappedPictureOpensFullSize() throws Exception {
        File sent = sendPicture(ProfileFixtures.photo(File.createTempFile("photo", ".jpg")));
        View bubble = row(0).findViewById(R.id.iv_sendPicture);
        // The bubble gets its click listener some time after the row is built, so the test polls
        // for it before tapping.
        TestServer.waitUntil(bubble::hasOnClickListeners);
        bubble.performClick();
        Intent big = shadowOf((Activity) chat).getNextStartedActivity();
        assertEquals(ShowBigImage.class.getName(), big.getComponent().getClassName());
        assertEquals(Uri.fromFile(sent), big.getParcelableExtra("uri"));
    }

    @Test
    public void failedMessageIsMarkedAndSentAgain() {
        // Logged out, the send fails and the message is stored with FAIL status.
        EMChatManager.getInstance().logout();
        type("在吗");
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals(EMMessage.Status.FAIL, mine().getLastMessage().status);
        View failed = row(0);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.msg_status).getVisibility());

        // After logging back in, tapping the status icon resends the same message.
        MessageFixtures.loginAs(me);
        failed.findViewById(R.id.msg_status).performClick();
        assertEquals(EMMessage.Status.SUCCESS, mine().getLastMessage().status);
        assertEquals(View.GONE, row(0).findViewById(R.id.msg_status).getVisibility());
        // Only one message is stored, so the resend updated the failed one rather than adding a
        // copy.
        assertEquals(1, EMChatManager.getInstance().getAllConversations().get(friend).getAllMessages().size());
    }

    @Test
    public void tappedMessageIsDeletedOnceConfirmed() {
        type("删掉我");
        chat.findViewById(R.id.btn_send).performClick();
        row(0).findViewById(R.id.tv_chatcontent).performClick();
        ShadowActivity shadow = shadowOf((Activity) chat);
        // Deleting asks for confirmation through a separate activity started for a result.
        Intent confirm = shadow.getNextStartedActivityForResult().intent;
        assertEquals(AlertDialog.class.getName(), confirm.getComponent().getClassName());

        // the dialog's confirm button hands the position back
        AlertDialog dialog = Robolectric.buildActivity(AlertDialog.class, confirm).setup().get();
        dialog.findViewById(R.id.btn_ok).performClick();
        // Hands the dialog's result code and intent back to the chat, which then deletes the
        // message.
        shadow.receiveResult(confirm, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());

        assertEquals(0, mine().getAllMessages().size());
    }

    @Test
    public void longPressCopiesTheText() {
        type("复制这句");
        chat.findViewById(R.id.btn_send).performClick();
        row(0).findViewById(R.id.tv_chatcontent).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("复制这句", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void messagesWaitingAtLoginAreShownAndRead() {
        // the friend writes while this user is away; the chat hears of it when the user logs in
        MessageFixtures.write(friend, me, "回来了吗");
        MessageFixtures.loginAs(me);
        // Runs the callbacks posted during login, so the chat's list picks up the waiting message.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) chat.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("回来了吗", ((TextView) row(0).findViewById(R.id.tv_chatcontent)).getText().toString());
        // Pausing the screen is what the test relies on to mark the conversation read; no other
        // activity is expected to start.
        controller.pause();
        assertEquals(0, mine().getUnreadMsgCount());
        assertTrue(shadowOf((Activity) chat).getNextStartedActivity() == null);
    }
}
