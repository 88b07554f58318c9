package com.ralvevel.testsupport;

import com.ralvevel.newfind.utils.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Test support for the personal and setting screens: users made through the local server's own
 * actions, and the signed-in user the app's AppConfig holds.
 */
public final class PersonalFixtures {
    public static final String PASSWORD = "secret1";

    private PersonalFixtures() {
    }

    /** POSTs an action with its query (values URL-encoded here) and returns the body. */
    public static String call(String action, String... keyValues) {
        StringBuilder url = new StringBuilder(TestServer.ensureStarted()).append(action).append(".action?");
        for (int i = 0; i < keyValues.length; i += 2) {
            url.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setRequestMethod("POST");
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Registers a user with a fresh phone number and returns its id. */
    public static String newUser(String nickname) {
        String phone = "1" + (3_000_000_000L + ThreadLocalRandom.current().nextLong(6_000_000_000L));
        try {
            return new JSONObject(call("RegisterAndLoginAction_register", "phone", phone, "password", PASSWORD,
                    "nickname", nickname)).get("user_id").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new user that the app holds as signed in; returns its id. */
    public static String signIn(String nickname) {
        AppConfig.userId = newUser(nickname);
        AppConfig.nickname = nickname;
        AppConfig.password = PASSWORD;
        return AppConfig.userId;
    }
}
