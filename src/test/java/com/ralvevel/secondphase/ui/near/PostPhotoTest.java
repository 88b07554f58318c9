/*
 * Drives the "near" screens end to end under Robolectric against the local test server, with each
 * test signing in a fresh user and seeding data through fixtures first. The first test follows one
 * post: the photo chooser, the preview, the text editor and the address picker, then the Home list
 * and the details page. The other two cover the chooser's camera cell and the preview's
 * level-gated stickers. Server answers arrive asynchronously, so each step polls with
 * TestServer.waitUntil before touching lists or views. The helpers `next` and `nextName` read the
 * activity a screen started from its Robolectric shadow.
 */
package com.ralvevel.secondphase.ui.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.near.NearPictureList;
import com.ralvevel.secondphase.ui.main.HomeActivity;
import com.ralvevel.testsupport.MessageFixtures;
import com.ralvevel.testsupport.NearFixtures;
import com.ralvevel.testsupport.StartFixtures;
import com.ralvevel.testsupport.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

/** Posting a gallery photo with text and an address, then finding it in the list and details. */
@RunWith(RobolectricTestRunner.class)
public class PostPhotoTest {
    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed, so whatever NearFixtures.awaitReplies
        // waits on is settled before the next test starts.
        NearFixtures.awaitReplies();
    }

    @Test
    public void galleryPhotoWithTextAndAddressIsPostedAndShown() throws Exception {
        TestServer.ensureStarted();
        NearFixtures.signedIn("poster");
        // The address is added on the server before the editor opens, so the picker's search can
        // return it by name.
        MessageFixtures.call("AddressAction_addAddress.action?name=Corner%20Cafe&category=%E9%A4%90%E5%8E%85&longitude=116.3975&latitude=39.9087");
        NearFixtures.galleryPhoto();

        NearChoosePhoto choose = Robolectric.buildActivity(NearChoosePhoto.class,
                new Intent().putExtra("type", "2")).setup().get();
        // The chooser scans photos asynchronously; galleryPhoto left exactly one, so the test
        // waits for a scan of one and for the grid's adapter before clicking.
        TestServer.waitUntil(() -> choose.scannedPhotos.size() == 1 && ((GridView) choose.findViewById(R.id.choose_photo_gridview)).getAdapter() != null);
        GridView grid = choose.findViewById(R.id.choose_photo_gridview);
        // Position 0 is the camera cell, as the second test shows, so position 1 is the single
        // gallery photo.
        grid.performItemClick(null, 1, 1);
        // Each `next` taps the title bar's right button and builds the screen it started, so the
        // same photo flows from the chooser to the preview to the editor.
        Activity show = next(choose, NearShowPic.class);
        Activity editor = next(show, EditorTextActivity.class);
        ((EditorTextActivity) editor).contentEdit.setText("coffee time");

        editor.findViewById(R.id.editor_location_address).performClick();
        AddressChooseActivity addresses = Robolectric.buildActivity(AddressChooseActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        TestServer.waitUntil(() -> addresses.searchResults.stream().anyMatch(p -> "Corner Cafe".equals(p.getName())));
        // The row is looked up by name rather than assumed, because the search may also return
        // other places.
        int row = addresses.searchResults.indexOf(addresses.searchResults.stream()
                .filter(p -> "Corner Cafe".equals(p.getName())).findFirst().get());
        // The clicked position is one past the index in searchResults: for the cafe at index 0,
        // position 1 is clicked.
        addresses.listView.performItemClick(null, row + 1, row + 1);
        assertEquals("Corner Cafe", EditorTextActivity.address);

        editor.findViewById(R.id.title_bar_right_text).performClick();
        // Posting is asynchronous; nextName only peeks, so polling does not use up the started
        // intent before ReleaseSuccessful appears.
        TestServer.waitUntil(() -> ReleaseSuccessful.class.getName().equals(nextName(editor)));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rightButton).performClick();
        TestServer.waitUntil(() -> home.getFragmentManager().findFragmentById(R.id.fl_content) instanceof NearListFragment);
        NearListFragment list = (NearListFragment) home.getFragmentManager().findFragmentById(R.id.fl_content);
        TestServer.waitUntil(() -> !list.nearPictures.isEmpty());
        // Index 0 is taken as the post just made by this user.
        NearPictureList posted = list.nearPictures.get(0);
        assertEquals("coffee time", posted.getContent());
        assertEquals("Corner Cafe", posted.getAddress());

        // The id is passed as a String extra, not as a number.
        PhotoDetailsActivity details = Robolectric.buildActivity(PhotoDetailsActivity.class,
                new Intent().putExtra("id", String.valueOf(posted.getId()))).setup().get();
        TestServer.waitUntil(() -> details.detailsResponse != null);
        assertEquals("poster", ((TextView) details.findViewById(R.id.pd_nickname)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraCellShowsTheCapturedPicture() throws Exception {
        TestServer.ensureStarted();
        NearFixtures.signedIn("shooter");
        NearFixtures.galleryPhoto();
        NearChoosePhoto choose = Robolectric.buildActivity(NearChoosePhoto.class,
                new Intent().putExtra("type", "1")).setup().get();
        GridView grid = choose.findViewById(R.id.choose_photo_gridview);
        TestServer.waitUntil(() -> grid.getAdapter() != null);
        grid.performItemClick(null, 0, 0);
        // Clicking the camera cell starts an activity for a result whose EXTRA_OUTPUT Uri is where
        // the picture is expected.
        Intent camera = shadowOf(choose).getNextStartedActivityForResult().intent;
        // NATIVE graphics mode is needed here so that compressing and drawing produce real pixels.
        Bitmap shot = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        // The red JPEG is written to that Uri as a camera app would, before the result is
        // delivered.
        try (OutputStream out = choose.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(choose).receiveResult(camera, Activity.RESULT_OK, new Intent());

        NearShowPic show = StartFixtures.next(choose, NearShowPic.class);
        Bitmap drawn = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        show.previewImage.draw(new Canvas(drawn));
        // JPEG is lossy, so the pixel is checked against thresholds (red above 200, green below
        // 60) rather than for exact red.
        assertTrue(Color.red(drawn.getPixel(1, 1)) > 200 && Color.green(drawn.getPixel(1, 1)) < 60);
    }

    @Test
    public void stickerAboveTheUsersLevelIsRefusedAndAnAllowedOneKeepsItsElementIds() throws Exception {
        TestServer.ensureStarted();
        NearFixtures.signedIn("novice");
        // NearShowPic is built directly, with no chooser, so the image it shows is supplied
        // through AppConfig.imagePath.
        AppConfig.imagePath = NearFixtures.galleryPhoto().getAbsolutePath();
        NearShowPic show = Robolectric.buildActivity(NearShowPic.class, new Intent().putExtra("type", "1")).setup().get();
        // Sticker bitmaps and elements load from the server asynchronously; four bitmaps and three
        // elements are awaited before any click.
        TestServer.waitUntil(() -> show.bitmapResponses.size() == 4 && show.elementList.size() == 3);
        GridView stickers = show.findViewById(R.id.scro);
        // For this new user the sticker at position 2 is refused with the toast below, and no
        // watermark view is added.
        stickers.performItemClick(null, 2, 2);
        assertEquals("等级不足，不能使用该水印", ShadowToast.getTextOfLatestToast());
        assertTrue(show.watermarkViews.isEmpty());

        stickers.performItemClick(null, 1, 1);
        // An allowed sticker adds one watermark view for each element response, in the same order
        // and with the same id.
        assertEquals(show.lementResponses.size(), show.watermarkViews.size());
        for (int i = 0; i < show.lementResponses.size(); i++) {
            assertEquals(show.lementResponses.get(i).getId(), show.watermarkViews.get(i).getId());
        }
        // Without this, two empty lists would pass the loop above with nothing compared.
        assertTrue(show.watermarkViews.size() > 0);
    }

    /** Taps the title bar's right button and builds the activity it started, checking its class. */
    static Activity next(Activity from, Class<? extends Activity> expected) {
        from.findViewById(R.id.title_bar_right_text).performClick();
        // getNextStartedActivity consumes the intent, so each call sees the screen started by this
        // click.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building with the started intent keeps the extras that the previous screen put in it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String nextName(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        // Null means nothing has been started yet; that is what nextName returns while posting is
        // still in progress.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
