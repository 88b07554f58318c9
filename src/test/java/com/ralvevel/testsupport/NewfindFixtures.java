/*
 * Every server call here goes through send, which first makes sure the in-process local server
 * runs and then POSTs to its base URL plus the action path, so no test has to start the server
 * itself. user and picture read an id out of the JSON reply. signIn and host only change app
 * state: signIn writes the static AppConfig.userId and the "SP" preferences, and host gives a
 * fragment a running activity. Checked exceptions and HTTP error statuses all come back as
 * AssertionError, so the helpers need no throws clause and a fixture that breaks fails the test at
 * once.
 */
package com.ralvevel.testsupport;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;


import com.ralvevel.newfind.utils.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;

/**
 * Test support for the first screens' fragments: users and pictures made through the local
 * server's own actions, and the app signed in as a user the way its login leaves it.
 */
public final class NewfindFixtures {

    private NewfindFixtures() {
    }

    /** Calls an action ("XxxAction_yyy.action?...") of the local server and returns the body. */
    public static String call(String action) {
        // No form field and no file, so the request goes out as a POST with an empty body and
        // every parameter in the query string.
        return send(action, null, null);
    }

    /** Registers a new user with this nickname and returns its id. */
    public static int user(String nickname) {
        // The phone comes from StartFixtures.newPhone, while the password and gender are fixed.
        // The nickname goes into the query as given, and the server's decode keeps raw characters
        // and reads '+' as a space.
        String phone = StartFixtures.newPhone();
        try {
            return new JSONObject(call("RegisterAndLoginAction_register.action?phone=" + phone
                    + "&password=secret1&gender=1&nickname=" + nickname)).getInt("user_id");
        } catch (Exception e) {
            // A reply that is not JSON or has no user_id also ends here, wrapped so the test fails
            // with its cause.
            throw new AssertionError(e);
        }
    }

    /** Leaves the app signed in as this user: AppConfig.userId and the "SP" login flag. */
    public static void signIn(int userId) {
        AppConfig.userId = String.valueOf(userId);
        // commit, unlike apply, writes before it returns, so a fragment hosted right after already
        // reads islogin as true. No session cookie is set here, so AppConfig.cookie keeps its
        // current value.
        RuntimeEnvironment.getApplication().getSharedPreferences("SP", Context.MODE_PRIVATE).edit()
                .putBoolean("islogin", true).commit();
    }

    /** Shows the fragment in a started activity and returns it. */
    public static <T extends Fragment> T host(T fragment) {
        // setupActivity takes the activity through create, start and resume, so a fragment added
        // to it goes on to its resumed state.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Without this the commit would wait for the main looper to run; running it now means the
        // fragment's view exists when the fragment is returned.
        activity.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    /** Uploads a picture taken by "from" of "to" (0: nobody named) with this text; returns its id. */
    public static int picture(int from, int to, String content) {
        try {
            // The file part is named "picture" and holds the three bytes {1, 2, 3} as p.jpg.
            // longitude and latitude are fixed, and content goes into the query unencoded.
            return new JSONObject(send("PictureAction_uploadPicture.action?from_user_id=" + from + "&to_user_id=" + to
                    + "&content=" + content + "&longitude=116.3975&latitude=39.9087", "picture", new byte[] {1, 2, 3}))
                    .getInt("picture_id");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String send(String action, String field, byte[] file) {
        try {
            // ensureStarted returns a base URL ending in "/", so the action is appended with no
            // separator.
            HttpURLConnection c = (HttpURLConnection) new URL(TestServer.ensureStarted() + action).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (file != null) {
                // The boundary "b" must match the "--b" delimiters written below, since the server
                // takes the boundary from this header.
                c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
            }
            // The output stream is opened even with no file, so the POST is sent with an empty
            // body.
            try (OutputStream out = c.getOutputStream()) {
                if (file != null) {
                    out.write(("--b\r\nContent-Disposition: form-data; name=\"" + field
                            + "\"; filename=\"p.jpg\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(file);
                    // The server takes a part's content up to two bytes before the next delimiter,
                    // so this leading CRLF keeps the file whole: without it, {1, 2, 3} would
                    // arrive as {1}.
                    out.write("\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // A status of 400 or more, such as the server's 404 for an unknown action or its 500
            // for an action that threw, makes getInputStream throw, and that ends as the
            // AssertionError below.
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
