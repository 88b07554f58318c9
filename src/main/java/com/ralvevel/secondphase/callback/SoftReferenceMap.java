/*
 * An access-ordered map of soft bitmap references that drops its least recently used entry once it
 * holds more than 40.
 */
package com.ralvevel.secondphase.callback;

import android.graphics.Bitmap;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

class SoftReferenceMap extends LinkedHashMap<String,SoftReference<Bitmap>>{
	SoftReferenceMap(int capacity,float loadfactor,boolean accessOrder){
		super(capacity,loadfactor,accessOrder);
	}
	public SoftReference<Bitmap> putSoft(String key , SoftReference<Bitmap> value){
		// put and putSoft both end in LinkedHashMap.put, which then triggers the eviction check.
		return super.put(key, value);
	}
	@Override
	public SoftReference<Bitmap> put(String key, SoftReference<Bitmap> value) {
		return putSoft(key, value);
	}
	
	@Override
	protected boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {
		boolean isremove = false;
		// Checked after each insertion: adding a 41st entry evicts the eldest, which keeps the
		// size at 40.
		if(this.size() > 10*4){
			Log.v("tag","Soft Reference limit , purge one");
			isremove = true;
		}
		return isremove;
	}
}
