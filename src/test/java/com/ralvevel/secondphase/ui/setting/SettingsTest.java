/*
 * Exercises the setting screens under Robolectric against the local server. Before each test a
 * fresh user is signed in and AppConfig.password is set to the registration password, which the
 * change-password screen compares the typed old password with. Each test fills fields, then taps
 * the title bar's right text or a button. It then checks the app's state (AppConfig, shared
 * preferences, push state, started activities, dialogs) as well as the server's own records. Tests
 * that leave requests out end with NearFixtures.awaitReplies, so no late reply reaches the next
 * test.
 */
package com.ralvevel.secondphase.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.ui.loginandregister.LoginActivity;
import com.ralvevel.secondphase.ui.main.HomeActivity;
import com.ralvevel.testsupport.MessageFixtures;
import com.ralvevel.testsupport.NearFixtures;
import com.ralvevel.testsupport.ProfileFixtures;
import com.ralvevel.testsupport.StartFixtures;
import com.ralvevel.testsupport.TestServer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The setting screens against the local server: password, reminders, blacklist, feedback, update. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** The password MessageFixtures registers users with. */
    private static final String PASSWORD = "secret1";
    /**
     * Id of the user signed in before each test, kept as a string for the action queries.
     */
    private String me;

    @Before
    public void signIn() throws Exception {
        me = String.valueOf(NearFixtures.signedIn("设置者"));
        // The password screen checks the typed old password against this value; the wrong-password
        // test expects a refusal with no screen started.
        AppConfig.password = PASSWORD;
    }

    /**
     * The title bar's right text is the submit action on the password and feedback screens.
     */
    private static void tapRight(Activity activity) {
        activity.findViewById(R.id.title_bar_right_text).performClick();
    }

    /**
     * Reads the user's feedback straight from the server's action, posted with no body; the reply
     * is a JSON array.
     */
    private JSONArray suggestions() throws Exception {
        return new JSONArray(ProfileFixtures.post(TestServer.ensureStarted()
                + "SuggestionAction_getSuggestion.action?user_id=" + me, null));
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void changedPasswordSignsInAndLeadsBackToLogin() throws Exception {
        ChangePasswordActivity activity = Robolectric.setupActivity(ChangePasswordActivity.class);
        fill(activity, R.id.edit_password_old, PASSWORD);
        fill(activity, R.id.edit_password_new, "newpass1");
        fill(activity, R.id.edit_password_confirm, "newpass1");

        tapRight(activity);

        // Waits for the app to adopt the new password, then checks that it sends the user back to
        // login.
        TestServer.waitUntil(() -> "newpass1".equals(AppConfig.password));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // the server now takes the new password as the current one
        assertEquals("1", MessageFixtures.call("UserAction_updatePassword.action?id=" + me
                + "&password=newpass1&password_new=newpass1").getString("return_code"));
    }

    @Test
    public void wrongOldPasswordIsRefusedWithoutRequest() throws Exception {
        ChangePasswordActivity activity = Robolectric.setupActivity(ChangePasswordActivity.class);
        fill(activity, R.id.edit_password_old, "notmine");
        fill(activity, R.id.edit_password_new, "newpass1");
        fill(activity, R.id.edit_password_confirm, "newpass1");

        tapRight(activity);

        // The mismatch is stopped before any request: an error dialog is shown, the stored
        // password is unchanged and nothing is started.
        assertEquals("旧密码输入错误", StartFixtures.dialogMessage());
        assertEquals(PASSWORD, AppConfig.password);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void remindSwitchesAreKeptAndOpeningLeavesPushOn() throws Exception {
        GlobalState.showHeader = GlobalState.showFooter = GlobalState.showSidebar = true;
        // Push is resumed first so the screen opens with push running, which lets the test show
        // that opening it alone does not stop push.
        JPushInterface.resumePush(RuntimeEnvironment.getApplication());
        SettingMessageRemindActivity activity = Robolectric.setupActivity(SettingMessageRemindActivity.class);
        assertFalse(JPushInterface.isPushStopped(activity));

        // Each tap turns one switch off; the message remind switch also stops push, as checked
        // next.
        activity.findViewById(R.id.btn_switch_newmessageremind).performClick();
        activity.findViewById(R.id.btn_switch_vibrateremind).performClick();
        activity.findViewById(R.id.btn_switch_messageremind).performClick();

        assertTrue(JPushInterface.isPushStopped(activity));
        // The switches are stored in the "SP" preferences; reading them with a default of true
        // makes each assertion fail if its key was never written.
        SharedPreferences prefs = activity.getSharedPreferences("SP", 0);
        assertFalse(prefs.getBoolean("music", true));
        assertFalse(prefs.getBoolean("vibrator", true));
        assertFalse(prefs.getBoolean("push", true));
        // A second instance reads the stored state back: its switch shows the off drawable and
        // push stays stopped.
        SettingMessageRemindActivity again = Robolectric.setupActivity(SettingMessageRemindActivity.class);
        assertEquals(R.drawable.switch_off, shadowOf(again.findViewById(R.id.btn_switch_messageremind)
                .getBackground()).getCreatedFromResId());
        assertTrue(JPushInterface.isPushStopped(again));
    }

    @Test
    public void blacklistShowsTheBlockedUserAndRemovesOnTap() throws Exception {
        String other = MessageFixtures.register("拉黑的人");
        // Blocks the other user directly on the server, so the list has one entry when the screen
        // opens.
        MessageFixtures.call("FriendAction_updateBlacklist.action?from_user_id=" + me + "&to_user_id=" + other + "&flg=3");
        SettingBlackActivity activity = Robolectric.setupActivity(SettingBlackActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.lv_blacklist);
        TestServer.waitUntil(() -> list.getAdapter().getCount() == 1);
        // Asks the adapter for row 0's view, so the test reads and clicks the same view the list
        // would show.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("拉黑的人", ((TextView) row.findViewById(R.id.black_nickname)).getText().toString());

        row.performClick();

        // The tap removes the row on screen, and the server's blacklist is then checked to be
        // empty too.
        TestServer.waitUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, MessageFixtures.call("FriendAction_getBlackList.action?user_id=" + me)
                .getJSONArray("black").length());
    }

    @Test
    public void feedbackIsSentAndListed() throws Exception {
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        // The text holds an ampersand and a space, which must be encoded in the query for the
        // server to store the content whole.
        fill(activity, R.id.edit_info_text, "图片&视频 都要");

        tapRight(activity);

        // Finishing the screen is taken as the sign that the feedback was sent.
        TestServer.waitUntil(activity::isFinishing);
        assertEquals("图片&视频 都要", suggestions().getJSONObject(0).getString("content"));
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);

        tapRight(activity);

        // Empty input is refused on the device: an error dialog, the screen stays open and the
        // server holds no feedback.
        assertEquals("请输入意见信息", StartFixtures.dialogMessage());
        assertFalse(activity.isFinishing());
        assertEquals(0, suggestions().length());
    }

    @Test
    public void updateCheckOffersANewerVersionAndOpensTheDownload() throws Exception {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        // Lowers the installed version name so the server's version counts as newer; the unchanged
        // name is what txt_version shows in the silent test.
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        info.versionName = "0.9";

        activity.findViewById(R.id.btn_update).performClick();

        // dialog3 is set only when an update is offered; the silent test expects it to stay null.
        TestServer.waitUntil(() -> activity.dialog3 != null);
        assertEquals("版本有更新，是否更新？", StartFixtures.dialogMessage());
        // The confirm button starts a VIEW intent that opens the download.
        activity.dialog3.findViewById(R.id.dialog_impression_content_btn_back).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void updateCheckIsSilentOnTheCurrentVersion() throws Exception {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("嗨哟1", ((TextView) activity.findViewById(R.id.txt_version)).getText().toString());

        activity.findViewById(R.id.btn_update).performClick();

        // Waiting for the reply first keeps the null check from passing just because the answer
        // has not come back yet.
        NearFixtures.awaitReplies();
        assertNull(activity.dialog3);
    }

    @Test
    public void logoutClearsTheSessionAndLeadsBackToLogin() throws Exception {
        // Home is started first so the test can check that logging out finishes it.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        SettingHomeActivity activity = Robolectric.setupActivity(SettingHomeActivity.class);
        // Puts the user id into prefs so logout has a stored session to clear.
        PrefsUtils.putString(activity, "user_id", me);

        activity.findViewById(R.id.setting_logout).performClick();
        activity.logoutDialog.findViewById(R.id.dialog_impression_content_btn_back).performClick();

        assertEquals("", AppConfig.userId);
        assertNull(PrefsUtils.getString2(activity, "user_id"));
        assertTrue(JPushInterface.isPushStopped(activity));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back from the login screen does not return to Home
        assertTrue(home.isFinishing());
        // Lets any request still out be answered and clears the place before the next test.
        NearFixtures.awaitReplies();
    }
}
