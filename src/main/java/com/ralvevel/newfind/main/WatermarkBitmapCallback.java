/*
 * Collects downloaded element pictures. Each non-null bitmap is stored in the activity's
 * watermarkBitmapLists, paired with the key string it arrives with, which
 * WatermarkItemClickListener compares to element ids. A null bitmap is dropped, so no bitmap is
 * stored under that key.
 */
package com.ralvevel.newfind.main;

import android.graphics.Bitmap;

import com.ralvevel.secondphase.bean.WaterMarkBitmapListResponse;
import com.ralvevel.secondphase.util.DebugLog;

class WatermarkBitmapCallback implements com.ralvevel.secondphase.listener.BitmapCallback {
    final ShowPicActivity activity;

    WatermarkBitmapCallback(ShowPicActivity showPicActivity) {
        this.activity = showPicActivity;
    }

    @Override
    public void onImage(Bitmap bitmap, String str) {
        if (bitmap != null) {
            DebugLog.log("URL==>", str);
            this.activity.watermarkBitmapLists.add(new WaterMarkBitmapListResponse(bitmap, str));
        }
    }
}
