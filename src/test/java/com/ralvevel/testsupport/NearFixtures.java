package com.ralvevel.testsupport;

import android.app.ProgressDialog;
import android.util.DisplayMetrics;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.GlobalState;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the near screens: a signed-in user at the place where the test pictures and
 * addresses are, and a wait for the requests still out.
 */
public final class NearFixtures {
    private NearFixtures() {
    }

    /**
     * Registers a user, signs the app in as it and puts it at the same place as the pictures; the
     * screen size goes where the welcome screen puts it.
     */
    public static int signedIn(String nickname) throws Exception {
        String id = MessageFixtures.register(nickname);
        AppConfig.userId = id;
        AppConfig.nickname = nickname;
        AppConfig.gender = "1";
        AppConfig.level = "1";
        AppConfig.latitude = "39.9087";
        AppConfig.longitude = "116.3975";
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        GlobalState.tabIndex = screen.widthPixels;
        GlobalState.tabCount = screen.heightPixels;
        return Integer.parseInt(id);
    }

    /**
     * Waits until the request layer's loading dialogs are gone, i.e. the requests have been
     * answered, so that no reply reaches the next test's screens. (The editor's upload
     * ProgressDialog stays up after a failed upload; it is not one of them.)
     */
    public static void awaitReplies() {
        TestServer.waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && !(d instanceof ProgressDialog)));
    }
}
