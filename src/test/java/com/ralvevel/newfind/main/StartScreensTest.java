/*
 * Robolectric tests of the newfind start screens against a local TestServer. Before each test the
 * server is started, a new phone number is taken and READ_PHONE_STATE is granted. The tests type
 * into fields, click buttons and follow the started screens with next. Because the screens reach
 * the server, each result is awaited with TestServer.waitUntil on a condition. The tests then
 * check the outcome through server login calls, the "SP" preferences, AppConfig fields, toasts or
 * dialog messages.
 */
package com.ralvevel.newfind.main;

import static com.ralvevel.newfind.main.SettingsScreensTest.type;
import static com.ralvevel.testsupport.NewfindFixtures.call;
import static com.ralvevel.testsupport.StartFixtures.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.testsupport.StartFixtures;
import com.ralvevel.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Registration by SMS code, a refused code, the forgotten password, login and logout. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * Phone number of the current test; tests that need an existing account replace it with a
     * registered one.
     */
    private String phone;

    @Before
    public void aNewPhone() {
        // The server is started before a phone is taken, so the fixtures can reach it.
        TestServer.ensureStarted();
        phone = StartFixtures.newPhone();
        // The permission is granted on the application before any screen in the test is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Sets the password on the password screen that this one opens; returns the screen after it. */
    private static <T extends Activity> T setPassword(Activity from, String password, Class<T> after) {
        // next returns the screen that the given one started, typed as the requested class.
        PasswordActivity screen = next(from, PasswordActivity.class);
        type(screen, R.id.password_edit, password);
        type(screen, R.id.confirm_password_edit, password);
        screen.findViewById(R.id.password_submit).performClick();
        // The result is the screen started after the password submit, returned as the class the
        // caller expects.
        return next(screen, after);
    }

    private RegistrationActivity codeSent() {
        RegistrationActivity screen = Robolectric.setupActivity(RegistrationActivity.class);
        type(screen, R.id.phone_number, phone);
        screen.findViewById(R.id.get_verify_code).performClick();
        // The code field is looked up only after the code request, so this waits until the screen
        // has it.
        TestServer.waitUntil(() -> screen.findViewById(R.id.edt_code) != null);
        return screen;
    }

    @Test
    public void registersWithSmsCodePasswordAndProfile() {
        RegistrationActivity screen = codeSent();
        // smsCode gives the code that the server issued for this phone.
        type(screen, R.id.edt_code, StartFixtures.smsCode(phone));
        screen.findViewById(R.id.btn_register).performClick();
        MessageActivity profile = setPassword(screen, "secret1", MessageActivity.class);
        type(profile, R.id.message_nickname_edit, "newcomer");
        profile.findViewById(R.id.pickPhoto).performClick();
        profile.findViewById(R.id.next).performClick();
        next(profile, LoginActivity.class);
        // Logs in straight through the server action with the new password; the whole response is
        // used as the failure message if the nickname or gender check fails.
        String login = call("UserAction_login.action?phone=" + phone + "&password=secret1");
        assertTrue(login, login.contains("\"nickname\":\"newcomer\"") && login.contains("\"gender\":1"));
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        RegistrationActivity screen = codeSent();
        // Picks a code sure to differ from the issued one: "1111" if the real code is "0000",
        // otherwise "0000".
        type(screen, R.id.edt_code, StartFixtures.smsCode(phone).equals("0000") ? "1111" : "0000");
        screen.findViewById(R.id.btn_register).performClick();
        TestServer.waitUntil(() -> "验证码输入错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the screen must not have started any other activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        // Registers an account with "secret1" and uses its phone instead of the one from the
        // setup.
        phone = StartFixtures.registeredPhone("secret1");
        ForgettenActivity screen = Robolectric.setupActivity(ForgettenActivity.class);
        type(screen, R.id.forgetten_phonenumber_et, phone);
        screen.findViewById(R.id.forgetten_require_vercode_btn).performClick();
        // Waits until the server has issued a code for this phone before typing it.
        TestServer.waitUntil(() -> StartFixtures.smsCode(phone) != null);
        type(screen, R.id.forgetten_vercode_et, StartFixtures.smsCode(phone));
        screen.findViewById(R.id.forgetten_next_step_btn).performClick();
        setPassword(screen, "secret2", LoginActivity.class);
        // The reset counts only if the server accepts the new password for this phone.
        assertTrue(StartFixtures.canLogIn(phone, "secret2"));
    }

    /** The login screen of a user registered with "secret1", after a login with this password. */
    private LoginActivity logIn(String password) throws Exception {
        // Each call registers a fresh account and overwrites the phone field with its number.
        phone = StartFixtures.registeredPhone("secret1");
        LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
        type(screen, R.id.login_phonenumber_et, phone);
        type(screen, R.id.login_password_et, password);
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }

    @Test
    public void logsInAndOut() throws Exception {
        LoginActivity screen = logIn("secret1");
        TestServer.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The "islogin" flag must be true after login, and AppConfig.userId must be set.
        assertTrue(screen.getSharedPreferences("SP", 0).getBoolean("islogin", false));
        assertFalse(AppConfig.userId.isEmpty());
        ActionActivity settings = Robolectric.setupActivity(ActionActivity.class);
        // Clicking action_item6 must clear "islogin"; the default of true makes a missing key fail
        // this check, and the next screen must be LoginActivity.
        settings.findViewById(R.id.action_item6).performClick();
        assertFalse(settings.getSharedPreferences("SP", 0).getBoolean("islogin", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logsInWithASpaceInThePassword() throws Exception {
        // The account is registered with the text "se%20cret1" while the typed password has a
        // space; the test expects the login to succeed.
        phone = StartFixtures.registeredPhone("se%20cret1");
        LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
        type(screen, R.id.login_phonenumber_et, phone);
        type(screen, R.id.login_password_et, "se cret1");
        screen.findViewById(R.id.btn_login).performClick();
        TestServer.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After this login, the stored cookie must carry a JSESSIONID.
        assertTrue(AppConfig.cookie.contains("JSESSIONID="));
    }

    @Test
    public void aWrongPasswordLogsNobodyIn() throws Exception {
        LoginActivity screen = logIn("wrong11");
        // dialogMessage stays null until a dialog is shown, so this waits for the server's answer.
        TestServer.waitUntil(() -> StartFixtures.dialogMessage() != null);
        assertEquals("您的手机号或密码有误，请重新输入", StartFixtures.dialogMessage());
        // The refused password is cleared from the field.
        assertEquals("", screen.passwordEdit.getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
