/*
 * Keeps the size of each cached file in bytes under a fixed byte budget. Whenever an entry leaves
 * the map, the matching file in the owner's cache directory is deleted.
 */
package com.ralvevel.secondphase.callback;

import android.support.v4.util.LruCache;

import java.io.File;
import java.io.FileNotFoundException;

class FileLruCache extends LruCache<String, Long> {
	final ImageCache owner;
	FileLruCache(ImageCache owner ,int maxSize) {
		super(maxSize);
		this.owner = owner;
	}

	@Override
	protected int sizeOf(String key, Long value) {
		// The weight of each entry is its file length, so maxSize is a total number of bytes.
		return value.intValue();
	}

	@Override
	protected void entryRemoved(boolean evicted, String key, Long oldValue,
			Long newValue) {
		try {
			// A file that is already gone throws FileNotFoundException, which is only printed.
			File f = owner.getCacheFile(key);
			if (f != null) {
				f.delete();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
}
