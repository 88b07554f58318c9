/*
 * Holds the image view of one photo list row for its adapter.
 */
package com.ralvevel.newfind.adaper;

import android.widget.ImageView;

class ImageViewHolder {
	ImageView imageView;			//相册视图
	final PhotoListAdapter adapter;

	ImageViewHolder(PhotoListAdapter photolistadapter) {
		adapter = photolistadapter;
	}
}
