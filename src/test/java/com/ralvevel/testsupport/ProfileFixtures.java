package com.ralvevel.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.PopupWindow;

import com.ralvevel.newfind.utils.AppConfig;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

/**
 * Test support for the profile screens (secondphase.ui.activity): a user registered and logged
 * in through the local server's own actions, with the app left signed in as a login leaves it,
 * plus the picture files and popup choices the screens' camera and gallery steps need.
 */
public final class ProfileFixtures {

    private ProfileFixtures() {
    }

    /** Registers and logs in a new user; prefs "SP" and AppConfig then hold its id and cookie. */
    public static String signedInUser() throws Exception {
        String base = TestServer.ensureStarted();
        String phone = StartFixtures.newPhone();
        String id = new JSONObject(post(base + "UserAction_register1.action?phone=" + phone
                + "&password=pw1234", null)).getString("user_id");
        String[] cookie = new String[1];
        post(base + "UserAction_login.action?phone=" + phone + "&password=pw1234", cookie);
        AppConfig.userId = id;
        AppConfig.cookie = cookie[0];
        RuntimeEnvironment.getApplication().getSharedPreferences("SP", Context.MODE_PRIVATE)
                .edit().putBoolean("islogin", true).putString("user_id", id)
                .putString("nickname", "用户" + id).putString("cookie", cookie[0]).commit();
        return id;
    }

    /** POSTs to the local server and returns the body; cookieOut (if given) gets the session. */
    public static String post(String url, String[] cookieOut) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        if (AppConfig.cookie != null) {
            conn.setRequestProperty("cookie", AppConfig.cookie);
        }
        if (cookieOut != null) {
            cookieOut[0] = conn.getHeaderField("Set-Cookie").split(";")[0];
        }
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        in.close();
        return body.toString("UTF-8");
    }

    /** The user's page as the server answers it to its owner. */
    public static JSONObject userPage(String userId) throws Exception {
        return new JSONObject(post(TestServer.ensureStarted()
                + "MainPageAction_UserPage.action?user_id=" + userId, null));
    }

    /** A small JPEG, as a camera, gallery or crop screen would leave it. */
    public static File photo(File file) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    /** The same JPEG written through a content Uri, as a camera or crop app writes its output. */
    public static void photo(Uri uri) throws Exception {
        OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    /** Clicks the option with the given text in the popup shown last. */
    public static void choosePopupOption(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow();
        ArrayList<View> found = new ArrayList<View>();
        popup.getContentView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Robolectric gives each test a new external storage folder, while the FileProvider keeps the
     * roots it resolved first in a static cache: they are forgotten before each test (registered
     * in META-INF/services).
     */
    public static final class FreshFileProviderRoots implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            try {
                Field cache = FileProvider.class.getDeclaredField("sCache");
                cache.setAccessible(true);
                ((Map<?, ?>) cache.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
