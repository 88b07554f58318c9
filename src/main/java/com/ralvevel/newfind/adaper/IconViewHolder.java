/*
 * Caches a grid cell's icon view so that recycled cells skip findViewById.
 */
package com.ralvevel.newfind.adaper;

import android.widget.ImageView;

class IconViewHolder {
	ImageView icon;

	final GiftGridAdapter owner;

	IconViewHolder(GiftGridAdapter owner) {
		this.owner = owner;
	}
}
