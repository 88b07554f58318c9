/*
 * Looks up a bitmap by key in memory, then on disk, and otherwise starts a thread running
 * ImageDownloadTask. The result reaches the BitmapCallback through ImageHandler. The context,
 * cache and bitmap sit in fields that the handler reads and clears, so one loader serves one
 * request at a time.
 */
package com.ralvevel.secondphase.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralvevel.secondphase.listener.BitmapCallback;
import com.ralvevel.secondphase.util.DebugLog;

public class ImageLoader {
	Context context = null;
	BitmapCallback callback;
	ImageCache cache = null;
	Bitmap bitmap = null;
	/**
	 * The handler binds to the looper of the thread that constructs the loader, and callbacks run
	 * on that thread.
	 */
	Handler handler = new ImageHandler(this);
	public void load(Context context, String url, String key) {
		DebugLog.log("URL==>", url);
		this.context = context;
		// A new ImageCache is made on every call, so its hard cache starts empty and memory hits
		// come only from the static soft map.
		cache = new ImageCache(this.context);
		bitmap = cache.get(key);
		// Lookup order is memory, then disk, then network; the first two report back through the
		// handler with what 1, like a download.
		if(bitmap == null){//缓存中没有,从外存中取
			bitmap = cache.loadFromDisk(key);//从外存中获取
			if(bitmap != null){//外存中有,也不需要再从网络上获取了
				Message message = new Message();
				message.what = 1;
				Bundle b = new Bundle();
				b.putString("index", key);
				message.setData(b);
				handler.sendMessage(message);
				System.out.println("在外部存储中获取");
			}else{
				// The download task receives this loader and reports through the same handler.
				Thread t = new Thread(new ImageDownloadTask(this ,url ,key));
				t.start();
			}
		}else{
			Message message = new Message();
			message.what = 1;
			Bundle b = new Bundle();
			b.putString("index", key);
			message.setData(b);
			handler.sendMessage(message);
			System.out.println("缓存中取");
		}
	}
	
	
	
	public void setCallback(BitmapCallback bitmapCallback) {
		callback = bitmapCallback;
	}
}
