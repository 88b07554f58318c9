/*
 * Fetches the image through the first-phase loader, then stores the result and reports back to the
 * loader. In both outcomes the handler message carries key under "index", so the receiver can
 * match the result to the image it asked for.
 */
package com.ralvevel.secondphase.callback;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

/**
 * Downloads one image for an ImageLoader, caches it in memory and on disk under key, and reports
 * to the loader's handler: what 1 with the bitmap, or what 0 with an error text.
 */
class ImageDownloadTask implements Runnable {
	private final ImageLoader loader;
	private final String url;
	private final String key;

	ImageDownloadTask(ImageLoader loader, String url, String key) {
		this.loader = loader;
		this.url = url;
		this.key = key;
	}

	@Override
	public void run() {
		// A null bitmap takes the failure branch, whatever the cause.
		Bitmap bitmap = com.ralvevel.newfind.utils.ImageLoader.loadBitmap(url, loader.context, null);
		Message message = new Message();
		Bundle b = new Bundle();
		b.putString("index", key);
		if (bitmap != null) {
			// Both caches are written before the message is sent, so when the handler runs it can
			// find the bitmap under key.
			loader.cache.put(key, bitmap);
			loader.cache.saveToDisk(key, bitmap);
			// Holds only the latest download; every successful task overwrites it.
			loader.bitmap = bitmap;
			message.what = 1;
		} else {
			b.putString("error", "图片加载失败");
			message.what = 0;
		}
		message.setData(b);
		loader.handler.sendMessage(message);
	}
}
