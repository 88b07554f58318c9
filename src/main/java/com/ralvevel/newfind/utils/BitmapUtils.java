/*
 * Encodes bitmaps to PNG bytes through a static helper and decodes streams through one shared
 * instance, which is created when the class loads, so getInstance returns it directly.
 */
package com.ralvevel.newfind.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class BitmapUtils {
    private static BitmapUtils instance = new BitmapUtils();

    private BitmapUtils() {

    }

    public static BitmapUtils getInstance() {
        if (instance == null) {
            instance = new BitmapUtils();
            return instance;
        } else {
            return instance;
        }
    }

    public static byte[] toPngBytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 has no effect for PNG, which is lossless.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public Bitmap decodeStream(InputStream is) {
        Bitmap bm = BitmapFactory.decodeStream(is);
        return bm;
    }

}
