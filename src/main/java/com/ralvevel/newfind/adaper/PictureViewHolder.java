package com.ralvevel.newfind.adaper;

import android.widget.ImageView;

/**
 * Holds the image view of one picture grid cell for its adapter.
 */
class PictureViewHolder {
	final PictureGridAdapter adapter;
	ImageView imageView;

	PictureViewHolder(PictureGridAdapter picturegridadapter) {
		adapter = picturegridadapter;
	}
}
