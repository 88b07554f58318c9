/*
 * Test helpers for the find screens: a signed-in user, pictures uploaded through the server's own
 * upload action, and Home opened on one of its find tabs. login and upload go through
 * MessageFixtures and NewfindFixtures. openFind drives Home's views and idles the main looper
 * after each click, so the fragment is added before it is looked up.
 */
package com.ralvevel.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.ui.main.HomeActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Test support for the find screens: pictures uploaded through the local server's own action, and
 * Home opened on one of its find tabs. Users and friendships come from MessageFixtures.
 */
public final class FindFixtures {
    private FindFixtures() {
    }

    /** A new user made the app's current one; returns its id. */
    public static String login(String nickname) throws Exception {
        String id = MessageFixtures.register(nickname);
        // Registration alone does not make the user current; loginAs sets AppConfig and logs in to
        // chat.
        MessageFixtures.loginAs(id);
        return id;
    }

    /** Uploads a small public picture as the given user, as the photo screen does; returns its id. */
    public static int upload(String user, String content) throws Exception {
        // The content is URL-encoded into the query; the picture part is a few ASCII bytes, not a
        // real image.
        return new JSONObject(NewfindFixtures.send("NearAction_uploadPicture.action?from_user_id=" + user + "&content="
                + URLEncoder.encode(content, "UTF-8"), "picture", "JPEG".getBytes(StandardCharsets.UTF_8)))
                .getInt("picture_id");
    }

    /** Starts Home, taps its find tab and there the given tab button; returns the fragment shown. */
    public static <T extends Fragment> T openFind(int tabButton, Class<T> type) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_find).performClick();
        // Idles the main looper so the queued tab transaction runs before the next button is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(tabButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Searches every fragment Home's manager holds and returns the first of the given type;
        // the test fails if none is shown.
        for (Fragment fragment : home.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
