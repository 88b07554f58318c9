/*
 * Shows photo thumbnails in a grid, with an add-photo cell after them while there are at most
 * seven photos. getCount adds that slot, and getView fills item positions from the server's
 * picture_small path and the rest with the add button. Cells are sized square from the screen
 * width when first inflated. Recycled views reuse the holder stored in their tag.
 */
package com.ralvevel.newfind.adaper;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;

import java.util.List;
import java.util.Map;

public class PlainGridAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> items;
	private StringBuffer builder;

	public PlainGridAdapter(Context context, List<Map<String, Object>> items,
			StringBuffer builder) {
		this.context = context;
		this.items = items;
		this.builder = builder;

		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.male)
				.showImageOnFail(R.drawable.male).cacheInMemory(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer())
				.build();
	}

	@Override
	public int getCount() {
		// Item counts up to 7 gain one add cell, so 5 items give 6 cells. From 8 items on, only
		// the first 7 are shown and the add cell is dropped.
		if (items.size() <= 7) {
			return items.size() + 1;
		} else {
			return 7;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final PlainGridViewHolder holder;
		// 判断存在不存在
		if (convertView == null) {
			// Passing the parent with attach set to false applies the layout's root attributes
			// without adding the view to the grid.
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.grid_item, parent, false);
			holder = new PlainGridViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			ViewGroup.LayoutParams lp = holder.icon.getLayoutParams();
			// The cast requires an Activity context, which provides the window manager used to
			// read the display metrics.
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);

			// This fits five cells across, each 5 px narrower. On a 1080 px screen, 1080 / 5 - 5 =
			// 211 px square.
			lp.height = lp.width = metrics.widthPixels / 5 - 5;

			holder.icon.setLayoutParams(lp);

			convertView.setTag(holder);
		} else {
			holder = (PlainGridViewHolder) convertView.getTag();

		}

		// An empty list still has one cell from getCount, and that cell shows the add-photo
		// button.
		if (items.size() == 0) {
			holder.icon.setImageDrawable(context.getResources().getDrawable(
					R.drawable.photo_add_btn));
		} else {
			if (position < items.size()) {

				// A missing picture value shows the default drawable, which also overwrites a
				// recycled image.
				if (items.get(position).get("picture") != null) {
					imageLoader.displayImage(AppConfig.baseUrl
							+ "picture_small/"
							+ items.get(position).get("picture").toString(),
							holder.icon, displayOptions);
				} else {
					holder.icon.setImageResource(R.drawable.male);
				}

			} else {
				holder.icon.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.photo_add_btn));
			}
		}

		return convertView;
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past items.size() have no backing entry.
		return items.get(position);
	}
}
