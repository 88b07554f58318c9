/*
 * LRU bitmap map whose limit and entry sizes are both counted in whole kilobytes.
 */
package com.ralvevel.newfind.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

class MemoryCache extends LruCache<String, Bitmap> {

    final ImageCache owner;

    MemoryCache(ImageCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        int width = value.getRowBytes() * value.getHeight();
        // e.g. 100x100 ARGB_8888: 400 row bytes times 100 is 40000 bytes, counted as 39; under
        // 1024 bytes counts 0.
        return width / 1024;
    }

    @Override
    protected void entryRemoved(boolean evicted, String key,
                             Bitmap oldValue, Bitmap newValue) {
        Log.v("tag", "hard cache is full,push to soft cache");
    }

}
