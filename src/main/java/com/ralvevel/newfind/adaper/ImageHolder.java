/*
 * Keeps a cell's ImageView together with the AlbumGridAdapter that created it.
 */
package com.ralvevel.newfind.adaper;

import android.widget.ImageView;

class ImageHolder {
	ImageView icon;

	final AlbumGridAdapter owner;

	ImageHolder(AlbumGridAdapter owner) {
		this.owner = owner;
	}
}
