/*
 * Checks that PrefsUtils.clear2 removes session values such as user_id, while a first-run flag
 * written through putFirstFlag survives.
 */
package com.ralvevel.newfind.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsUtilsTest {

    /** Logging out clears the session prefs, but the welcome pages must not come back. */
    @Test
    public void clearKeepsFirstRunFlags() {
        Context context = RuntimeEnvironment.getApplication();
        // The flag is not yet stored, so the default true comes back.
        assertTrue(PrefsUtils.getFirstFlag(context, "isFirstVersion3", true));
        PrefsUtils.putFirstFlag(context, "isFirstVersion3", false);
        PrefsUtils.putString(context, "user_id", "7");
        assertEquals("7", PrefsUtils.getString2(context, "user_id"));

        PrefsUtils.clear2(context);

        // After clearing, user_id reads as null, not as an empty string. The flag, read with
        // default true, must still give the stored false.
        assertNull(PrefsUtils.getString2(context, "user_id"));
        assertFalse(PrefsUtils.getFirstFlag(context, "isFirstVersion3", true));
    }
}
