package com.ralvevel.testsupport;

import com.ralvevel.newfind.utils.AppConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Test data for the find screens, made through the local server's own actions: a registered and
 * logged-in user (AppConfig holds its id, as after the login screen) and single actions sent the
 * way the app sends them (POST, query in the URL).
 */
public final class FindFixtures {
    private static int phones;

    private FindFixtures() {
    }

    /** Sends "Action_name.action?query" to the server and returns its JSON reply. */
    public static JSONObject call(String actionAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.ensureStarted() + actionAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new JSONObject(out.toString(StandardCharsets.UTF_8));
        }
    }

    /** Registers a new user with the given nickname and makes it the app's current user. */
    public static String login(String nickname) throws Exception {
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000 + ++phones) % 100_000_000L);
        String id = call("RegisterAndLoginAction_register.action?phone=" + phone + "&password=secret1&nickname="
                + java.net.URLEncoder.encode(nickname, "UTF-8")).getString("user_id");
        AppConfig.userId = id;
        AppConfig.nickname = nickname;
        return id;
    }
}
