/*
 * Drives ShowPicActivity on the photo file named by AppConfig.capturePath, which must be set
 * before the activity is built. One test applies a filter and a watermark and then publishes. The
 * other saves without a filter and checks that the pixel colour survives.
 */
package com.ralvevel.newfind.main;

import static com.ralvevel.testsupport.NewfindFixtures.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.GridView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.ui.activity.ReleaseActivity;
import com.ralvevel.testsupport.NewfindFixtures;
import com.ralvevel.testsupport.ProfileFixtures;
import com.ralvevel.testsupport.TestServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The photo editor: a filter and a watermark, then the selfie published. */
@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {

    @Test
    public void filtersMarksAndPublishesASelfie() throws Exception {
        TestServer.ensureStarted();
        int me = NewfindFixtures.user("camera");
        NewfindFixtures.signIn(me);
        // ProfileFixtures.photo fills the temp file, and its path is the one the editor opens.
        AppConfig.capturePath = ProfileFixtures.photo(File.createTempFile("shot", ".jpg")).getPath();
        ShowPicActivity editor = Robolectric.setupActivity(ShowPicActivity.class);
        GridView filters = editor.findViewById(R.id.image_grid);
        // The item click is sent with a null view, so the editor's handler may only use the
        // position, here 2.
        filters.performItemClick(null, 2, 2);
        assertEquals(2, editor.filterIndex);
        // Watermarks load asynchronously, and the wait needs watermarkBitmaps to hold exactly one
        // more entry than lementList.
        TestServer.waitUntil(() -> editor.watermarkBitmaps.size() > 1 && editor.lementList.size() == editor.watermarkBitmaps.size() - 1);
        editor.watermarkGrid.performItemClick(null, 1, 1);
        assertTrue(editor.previewContainer.getChildCount() > 0);
        editor.findViewById(R.id.confirm).performClick();
        assertEquals(ReleaseActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The editor finishes asynchronously, after the release screen has been started.
        TestServer.waitUntil(editor::isFinishing);
        // The pattern only requires the zipai array to be non-empty, with its first entry starting
        // with a picture key.
        assertTrue(call("MainPageAction_getUser_infoByUserId.action?user_id=" + me).matches(".*\"zipai\":\\[\\{\"picture.*"));
    }

    /**
     * Native graphics make JPEG encoding and decoding produce real pixel values instead of
     * placeholders.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedPhotoWithoutAFilterKeepsItsColours() throws Exception {
        TestServer.ensureStarted();
        File shot = File.createTempFile("white", ".jpg");
        // A 40x40 white image, so pixel (20, 20) sits at its centre.
        Bitmap white = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            white.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppConfig.capturePath = shot.getPath();
        NewfindFixtures.signIn(NewfindFixtures.user("saver"));
        ShowPicActivity editor = Robolectric.setupActivity(ShowPicActivity.class);
        editor.findViewById(R.id.saveLayout).performClick();
        int saved = BitmapFactory.decodeFile(shot.getPath()).getPixel(20, 20);
        // A red value above 240 leaves room for JPEG loss, and the pixel's hex value serves as the
        // failure message.
        assertTrue(Integer.toHexString(saved), Color.red(saved) > 240);
    }
}
