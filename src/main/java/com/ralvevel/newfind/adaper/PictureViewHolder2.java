package com.ralvevel.newfind.adaper;

import android.widget.ImageView;

/**
 * Keeps the icon view of one picture grid cell for reuse.
 */
class PictureViewHolder2 {
	ImageView icon;

	final PlainGridAdapter owner;

	PictureViewHolder2(PlainGridAdapter owner) {
		this.owner = owner;
	}
}
