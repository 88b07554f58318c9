/*
 * Checks XiangSiPersonActivity for a user other than the viewer. It prepares that user on the test
 * server with register2 data and one label, then switches to a new signed-in viewer and opens the
 * screen with the other user's id. The test checks the loaded name, job, labels and relation, adds
 * a label through the dialog, and checks the two intents started by the notice icon and the
 * person-action icon.
 */
package com.ralvevel.secondphase.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.main.QiurenshiActivity;
import com.ralvevel.testsupport.ProfileFixtures;
import com.ralvevel.testsupport.TestServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Another user's profile (XiangSiPersonActivity): data, labels, level and the way to chat. */
@RunWith(RobolectricTestRunner.class)
public class XiangSiPersonTest {

    @Test
    public void anotherUsersProfileShowsTheirDataAndTakesALabel() throws Exception {
        // The first signed-in user becomes the profile's owner, whose data is set directly on the
        // server.
        String other = ProfileFixtures.signedInUser();
        String base = TestServer.ensureStarted();
        ProfileFixtures.post(base + "User_infoAction_register2.action?user_id=" + other
                + "&nickname=Lily&job=teacher&state=single", null);
        // The owner labels themself, so the list holds "sun" before the viewer adds anything.
        ProfileFixtures.post(base + "PersonLabelAction_addPersonlabel.action?user_id=" + other
                + "&from_user_id=" + other + "&label_content=sun&label_type=1", null);
        // A second sign-in makes a different user the current viewer; the return value is not
        // needed.
        ProfileFixtures.signedInUser();
        XiangSiPersonActivity screen = Robolectric.buildActivity(XiangSiPersonActivity.class,
                new Intent().putExtra("user_id", other)).setup().get();
        ShadowActivity shadow = shadowOf(screen);

        // The profile loads asynchronously, so the test waits until the name view shows the
        // registered nickname.
        TestServer.waitUntil(() -> "Lily".contentEquals(screen.nameView.getText()));
        assertEquals("teacher", screen.jobView.getText().toString());
        assertEquals("[sun]", screen.labelNames.toString());
        // 3 is the relation the screen holds for these two users, between whom the test creates no
        // link.
        assertEquals(3, screen.relation);

        screen.findViewById(R.id.iv_add_label_icon).performClick();
        ((EditText) screen.addLabelDialog.findViewById(R.id.text)).setText("kind");
        screen.addLabelDialog.findViewById(R.id.addlabel_btn).performClick();
        TestServer.waitUntil(() -> "添加标签成功！".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray labels = ProfileFixtures.userPage(other).getJSONArray("label");
        // The viewer's label comes second, after the owner's "sun".
        assertEquals("kind", labels.getJSONObject(1).getString("content"));

        // The notice icon opens LevelActivity for the shown user, passing that user's id under the
        // "level" extra.
        screen.findViewById(R.id.iv_xiangsi_person_notice).performClick();
        Intent level = shadow.getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), level.getComponent().getClassName());
        assertEquals(other, level.getStringExtra("level"));
        // The person-action icon opens QiurenshiActivity with the shown user as target_user_id.
        screen.findViewById(R.id.iv_person_action).performClick();
        Intent ask = shadow.getNextStartedActivity();
        assertEquals(QiurenshiActivity.class.getName(), ask.getComponent().getClassName());
        assertTrue(ask.getExtras().getString("target_user_id").equals(other));
    }
}
