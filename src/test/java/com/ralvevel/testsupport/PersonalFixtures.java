package com.ralvevel.testsupport;

import android.app.Dialog;

import com.ralvevel.newfind.utils.AppConfig;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the personal and setting screens: users made through the local server's own
 * actions, and the signed-in user the app's AppConfig holds.
 */
public final class PersonalFixtures {
    /** The password MessageFixtures registers users with. */
    public static final String PASSWORD = "secret1";

    private PersonalFixtures() {
    }

    /** A new user that the app holds as signed in (MessageFixtures registers it); returns its id. */
    public static String signIn(String nickname) throws Exception {
        AppConfig.userId = MessageFixtures.register(nickname);
        AppConfig.nickname = nickname;
        AppConfig.password = PASSWORD;
        return AppConfig.userId;
    }

    /** Waits until the request the screen just made is answered: its loading dialog closes. */
    public static void waitForRequest() {
        Dialog loading = ShadowDialog.getLatestDialog();
        TestServer.waitUntil(() -> !loading.isShowing());
    }
}
