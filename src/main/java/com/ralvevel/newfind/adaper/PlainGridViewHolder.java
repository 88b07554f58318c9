/*
 * Holds the owning PlainGridAdapter alongside the cell's icon view.
 */
package com.ralvevel.newfind.adaper;

import android.widget.ImageView;

/**
 * Keeps the icon view of one picture grid cell for reuse.
 */
class PlainGridViewHolder {
	ImageView icon;

	final PlainGridAdapter owner;

	PlainGridViewHolder(PlainGridAdapter owner) {
		this.owner = owner;
	}
}
