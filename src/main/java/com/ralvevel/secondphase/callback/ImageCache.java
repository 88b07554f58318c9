/*
 * A two-level bitmap cache in memory, backed by JPEG files in the app's cache directory. get
 * checks the per-instance hard cache first, then the static soft-reference map that receives the
 * hard cache's evictions; put and loadFromDisk fill the hard cache. saveToDisk writes a file once
 * per id and records its length in a size-limited map, and removals from that map delete the file.
 * Access to each cache is guarded by synchronizing on that cache object.
 */
package com.ralvevel.secondphase.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

public class ImageCache {
	/**
	 * Shared by every decode in loadFromDisk; it is set once in the static block and not changed
	 * afterwards.
	 */
	private static BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	/**
	 * 硬引用缓存大小上限(字节)
	 */
	private final int hardCacheLimit;
	/**
	 * 硬引用缓存区,防止系统GC回收,但是当缓存空间满了之后,就要把该缓存区的对象转移到软引用缓存区
	 */
	private final LruCache<String, Bitmap> hardCache;
	/**
	 * 缓存文件大小记录,超出上限时删除对应文件
	 */
	private final LruCache<String, Long> fileSizeCache;
	/**
	 * This map is static, so every ImageCache instance shares it. Access order makes it an LRU
	 * list, trimmed to 40 entries by SoftReferenceMap.
	 */
	static final LinkedHashMap<String, SoftReference<Bitmap>> softCache = new SoftReferenceMap(10 * 4, .75f,true);
	/**
	 * 缓存文件夹
	 */
	private File cacheDir;
	private Context context;

	static {
		// Purgeable decoding lets the platform reclaim the pixel memory of bitmaps decoded from
		// disk.
		decodeOptions.inPurgeable = true;
	}

	public ImageCache(Context context) {
		// The hard cache gets 8 MiB (8388608 bytes) and the file record 20 MiB (20971520 bytes).
		hardCacheLimit = 8 * 1024 * 1024;
		hardCache = new HardLruCache(this, hardCacheLimit);
		fileSizeCache = new FileLruCache(this, 1024 * 1024 * 20);
		this.context = context;
		cacheDir = context.getCacheDir();
		System.out.println(context.getCacheDir());
	}

	/**
	 * 从缓存路径文件夹中获取文件
	 */
	final File getCacheFile(String filename) throws FileNotFoundException {
		File f = new File(cacheDir, filename);
		// A directory with the same name counts as a missing file.
		if (f != null && f.exists() && f.isFile()) {// 判断该文件是否存在
			return f;
		} else {
			throw new FileNotFoundException("文件不存在或有同名文件夹");
		}
	}

	/**
	 * 从缓存文件夹中打开流
	 */
	private FileOutputStream openCacheStream(String filename) {
		FileOutputStream outstream = null;
		if (cacheDir != null) {
			try {
				// Returns null when the stream cannot be opened, and also when cacheDir is null.
				outstream = new FileOutputStream(cacheDir.getAbsolutePath()
						+ File.separator + filename);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		return outstream;
	}

	/**
	 * 从缓存当中取对象,如果没有返回null
	 */
	public Bitmap get(String id) {
		Bitmap bitmap;
		synchronized (hardCache) {
			bitmap = hardCache.get(id);
			if (bitmap != null) {
				return bitmap;
			}
		}

		// A cleared reference is removed so later lookups skip it. A hit here is not promoted back
		// into the hard cache.
		synchronized (softCache) {
			SoftReference<Bitmap> bitmapreference = softCache.get(id);
			if (bitmapreference != null) {
				bitmap = bitmapreference.get();
				if (bitmap != null) {
					return bitmap;
				}
				Log.v("tag","soft reference 已经被回收");
				softCache.remove(id);
			}
		}
		return null;
	}

	public boolean put(String id, Bitmap bitmap) {
		boolean isputin = false;
		// A null bitmap is refused and put returns false.
		if (bitmap != null) {
			synchronized (hardCache) {
				hardCache.put(id, bitmap);
				isputin = true;
			}
		}
		return isputin;
	}

	/**
	 * 从磁盘中读取对象,并放入缓存区
	 */
	public Bitmap loadFromDisk(String id) {
		try {
			File f = getCacheFile(id);
			if (f != null) {
				// The input stream is closed after the decode; the decode uses the shared purgeable
				// options.
				FileInputStream istream = new FileInputStream(f);
				Bitmap bitmap = BitmapFactory.decodeStream(
						istream, null, decodeOptions);
				try {
					istream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// If the decode fails, null is returned and the cache is left untouched.
				if (bitmap != null) {
					//放入缓存区
					synchronized (hardCache) {
						hardCache.put(id, bitmap);
					}
					return bitmap;
				}
			}
		} catch (FileNotFoundException e1) {// 文件不存在，返回空
			e1.printStackTrace();
			return null;
		}
		return null;
	}

	public boolean saveToDisk(String id, Bitmap bitmap){
		boolean issave = true;
		try {
			File existing = new File(cacheDir, id);
			// An existing file is kept as it is and counts as success, so each id is written only
			// once.
			if (existing.exists() && existing.isFile()) {
				Log.v("tag","文件已经存在");
				return issave;
			}
			FileOutputStream ostream = openCacheStream(id);
			// Quality 100 is the highest JPEG quality. The file is written even if it already held
			// a PNG or other format.
			boolean iscompress = bitmap.compress(Bitmap.CompressFormat.JPEG,
					100, ostream);
			ostream.flush();
			ostream.close();
			if (iscompress) {
				synchronized (fileSizeCache) {
					// The length is read back from the written file. Adding it may evict older
					// entries, whose files are then deleted.
					fileSizeCache.put(id, getCacheFile(id).length());
					return issave;
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		// Reached when compress returns false; the partly written file stays on disk but is not
		// recorded.
		return false;
	}
}
