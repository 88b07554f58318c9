/*
 * Keeps decoded bitmaps in one lazily created shared LRU store sized in kilobytes, one eighth of
 * the heap limit. Lookups with a null key return null, and put never replaces a bitmap already
 * stored under a key.
 */
package com.ralvevel.newfind.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

public class ImageCache {

    private static ImageCache instance;
    // 获取最大可用内存，通过Runtime.getRuntime().maxMemory();获取到的是KB单位的
    int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
    private LruCache<String, Bitmap> memoryCache;

    private ImageCache() {
        if (memoryCache == null) {
            memoryCache = new MemoryCache(this, cacheSize / 8);
        }
    }

    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public Bitmap get(String key) {
        Log.i("**", "--从缓存中得到图片");
        if (key != null) {
            Bitmap b = memoryCache.get(key);
            if (b != null)
                return b;
        }
        return null;
    }

    public void put(String key, Bitmap bm) {
        Log.i("**", "--将图片放入到缓存中");
        // This lookup also marks an existing entry recently used.
        if (memoryCache.get(key) != null) {
            Log.i("CacheUtils", "--the res is aready exits");
        } else {
            if (key != null && bm != null) {
                memoryCache.put(key, bm);
            }
        }
    }

}
