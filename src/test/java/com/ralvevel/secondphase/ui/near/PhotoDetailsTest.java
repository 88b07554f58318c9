package com.ralvevel.secondphase.ui.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ralvevel.newfind.R;
import com.ralvevel.testsupport.MessageFixtures;
import com.ralvevel.testsupport.NearFixtures;
import com.ralvevel.testsupport.NewfindFixtures;
import com.ralvevel.testsupport.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        TestServer.waitUntil(() -> details.detailsResponse != null);
        return details;
    }

    @Test
    public void commentIsPostedThenDeletedByLongPress() throws Exception {
        PhotoDetailsActivity details = open();
        details.findViewById(R.id.pd_comment_input).performClick();
        Intent request = shadowOf(details).getNextStartedActivity();
        Activity dialog = Robolectric.buildActivity(PinglunDialogActivity.class, request).setup().get();
        ((EditText) dialog.findViewById(R.id.et_commentEdit)).setText("nice light");
        dialog.findViewById(R.id.title_bar_right_text).performClick();
        TestServer.waitUntil(dialog::isFinishing);
        shadowOf(details).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        TestServer.waitUntil(() -> details.commentItems.size() == 1);
        assertEquals("nice light", details.commentItems.get(0).getContent());

        details.commentListView.getOnItemLongClickListener().onItemLongClick(details.commentListView, null, 0, 0);
        TestServer.waitUntil(details.commentItems::isEmpty);
        assertEquals(0, comments().length());
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        PinglunDialogActivity dialog = Robolectric.buildActivity(PinglunDialogActivity.class,
                new Intent().putExtra("picture_id", picture)).setup().get();
        dialog.findViewById(R.id.title_bar_right_text).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        assertEquals(0, comments().length());
    }

    @Test
    public void wantToKnowReachesTheOwnersList() throws Exception {
        open().findViewById(R.id.pd_wantknow_text).performClick();
        TestServer.waitUntil(() -> "已发送我想认识".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject list = MessageFixtures.call("WantknowAction_getWantknowListByPictureId.action?picture_id=" + picture);
        assertEquals("viewer", list.getJSONArray("data_list").getJSONObject(0).getString("from_user_nickname"));
    }

    private org.json.JSONArray comments() throws Exception {
        return MessageFixtures.call("CommentAction_findCommentsByPictureId.action?picture_id=" + picture)
                .getJSONArray("data_list");
    }
}
