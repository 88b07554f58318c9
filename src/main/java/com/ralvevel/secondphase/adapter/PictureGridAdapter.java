/*
 * Binds each PictureList to a grid cell. It loads the picture's small version from the server
 * through the shared image loader and shows the tick only when the item's choice flag is set.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.find.PictureList;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;
import com.ralvevel.secondphase.util.ImageOptions;

import java.util.List;

/**
 * The user's own pictures in a grid, for choosing one to enter into an activity: each cell shows
 * the small picture and, on the chosen one, a tick.
 */
public class PictureGridAdapter extends BaseListAdapter<PictureList> {

	public PictureGridAdapter(Context context, List<PictureList> items, int layoutId) {
		super(context, items, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, PictureList item) {
		ImageView picture = holder.findView(R.id.choose_photos_item_image);
		// The URL is AppConfig.baseUrl, then picture_small/, then the picture's link. A link a.jpg
		// gives baseUrl + "picture_small/a.jpg".
		ImageOptions.imageLoader.displayImage(AppConfig.baseUrl + "picture_small/" + item.getPicture_link(), picture,
				ImageOptions.createPlainOptions());
		// Set on every bind, both ways, so a reused cell never keeps a tick left from another
		// item.
		holder.findView(R.id.choose_photos_item_tick).setVisibility(item.isChoice() ? View.VISIBLE : View.GONE);
	}
}
