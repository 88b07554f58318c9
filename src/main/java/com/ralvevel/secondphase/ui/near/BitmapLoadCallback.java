/*
 * Receives each loaded bitmap with its filename and appends the pair to NearShowPic's
 * bitmapListResponses, where WatermarkItemClickListener later looks entries up by their index
 * string.
 */
package com.ralvevel.secondphase.ui.near;

import android.graphics.Bitmap;

import com.ralvevel.secondphase.bean.WaterMarkBitmapListResponse;
import com.ralvevel.secondphase.listener.BitmapCallback;
import com.ralvevel.secondphase.util.DebugLog;

class BitmapLoadCallback implements BitmapCallback{
	final NearShowPic activity;
	BitmapLoadCallback(NearShowPic activity){
		this.activity = activity; 
	}
	@Override
	public void onImage(Bitmap bitmap, String filename) {
		// A null bitmap is dropped, so no entry is added for a failed load.
		if (bitmap != null) {
			DebugLog.log("URL==>", filename);
			activity.bitmapListResponses.add(new WaterMarkBitmapListResponse(bitmap, filename));
		}
	}
}
