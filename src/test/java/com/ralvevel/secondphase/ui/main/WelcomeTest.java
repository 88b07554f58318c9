/*
 * Checks where the launcher and the welcome pager send the user, and which first-run flags they
 * clear in shared preferences. On first run the launcher shows a welcome button that opens login.
 * On later runs it moves on after a delay, to HomeActivity when islogin is set and to
 * LoginActivity otherwise. The pager's last page opens registration. The tests read the outcome by
 * taking the next started activity from Robolectric's shadow.
 */
package com.ralvevel.secondphase.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.ui.loginandregister.LoginActivity;
import com.ralvevel.secondphase.ui.loginandregister.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher (WelcomeNewActivity) and the welcome pages (WelcomeActivity). */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    /**
     * Takes and removes the next started intent; if nothing was started, this throws instead of
     * returning null.
     */
    private static String nextStarted(android.app.Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheWelcomePageAndItsLoginButtonOpensLogin() {
        Context app = RuntimeEnvironment.getApplication();
        WelcomeNewActivity screen = Robolectric.setupActivity(WelcomeNewActivity.class);

        screen.findViewById(R.id.welcome_first_button).performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted(screen));
        // The click also stores isFirstVersion4 as false, so a later launch takes the other route.
        assertFalse(PrefsUtils.getFirstFlag(app, "isFirstVersion4", true));
    }

    @Test
    public void laterRunGoesHomeWhenLoggedInElseToLogin() {
        Context app = RuntimeEnvironment.getApplication();
        // Marks the first run as done, so the launcher takes the delayed route rather than showing
        // its button.
        PrefsUtils.putFirstFlag(app, "isFirstVersion4", false);
        WelcomeNewActivity loggedOut = Robolectric.setupActivity(WelcomeNewActivity.class);
        // The launcher moves on only after a delay; advancing the main looper by two seconds runs
        // that posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), nextStarted(loggedOut));

        PrefsUtils.putBoolean(app, "islogin", true);
        PrefsUtils.putString(app, "user_id", "42");
        WelcomeNewActivity loggedIn = Robolectric.setupActivity(WelcomeNewActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), nextStarted(loggedIn));
        // On the logged-in route, the stored user_id is also copied into the static
        // AppConfig.userId.
        assertEquals("42", AppConfig.userId);
    }

    @Test
    public void welcomePagesEndWithRegister() {
        WelcomeActivity screen = Robolectric.setupActivity(WelcomeActivity.class);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        // The pager has three pages, and setCurrentItem(2) moves to the last one, which holds the
        // register button.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);

        pager.findViewById(R.id.welcome_second_button).performClick();

        assertEquals(RegisterActivity.class.getName(), nextStarted(screen));
        // The welcome pages clear isFirstVersion3, a different key from the launcher's
        // isFirstVersion4.
        assertFalse(PrefsUtils.getFirstFlag(screen, "isFirstVersion3", true));
    }
}
