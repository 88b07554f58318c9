/*
 * Sends a small temporary file and three form fields to the test server's registration action
 * through the FileUploader singleton. The test waits on a latch for the listener, then checks the
 * HTTP status and the JSON reply. Results cross from the listener's thread to the test through
 * one-element arrays.
 */
package com.ralvevel.newfind.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvevel.testsupport.TestServer;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUploaderTest {

    /** Registration sends the avatar and the form fields as one multipart POST. */
    @Test
    public void registrationUploadsTheAvatarWithTheForm() throws Exception {
        File avatar = File.createTempFile("icon", ".jpg");
        Files.write(avatar.toPath(), new byte[] {1, 2, 3, 4});
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", "13900000077");
        params.put("password", "secret1");
        params.put("nickname", "小明");
        // One-element arrays let the anonymous listener hand results back, since captured locals
        // must be effectively final.
        final int[] code = new int[1];
        final String[] body = new String[1];
        // Success and error both release the latch, so an error cannot hang the test. On error
        // code stays 0 and the status assertion fails.
        final CountDownLatch done = new CountDownLatch(1);
        FileUploader uploader = FileUploader.getInstance();
        uploader.setUploadListener(new UploadListener() {
            public void onUploadProgress(int progress) {
            }

            public void onUploadSuccess(int responseCode, String response) {
                code[0] = responseCode;
                body[0] = response;
                done.countDown();
            }

            public void onUploadError(int errorCode) {
                done.countDown();
            }
        });

        // The value from ensureStarted is used as the server base, with the action path appended
        // to it.
        uploader.upload(avatar, "iconPhoto",
                TestServer.ensureStarted() + "RegisterAndLoginAction_register.action", params, null);

        // await returns false on timeout, which fails the test after ten seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(200, code[0]);
        JSONObject reply = new JSONObject(body[0]);
        assertEquals("1", reply.getString("return_code"));
        // The reply must hold return code "1" and a non-empty icon value for the uploaded avatar.
        assertTrue(reply.getString("user_icon").length() > 0);
    }
}
