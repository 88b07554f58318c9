/*
 * Prepares the app for the near screens. signedIn builds on FindFixtures.login, then fills
 * AppConfig's profile and place and GlobalState's screen size, which the screens read directly.
 * galleryPhoto writes a JPEG to external storage and registers Gallery as the MediaStore provider,
 * so gallery queries return that one path. awaitReplies ends a test by waiting for shown dialogs
 * to go and clearing the place, because AppConfig is static and outlives each test.
 */
package com.ralvevel.testsupport;

import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.GlobalState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * Test support for the near screens: a signed-in user at the place where the test pictures and
 * addresses are, a gallery holding one photo (a media provider that lists it, as the device's
 * gallery would) and a wait for the requests still out.
 */
public final class NearFixtures {
    private NearFixtures() {
    }

    /**
     * Registers a user, signs the app in as it and puts it at the same place as the pictures; the
     * screen size goes where the welcome screen puts it.
     */
    public static int signedIn(String nickname) throws Exception {
        String id = FindFixtures.login(nickname);
        AppConfig.nickname = nickname;
        AppConfig.gender = "1";
        AppConfig.level = "1";
        // Fixed coordinates shared with the seeded pictures and addresses, so the near queries
        // find them.
        AppConfig.latitude = "39.9087";
        AppConfig.longitude = "116.3975";
        // Screen size is copied from the test application's display metrics.
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        GlobalState.screenWidth = screen.widthPixels;
        GlobalState.screenHeight = screen.heightPixels;
        return Integer.parseInt(id);
    }

    /** Writes a JPEG under the external storage's DCIM folder and lists it in the gallery. */
    public static File galleryPhoto() throws Exception {
        // External storage must read as mounted before the photo is written under its directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = ProfileFixtures.photo(new File(Environment.getExternalStorageDirectory(), "DCIM/gallery.jpg"));
        // The path is static so the provider instance Robolectric creates can read it; it must be
        // set before setupContentProvider.
        Gallery.path = photo.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        return photo;
    }

    /** The media provider: one image row with its file path. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query ignores its arguments and returns one row with only the DATA column, so
            // any selection or projection sees the single photo.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, while delete and update change no
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Waits until the request layer's loading dialogs are gone, i.e. the requests have been
     * answered, so that no reply reaches the next test's screens (the editor's upload
     * ProgressDialog stays up after a failed upload; it is not one of them); then forgets the
     * place, which the next test's screens would otherwise read.
     */
    public static void awaitReplies() {
        // A dialog counts only while it is showing, so dismissed ones still in the shown list do
        // not hold up the wait.
        TestServer.waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && !(d instanceof ProgressDialog)));
        // Cleared to empty strings, not null.
        AppConfig.latitude = "";
        AppConfig.longitude = "";
    }
}
