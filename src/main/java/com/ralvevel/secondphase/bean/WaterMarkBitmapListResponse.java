/*
 * Both values are set once by the constructor. index holds a file name string, not a position.
 */
package com.ralvevel.secondphase.bean;

import android.graphics.Bitmap;

/**
 * A loaded watermark element image and the file name it was loaded from.
 */
public class WaterMarkBitmapListResponse {
	private Bitmap bitmap;
	private String index;

	public WaterMarkBitmapListResponse(Bitmap bitmap, String index) {
		this.bitmap = bitmap;
		this.index = index;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public String getIndex() {
		return index;
	}
}
