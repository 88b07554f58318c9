/*
 * Drives the labels screen and the level screen against the test server, then checks both the
 * screen state and the user page the server returns. Adding a label goes through the add dialog,
 * and its asynchronous reply fills personIds. Deleting first selects the label's view by its id
 * tag and then presses delete. A label of five characters is refused with a toast before any
 * request is made.
 */
package com.ralvevel.secondphase.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.testsupport.ProfileFixtures;
import com.ralvevel.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** My labels (LabelActivity) and my level (LevelActivity). */
@RunWith(RobolectricTestRunner.class)
public class LabelLevelTest {

    private static LabelActivity labels() {
        // Both lists start empty, so the screen opens with no labels, and a single added label is
        // the first and only entry.
        Intent intent = new Intent().putStringArrayListExtra("personTag", new ArrayList<String>())
                .putStringArrayListExtra("personId", new ArrayList<String>());
        return Robolectric.buildActivity(LabelActivity.class, intent).setup().get();
    }

    private static void typeLabel(LabelActivity screen, String text) {
        // addDialog is only read after this click, because the click is what shows it.
        screen.findViewById(R.id.btn_addlabel).performClick();
        ((EditText) screen.addDialog.findViewById(R.id.EditAdd)).setText(text);
        screen.addDialog.findViewById(R.id.TextOK).performClick();
    }

    @Test
    public void labelIsAddedThenDeleted() throws Exception {
        String me = ProfileFixtures.signedInUser();
        LabelActivity screen = labels();

        typeLabel(screen, "阳光");
        // The add request is asynchronous, so the test polls until the server-assigned id arrives
        // in personIds.
        TestServer.waitUntil(() -> screen.personIds.size() == 1);
        assertEquals("阳光", ProfileFixtures.userPage(me).getJSONArray("label").getJSONObject(0)
                .getString("content"));

        // Each label's view is tagged with its id, so the view can be found and selected by that
        // id before delete is pressed.
        screen.labelContainer.findViewWithTag(screen.personIds.get(0)).performClick();
        screen.findViewById(R.id.btn_delete).performClick();

        TestServer.waitUntil(() -> screen.personIds.isEmpty());
        assertEquals(0, ProfileFixtures.userPage(me).getJSONArray("label").length());
        assertTrue(screen.personTags.isEmpty());
        // A finished delete leaves all three lists empty: ids, texts and the pending set.
        assertTrue(screen.pendingIds.isEmpty());
    }

    @Test
    public void labelLongerThanFourCharactersIsRefused() throws Exception {
        String me = ProfileFixtures.signedInUser();
        LabelActivity screen = labels();

        // Five characters are one more than the four the toast below allows, so the text is
        // rejected locally.
        typeLabel(screen, "非常非常长");

        assertEquals("最长4个字", ShadowToast.getTextOfLatestToast());
        // The server still holds no label, which shows the refusal happened before any request.
        assertEquals(0, ProfileFixtures.userPage(me).getJSONArray("label").length());
    }

    @Test
    public void levelShowsMyLevelAndExperience() throws Exception {
        String me = ProfileFixtures.signedInUser();
        LevelActivity screen = Robolectric.buildActivity(LevelActivity.class,
                new Intent().putExtra("level", me)).setup().get();

        // levelResponse is set only once the reply has arrived, so the text views are read after
        // that.
        TestServer.waitUntil(() -> screen.levelResponse != null);
        // A newly signed-in user is expected to show "Lv1", 0 and 100 in these three views.
        assertEquals("Lv1", ((TextView) screen.findViewById(R.id.score)).getText().toString());
        assertEquals("0", ((TextView) screen.findViewById(R.id.level)).getText().toString());
        assertEquals("100", ((TextView) screen.findViewById(R.id.rank)).getText().toString());
    }
}
