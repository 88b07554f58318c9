/*
 * Opens WelcomeActivity, pages to index 2 and clicks its button, then checks the first-start flag,
 * that registration is started and that the welcome screen finishes.
 */
package com.ralvevel.newfind.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.main.WelcomeActivity;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.ui.loginandregister.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeForthFragmentTest {

    /** The last welcome page's register button ends the introduction and opens registration and closes the welcome screen. */
    @Test
    public void lastPageOpensRegistration() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        ((ViewPager) welcome.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Idling the main looper lets the posted page change run, so welcome_second_button can be
        // found and clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        welcome.findViewById(R.id.welcome_second_button).performClick();

        // The default is true, so only a stored false passes: the click must clear the first-start
        // flag.
        assertFalse(PrefsUtils.getFirstFlag(welcome, "isFirstVersion3", true));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
