/*
 * Tests the photo details screen and its comment dialog against the local server. Setup creates a
 * picture owned by one user and signs in a viewer; open() waits until detailsResponse is set
 * before any tap. Dialogs and menus are reached through started intents, popup choices and the
 * activity's dialog fields. Outcomes are checked on screen and by querying the server with
 * MessageFixtures.call. openOwn signs in an owner instead and sets their fragment balance, which
 * the delete test relies on.
 */
package com.ralvevel.secondphase.ui.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.testsupport.MessageFixtures;
import com.ralvevel.testsupport.NearFixtures;
import com.ralvevel.testsupport.NewfindFixtures;
import com.ralvevel.testsupport.ProfileFixtures;
import com.ralvevel.testsupport.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The photo details screen and its comment dialog, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailsTest {
    @After
    public void tearDown() {
        NearFixtures.awaitReplies();
    }

    private int picture;

    @Before
    public void setUp() throws Exception {
        TestServer.ensureStarted();
        picture = NewfindFixtures.picture(NewfindFixtures.user("owner"), 0, "sunset");
        NearFixtures.signedIn("viewer");
    }

    private PhotoDetailsActivity open() {
        PhotoDetailsActivity details = Robolectric.buildActivity(PhotoDetailsActivity.class,
                new Intent().putExtra("id", String.valueOf(picture))).setup().get();
        // Taps on the screen depend on this reply; until detailsResponse is set, they do nothing.
        TestServer.waitUntil(() -> details.detailsResponse != null);
        return details;
    }

    @Test
    public void commentIsPostedThenDeletedByLongPress() throws Exception {
        PhotoDetailsActivity details = open();
        details.findViewById(R.id.pd_comment_input).performClick();
        // The comment input starts PinglunDialogActivity for a result.
        Intent request = shadowOf(details).getNextStartedActivity();
        Activity dialog = Robolectric.buildActivity(PinglunDialogActivity.class, request).setup().get();
        ((EditText) dialog.findViewById(R.id.et_commentEdit)).setText("nice light");
        dialog.findViewById(R.id.title_bar_right_text).performClick();
        TestServer.waitUntil(dialog::isFinishing);
        // After sending, the test waits for the dialog to finish and delivers its result to
        // details by hand, and the new comment then appears there.
        shadowOf(details).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        TestServer.waitUntil(() -> details.commentItems.size() == 1);
        assertEquals("nice light", details.commentItems.get(0).getContent());

        // The long-click listener is called directly for position 0 with a null view, and that
        // alone must delete the comment on screen and on the server.
        details.commentListView.getOnItemLongClickListener().onItemLongClick(details.commentListView, null, 0, 0);
        TestServer.waitUntil(details.commentItems::isEmpty);
        assertEquals(0, comments().length());
    }

    /** Before the details have come (here: no network), taps on the screen do nothing. */
    @Test
    public void tapsBeforeTheDetailsComeDoNothing() {
        // Clearing the active network info makes the screen see no network, so no details reply
        // ever arrives.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PhotoDetailsActivity details = Robolectric.buildActivity(PhotoDetailsActivity.class,
                new Intent().putExtra("id", String.valueOf(picture))).setup().get();
        // Idling runs the queued main-looper work, so anything the screen would do on its own has
        // already run.
        shadowOf(details.getMainLooper()).idle();
        assertNull(details.detailsResponse);
        for (int id : new int[] {R.id.pd_comment_input, R.id.pd_like_area, R.id.pd_claim_layout, R.id.pd_avatar}) {
            details.findViewById(id).performClick();
        }
        // Each of those taps would otherwise start a screen; none may start one.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        // Built straight from an intent carrying the picture id, without opening the details
        // screen.
        PinglunDialogActivity dialog = Robolectric.buildActivity(PinglunDialogActivity.class,
                new Intent().putExtra("picture_id", picture)).setup().get();
        // Sending with an empty box shows a toast, keeps the dialog open and posts nothing to the
        // server.
        dialog.findViewById(R.id.title_bar_right_text).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        assertEquals(0, comments().length());
    }

    @Test
    public void wantToKnowReachesTheOwnersList() throws Exception {
        open().findViewById(R.id.pd_wantknow_text).performClick();
        TestServer.waitUntil(() -> "已发送我想认识".equals(ShadowToast.getTextOfLatestToast()));
        // The want-to-know request is checked on the server: the first entry for this picture must
        // name the viewer.
        JSONObject list = MessageFixtures.call("WantknowAction_getWantknowListByPictureId.action?picture_id=" + picture);
        assertEquals("viewer", list.getJSONArray("data_list").getJSONObject(0).getString("from_user_nickname"));
    }

    /** Opens the title bar's more menu and picks an entry. */
    private static void more(PhotoDetailsActivity details, String entry) {
        details.findViewById(R.id.title_bar_right_image).performClick();
        ProfileFixtures.choosePopupOption(entry);
    }

    /** Signs in as the owner of a new picture with these fragments and opens its details. */
    private PhotoDetailsActivity openOwn(int fragments) throws Exception {
        // Signing in replaces the viewer from setup, and picture is reassigned so that open(),
        // onServer() and comments() all target the owner's new picture.
        int owner = NearFixtures.signedIn("owner");
        picture = NewfindFixtures.picture(owner, 0, "mine");
        // fragment_rest sets the owner's fragment balance on the server before the screen loads.
        MessageFixtures.call("PropAction_updateProp.action?user_id=" + owner + "&fragment_rest=" + fragments);
        return open();
    }

    private JSONObject onServer() throws Exception {
        // The server's current record for the picture; the delete test reads its return_code.
        return MessageFixtures.call("NearAction_getPictureById.action?id=" + picture);
    }

    @Test
    public void ownerSharesThePhotosLink() throws Exception {
        PhotoDetailsActivity details = openOwn(0);
        more(details, "分享");
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(SharedActivity.class.getName(), share.getComponent().getClassName());
        // The shared link must match the server's picture_link for this picture.
        assertEquals(onServer().getString("picture_link"), share.getStringExtra("picture_link"));
        assertEquals(String.valueOf(picture), share.getStringExtra("picture_id"));
    }

    @Test
    public void deleteCostsThirtyFragmentsAndIsRefusedWithFewer() throws Exception {
        // With 20 fragments, confirming the delete is refused with a toast, the screen stays open
        // and return_code stays 1.
        PhotoDetailsActivity details = openOwn(20);
        more(details, "删除");
        details.deleteDialog.findViewById(R.id.dialog_impression_content_btn_back).performClick();
        TestServer.waitUntil(() -> "碎片不足，不能删除照片哦！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.isFinishing());
        assertEquals("1", onServer().getString("return_code"));

        // AppConfig.userId is the signed-in owner; raising the balance to 40 lets the same menu
        // path succeed, closing the screen and turning return_code to 2.
        MessageFixtures.call("PropAction_updateProp.action?user_id=" + AppConfig.userId + "&fragment_rest=40");
        more(details, "删除");
        details.deleteDialog.findViewById(R.id.dialog_impression_content_btn_back).performClick();
        TestServer.waitUntil(details::isFinishing);
        assertEquals("照片删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", onServer().getString("return_code"));
    }

    @Test
    public void viewerReportsThroughTheMenu() throws Exception {
        PhotoDetailsActivity details = open();
        more(details, "举报");
        // The report dialog's xiangqing button sends the report; success shows a toast and closes
        // the dialog.
        details.rejectDialog.findViewById(R.id.dialog_impression_content_btn_xiangqing).performClick();
        TestServer.waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.rejectDialog.isShowing());
    }

    private org.json.JSONArray comments() throws Exception {
        // The comments the server holds for the current picture, used to prove that a delete or a
        // refusal reached it.
        return MessageFixtures.call("CommentAction_findCommentsByPictureId.action?picture_id=" + picture)
                .getJSONArray("data_list");
    }
}
