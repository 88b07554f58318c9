/*
 * Holds decoded bitmaps under a byte limit. Each entry that leaves this cache is moved into the
 * owner's shared soft-reference map instead of being dropped outright.
 */
package com.ralvevel.secondphase.callback;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.lang.ref.SoftReference;

class HardLruCache extends LruCache<String, Bitmap> {
	final ImageCache owner;
	HardLruCache(ImageCache owner ,int maxSize) {
		super(maxSize);
		this.owner = owner;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// Row bytes times height is the size of the pixel buffer, so maxSize counts bytes; for
		// example, 100 rows of 400 bytes weigh 40000.
		return value.getRowBytes() * value.getHeight();//图片的内存占用
	}

	@Override
	protected void entryRemoved(boolean evicted, String key,Bitmap oldValue, Bitmap newValue) {
		Log.v("tag","hard cache is full , push to soft cache");
		// The soft map may later lose this bitmap to garbage collection, which get then treats as
		// a miss.
		owner.softCache.put(key, new SoftReference<Bitmap>(oldValue));
	}
}
