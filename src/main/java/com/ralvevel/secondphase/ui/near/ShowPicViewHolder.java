/*
 * Caches the views of one filter row so ShowPicAdapter can rebind recycled rows without repeated
 * findViewById lookups.
 */
package com.ralvevel.secondphase.ui.near;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralvevel.newfind.plugin.MyImage;

public class ShowPicViewHolder {
	final ShowPicAdapter adapter;
	public ShowPicViewHolder(ShowPicAdapter adapter){
		this.adapter = adapter;
	}

	public MyImage image;
	public TextView label;
	public ImageView imageView;
}
