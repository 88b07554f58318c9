package com.ralvevel.secondphase.ui.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.ralvevel.newfind.R;
import com.ralvevel.testsupport.MessageFixtures;
import com.ralvevel.testsupport.NearFixtures;
import com.ralvevel.testsupport.TestServer;

import org.junit.After;
import org.junit.Before;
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

    @Before
    public void setUp() throws Exception {
        TestServer.ensureStarted();
        NearFixtures.signedIn("viewer");
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        PinglunDialogActivity dialog = Robolectric.buildActivity(PinglunDialogActivity.class,
                new Intent().putExtra("picture_id", 1)).setup().get();
        dialog.findViewById(R.id.title_bar_right_text).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        assertEquals(0, MessageFixtures.call("CommentAction_findCommentsByPictureId.action?picture_id=1")
                .getJSONArray("data_list").length());
    }
}
