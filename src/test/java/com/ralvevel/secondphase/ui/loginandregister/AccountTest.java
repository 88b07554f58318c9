/*
 * Robolectric tests of the secondphase account screens against the local TestServer. They cover
 * login into HomeActivity with the login flag and phone kept through PrefsUtils, refusal of a
 * wrong or empty password, and registration with the SMS code, avatar, gender and birthday. They
 * also cover the three-step password reset. Each test drives the screens by typing and clicking.
 * It waits with TestServer.waitUntil where the server must answer, then checks the result with
 * StartFixtures.canLogIn, toasts or dialog messages.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import static com.ralvevel.testsupport.StartFixtures.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.ui.main.HomeActivity;
import com.ralvevel.testsupport.ProfileFixtures;
import com.ralvevel.testsupport.StartFixtures;
import com.ralvevel.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, registration and the forgotten password, through the screens and the local server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Fills in phone and password and starts the login, returning without waiting for the server.
     */
    private static LoginActivity login(String phone, String password) {
        LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
        ((TextView) screen.findViewById(R.id.login_activity_phone)).setText(phone);
        ((TextView) screen.findViewById(R.id.login_activity_password)).setText(password);
        screen.findViewById(R.id.login_activity_start_login).performClick();
        return screen;
    }

    private static void setText(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Success means HomeActivity is started, "islogin" is true and the phone is kept in
     * preferences.
     */
    @Test
    public void registeredPhoneAndPasswordGoHome() throws Exception {
        String phone = StartFixtures.registeredPhone("secret1");
        LoginActivity screen = login(phone, "secret1");

        TestServer.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PrefsUtils.getBoolean2(screen, "islogin", false));
        assertEquals(phone, PrefsUtils.getString2(screen, "phone"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        String phone = StartFixtures.registeredPhone("secret1");
        LoginActivity screen = login(phone, "secret2");

        // Waits for the server's refusal dialog; no screen is started and the login flag stays
        // false.
        TestServer.waitUntil(() -> "手机号或密码错误！".equals(StartFixtures.dialogMessage()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(PrefsUtils.getBoolean2(screen, "islogin", false));
    }

    @Test
    public void emptyPasswordAsksForIt() {
        // The phone here is any number; the empty password is refused at once with a dialog, so no
        // wait is needed.
        LoginActivity screen = login("13800000000", "");

        assertEquals("请输入密码", StartFixtures.dialogMessage());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void registrationWithTheSmsCodeCreatesTheAccount() throws Exception {
        // The server is started before a new phone is taken, since no registered-phone fixture
        // does it here.
        TestServer.ensureStarted();
        String phone = StartFixtures.newPhone();
        RegisterActivity screen = Robolectric.setupActivity(RegisterActivity.class);
        ShadowActivity shadow = shadowOf(screen);
        setText(screen, R.id.register_phone_edit, phone);
        // This click requests the SMS code, and the test waits until the server has issued it.
        screen.findViewById(R.id.second_next_button).performClick();
        TestServer.waitUntil(() -> StartFixtures.smsCode(phone) != null);

        screen.findViewById(R.id.avatar_add_icon).performClick();
        ProfileFixtures.choosePopupOption("拍照");
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        // The camera must receive a content Uri as its output; a photo is written there before the
        // camera result is returned.
        assertEquals("content", ((Uri) camera.getParcelableExtra("output")).getScheme());
        ProfileFixtures.photo((Uri) camera.getParcelableExtra("output"));
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The crop is started after the camera result, and its output is filled before the crop
        // result is returned.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        ProfileFixtures.photo((Uri) crop.getParcelableExtra("output"));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        screen.findViewById(R.id.register_gender).performClick();
        ProfileFixtures.choosePopupOption("男");
        screen.findViewById(R.id.register_birthday).performClick();
        // Accepts the date dialog with its preset date, then waits until the birthday field shows
        // text.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> ((TextView) screen.findViewById(R.id.register_birthday)).length() > 0);
        setText(screen, R.id.register_code_edit, StartFixtures.smsCode(phone));
        setText(screen, R.id.register_password_edit, "secret1");
        setText(screen, R.id.register_nickname_edit, "小明");
        screen.findViewById(R.id.register_submit_button).performClick();

        // The screen finishes after the registration succeeds; the toast and a login with the new
        // password confirm it.
        TestServer.waitUntil(screen::isFinishing);
        assertEquals("注册成功，请登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(StartFixtures.canLogIn(phone, "secret1"));
    }

    @Test
    public void forgottenPasswordIsResetInThreeSteps() throws Exception {
        String phone = StartFixtures.registeredPhone("secret1");
        // Each step submits through its title bar's right text and is followed to the next screen
        // with next.
        ForgetPassword1Activity step1 = Robolectric.setupActivity(ForgetPassword1Activity.class);
        setText(step1, R.id.forgetpassword_input, phone);
        step1.findViewById(R.id.title_bar_right_text).performClick();

        ForgetPassword2Activity step2 = next(step1, ForgetPassword2Activity.class);
        TestServer.waitUntil(() -> StartFixtures.smsCode(phone) != null);
        setText(step2, R.id.codeinput, StartFixtures.smsCode(phone));
        step2.findViewById(R.id.title_bar_right_text).performClick();

        ForgetPassword3Activity step3 = next(step2, ForgetPassword3Activity.class);
        setText(step3, R.id.newpassword, "secret9");
        setText(step3, R.id.confirmpassword, "secret9");
        step3.findViewById(R.id.title_bar_right_text).performClick();

        TestServer.waitUntil(() -> "密码已经重置，请用新密码登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StartFixtures.canLogIn(phone, "secret9"));
        // After the reset, the old password must no longer log in.
        assertFalse(StartFixtures.canLogIn(phone, "secret1"));
    }
}
