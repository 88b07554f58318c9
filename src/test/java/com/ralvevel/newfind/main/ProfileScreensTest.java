/*
 * Drives the profile-edit screen and another user's page under Robolectric against the test
 * server. Each case starts from a newly created, signed-in user, who is also written into the "SP"
 * prefs. Results are checked on both sides: in local prefs, in the views and started intents, and
 * in what the server returns for the user.
 */
package com.ralvevel.newfind.main;

import static com.ralvevel.testsupport.NewfindFixtures.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.testsupport.NewfindFixtures;
import com.ralvevel.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's page and the own profile's editing. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * Server id of the user created in signIn; the server queries below use it.
     */
    private int me;

    @Before
    public void signIn() {
        TestServer.ensureStarted();
        me = NewfindFixtures.user("me");
        NewfindFixtures.signIn(me);
        // Mirrors the signed-in user into the "SP" prefs as strings. commit() writes
        // synchronously, so the values are in place before the first activity is set up.
        RuntimeEnvironment.getApplication().getSharedPreferences("SP", 0).edit()
                .putString("user_id", String.valueOf(me)).putString("gender", "1").commit();
    }

    @Test
    public void editsTheProfile() {
        SettingXiugaiActivity screen = Robolectric.setupActivity(SettingXiugaiActivity.class);
        SettingsScreensTest.type(screen, R.id.setting_edit_nick, "newname");
        SettingsScreensTest.type(screen, R.id.setting_edit_signature, "newwords");
        // The edit is submitted through the back control. The checks below expect the new values
        // only after the screen has finished.
        screen.findViewById(R.id.setting_mima_back).performClick();
        TestServer.waitUntil(screen::isFinishing);
        assertEquals("newname", RuntimeEnvironment.getApplication().getSharedPreferences("SP", 0).getString("nickname", ""));
        // Server-side check: the nickname must appear as a JSON field and the signature anywhere
        // in the reply. The reply is the assertion message, so a failure shows it.
        String page = call("MainPageAction_getUser_infoByUserId.action?user_id=" + me);
        assertTrue(page, page.contains("\"nickname\":\"newname\"") && page.contains("newwords"));
    }

    @Test
    public void showsAUsersPageAndOpensTheirPicture() {
        int other = NewfindFixtures.user("other");
        // Gives the other user a nickname, gender and signature, so the page has known text to
        // compare against.
        call("User_infoAction_register2.action?user_id=" + other + "&nickname=other&gender=2&signature=hi");
        int picture = NewfindFixtures.picture(other, 0, "street");
        // The page receives the user id as a String extra under "user_id", not as an int.
        XiangSiPersonActivity page = Robolectric.buildActivity(XiangSiPersonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XiangSiPersonActivity.class).putExtra("user_id",
                        String.valueOf(other))).setup().get();
        GridView taken = page.findViewById(R.id.grid_keyPeople);
        // The grid's adapter being set is taken as the sign that loading is done. The labels are
        // read only after it.
        TestServer.waitUntil(() -> taken.getAdapter() != null);
        assertEquals("other", ((TextView) page.findViewById(R.id.tv_profile_nickName)).getText().toString());
        assertEquals("hi", ((TextView) page.findViewById(R.id.tv_profile_content)).getText().toString());
        // Clicks position 0 with no view. The started intent must name the photo screen and carry
        // the id of the only picture as a string.
        taken.performItemClick(null, 0, 0);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(MainPhotoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(String.valueOf(picture), opened.getStringExtra("picture_id"));
    }
}
