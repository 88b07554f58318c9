/*
 * These helpers reach the local server only through ProfileFixtures.post. Everything else is read
 * from what the app left in Robolectric's records: the queue of started activities, the log and
 * the list of shown dialogs. The phones counter is the only state kept between calls, and
 * NewfindFixtures and ProfileFixtures take their phone numbers from it too.
 */
package com.ralvevel.testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralvevel.secondphase.R;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Test support for the start and account screens: fresh phone numbers, users registered through
 * the local server's own action, the code the SMS replacement sent, the message dialog's text.
 */
public final class StartFixtures {
    /**
     * Incremented on every newPhone call, so two calls within the same microsecond still give
     * different numbers.
     */
    private static int phones;

    private StartFixtures() {
    }

    /** Waits for the screen to start another one and returns that one, set up. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // peek leaves the intent in the queue; the next line takes it off. This fails once
        // TestServer's 10 s limit is reached.
        TestServer.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The same intent is passed on, so the new activity sees the extras the app put into it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A phone number no test used yet. */
    public static String newPhone() {
        // "15" plus nine zero-padded digits makes 11 digits. With nanoTime/1000 = 123_456_789_012
        // and the counter at 1, the sum 123_456_789_013 mod 10^9 is 456_789_013, giving
        // "15456789013".
        return String.format("15%09d", (System.nanoTime() / 1000 + ++phones) % 1_000_000_000L);
    }

    /** Registers a new user with this password on the local server; returns its phone. */
    public static String registeredPhone(String password) throws Exception {
        String phone = newPhone();
        // The reply is not checked, so the phone is returned even if registration was refused.
        ProfileFixtures.post(TestServer.ensureStarted() + "UserAction_register1.action?phone=" + phone
                + "&password=" + password, null);
        return phone;
    }

    /** Whether the local server accepts this phone and password. */
    public static boolean canLogIn(String phone, String password) throws Exception {
        // Any return_code other than "1" gives false; a reply without return_code makes getString
        // throw.
        return new JSONObject(ProfileFixtures.post(TestServer.ensureStarted() + "UserAction_login.action?phone="
                + phone + "&password=" + password, null)).getString("return_code").equals("1");
    }

    /** The last verification code the SMS replacement sent to this phone (the end of its log line), or null. */
    public static String smsCode(String phone) {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            // Later matches overwrite earlier ones, so the newest log line for this phone wins.
            if (item.msg.contains(phone)) {
                // Takes the last four characters; a line that contains the 11-digit phone is
                // always long enough for that.
                code = item.msg.substring(item.msg.length() - 4);
            }
        }
        return code;
    }

    /** The text of the message dialog shown last (DialogUtils.showMessageDialog), or null. */
    public static String dialogMessage() {
        String text = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView content = dialog.findViewById(R.id.dialog_impression_detail_content);
            // Dialogs without this view are skipped. Later ones overwrite earlier ones, so the
            // message dialog shown last wins.
            if (content != null) {
                text = content.getText().toString();
            }
        }
        return text;
    }
}
