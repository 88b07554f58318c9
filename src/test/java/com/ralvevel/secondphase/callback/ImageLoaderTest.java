/*
 * Checks that ImageLoader delivers a picture already stored by ImageCache to the registered
 * BitmapCallback, together with the file name it was asked for. The test stores a small bitmap on
 * disk, registers a callback that records both arguments, and calls load with a link and the same
 * name. It then drains the main looper before asserting, so the callback has run by then.
 */
package com.ralvevel.secondphase.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.ralvevel.secondphase.listener.BitmapCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /** A picture already in the disk cache reaches the callback without a download. */
    @Test
    public void cachedPictureIsDelivered() {
        Context context = RuntimeEnvironment.getApplication();
        // The bitmap is stored under the same name that load receives later, which is how the
        // loader finds it without going to the link.
        new ImageCache(context).saveToDisk("p.jpg", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // One-element arrays let the anonymous callback write results that the test method can
        // read afterwards.
        final Bitmap[] image = new Bitmap[1];
        final String[] link = new String[1];
        ImageLoader loader = new ImageLoader();
        loader.setCallback(new BitmapCallback() {
            @Override
            public void onImage(Bitmap bitmap, String pictureLink) {
                image[0] = bitmap;
                link[0] = pictureLink;
            }
        });

        loader.load(context, "http://127.0.0.1:9/picture_small/p.jpg", "p.jpg");
        // Running the tasks queued on the main looper lets a callback posted there run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(image[0]);
        assertEquals("p.jpg", link[0]);
    }
}
