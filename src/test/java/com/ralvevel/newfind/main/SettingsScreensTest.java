/*
 * Exercises the settings screens against the test server: password change, adding a user to the
 * blacklist and removing them, blacklist rows, and feedback. Every case starts from a freshly
 * created, signed-in user. Checks combine screen state (finishing, the latest toast, adapter and
 * child counts) with direct server calls made through call. The package-visible type helper is
 * shared with the other screen tests.
 */
package com.ralvevel.newfind.main;

import static com.ralvevel.testsupport.NewfindFixtures.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;


import com.ralvevel.newfind.R;
import com.ralvevel.testsupport.NewfindFixtures;
import com.ralvevel.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The settings entries of the first screens: password, blacklist. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Id of the signed-in user; the server is queried with it directly.
     */
    private int user;

    @Before
    public void signIn() {
        TestServer.ensureStarted();
        user = NewfindFixtures.user("settings");
        NewfindFixtures.signIn(user);
    }

    /** The password screen with the old, new and repeated password submitted. */
    private static SettingMimaActivity submitPasswords(String old, String changed, String again) {
        // Submits right after typing and returns at once. Callers read isFinishing and the latest
        // toast synchronously.
        SettingMimaActivity screen = Robolectric.setupActivity(SettingMimaActivity.class);
        type(screen, R.id.setting_edit_oldmima, old);
        type(screen, R.id.setting_edit_newmima, changed);
        type(screen, R.id.setting_edit_renewpwd, again);
        screen.findViewById(R.id.setting_mima_submit).performClick();
        return screen;
    }

    @Test
    public void changesThePassword() {
        // A finished screen means the change from "secret1" was accepted. A second change from
        // "secret2" to "secret3", made straight on the server, proves that "secret2" is now the
        // password; the reply holds "1" as a quoted value.
        assertTrue(submitPasswords("secret1", "secret2", "secret2").isFinishing());
        assertTrue(call("UserAction_updatePassword.action?id=" + user
                + "&password=secret2&password_new=secret3").contains("\"1\""));
    }

    @Test
    public void aWrongOldPasswordOrAMismatchChangesNothing() {
        // Two failure paths: a wrong old password, then a repeat that differs from the new one.
        // Each must leave the screen open and raise its own toast, and the latest toast is read
        // after each submit.
        assertFalse(submitPasswords("wrong1", "secret2", "secret2").isFinishing());
        assertEquals("修改失败，请再试一次", ShadowToast.getTextOfLatestToast());
        assertFalse(submitPasswords("secret1", "secret2", "secret9").isFinishing());
        assertEquals("您两次输入密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blacklistsAUserAndRestoresThem() {
        int other = NewfindFixtures.user("blocked");
        // Opens this screen for the other user, with the id and nickname passed as String extras.
        ProbablyActivity chat = Robolectric.buildActivity(ProbablyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProbablyActivity.class).putExtra("id", String.valueOf(other)).putExtra("user_nickname", "blocked")).setup().get();
        // Clicking group_message puts this peer on the blacklist. The server list is then polled
        // until the nickname shows up in it.
        chat.findViewById(R.id.group_message).performClick();
        TestServer.waitUntil(() -> call("BlacklistAction_getBlacklist.action?user_id=" + user).contains("blocked"));
        BlacklistActivity screen = Robolectric.setupActivity(BlacklistActivity.class);
        ListView list = screen.findViewById(R.id.blacklist_listView);
        // Waits for exactly one row before building a view for it.
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Builds the first row's view afresh and clicks a control in it, looked up by its raw id.
        // The screen must finish right away, and the server list must become the empty JSON array.
        list.getAdapter().getView(0, null, list).findViewById(0x7f0a02f6).performClick();
        assertTrue(screen.isFinishing());
        TestServer.waitUntil(() -> call("BlacklistAction_getBlacklist.action?user_id=" + user).equals("[]"));
    }

    @Test
    public void blacklistShowsItsRowsAndNoEmptyNotice() {
        for (String name : new String[] {"first", "second"}) {
            // Adds two entries straight on the server, so the screen opens with two rows.
            call("BlacklistAction_addBlacklist.action?user_id=" + user + "&target_user=" + NewfindFixtures.user(name));
        }
        BlacklistActivity screen = Robolectric.setupActivity(BlacklistActivity.class);
        ListView list = screen.findViewById(R.id.blacklist_listView);
        // Counts laid-out child views, that is, rows actually shown, not just adapter entries.
        TestServer.waitUntil(() -> list.getChildCount() == 2);
        ArrayList<View> empty = new ArrayList<>();
        // Searches the whole window for the empty-list text. No view may carry it while rows are
        // present.
        screen.getWindow().getDecorView().findViewsWithText(empty, "黑名单为空", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(empty.isEmpty());
    }

    @Test
    public void sendsFeedbackBelowTheEarlierOnes() {
        // One earlier suggestion, so the list holds exactly one entry before the new one is sent.
        call("SuggestionAction_addSuggestion.action?user_id=" + user + "&flg=1&content=earlier");
        // the screen loads its list on a worker thread: it is shown once the list told its view
        ActivityController<YiJianActivity> controller = Robolectric.buildActivity(YiJianActivity.class).create();
        YiJianActivity screen = controller.get();
        // Both conditions must hold: the adapter has the earlier entry, and the ListView's count
        // matches its adapter. Only then is the rest of the lifecycle run.
        TestServer.waitUntil(() -> screen.opinionAdapter.getCount() == 1
                && screen.opinionListView.getCount() == screen.opinionListView.getAdapter().getCount());
        // Finishes the lifecycle after loading, so the screen is resumed and visible for typing
        // and clicking.
        controller.start().postCreate(null).resume().visible();
        type(screen, R.id.sendmessage_edittext, "so slow");
        screen.findViewById(R.id.sendmessage_button).performClick();
        // The count must go from one to three after a single send. The server must also hold the
        // new content.
        TestServer.waitUntil(() -> screen.opinionAdapter.getCount() == 3);
        assertTrue(call("SuggestionAction_getSuggestion.action?user_id=" + user).contains("\"content\":\"so slow\""));
    }

    /** Types into a field the way a user does: the field takes the focus, then one key at a time. */
    static void type(android.app.Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        // Marks the field as the activity's current focus on the shadow, as it would be after a
        // user tapped it.
        org.robolectric.Shadows.shadowOf(screen).setCurrentFocus(field);
        // Clearing first makes the final content exactly text, whatever the field held before.
        field.setText("");
        // Appending one character at a time fires text watchers once per key. For "abc" the field
        // passes through "a", "ab" and "abc".
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }
}
