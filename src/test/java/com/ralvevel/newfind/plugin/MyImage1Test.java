/*
 * Checks that the MyImage1 preview draws with no bitmap set, by rendering it onto a 4 by 4 bitmap
 * and reading one pixel back.
 */
package com.ralvevel.newfind.plugin;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.GlobalState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Canvas draw real pixels, which getPixel can then read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyImage1Test {

    /** With no picture the preview draws in its fallback grey instead of failing. */
    @Test
    public void missingPictureDrawsTheFallbackColour() {
        MyImage1 preview = new MyImage1(RuntimeEnvironment.getApplication(), null);
        preview.setImageBitmap(null);
        // Shared static sizes, set to match the 4 by 4 target bitmap. They are not reset after the
        // test.
        GlobalState.screenWidth = 4;
        AppConfig.pictureHeight = 4;
        Bitmap screen = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(screen));
        // Pixel (1, 1) lies inside the bitmap, away from the edges, and must be fully opaque grey.
        assertEquals(0xffcccccc, screen.getPixel(1, 1));
    }
}
