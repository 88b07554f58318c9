/*
 * Fills a grid with square user icons fetched from the server and shows a default drawable when
 * there is none. A cell's size is set from the screen width only when its view is first inflated.
 * Recycled views reuse the holder kept in their tag. The shared image loader builds each URL from
 * the base URL, a user_icon path segment and the item's user_icon value, and caches images in
 * memory and on disk.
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

public class GiftGridAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> items;
	private StringBuffer builder;

	public GiftGridAdapter(Context context, List<Map<String, Object>> items,
			StringBuffer builder) {
		this.context = context;
		this.items = items;
		this.builder = builder;

		// Empty URIs and failed loads show the same default drawable as items without an icon.
		// EXACTLY scaling fits the bitmap to the square cell.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.male)
				.showImageOnFail(R.drawable.male).cacheInMemory(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer())
				.build();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final IconViewHolder holder;
		// 判断存在不存在
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.grid_item, null);
			holder = new IconViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			ViewGroup.LayoutParams lp = holder.icon.getLayoutParams();
			// The context must be an Activity, because the cast needs its window manager to read
			// the display metrics.
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);

			// This gives five cells across the screen, less 5 px each. On a 1080 px wide screen,
			// 1080 / 5 - 5 = 211 px square.
			lp.height = lp.width = metrics.widthPixels / 5 - 5;

			holder.icon.setLayoutParams(lp);

			convertView.setTag(holder);
		} else {
			holder = (IconViewHolder) convertView.getTag();

		}

		// A null user_icon skips the network load and sets the default drawable directly. This
		// also replaces any image left in a recycled view.
		if (items.get(position).get("user_icon") != null) {
			imageLoader.displayImage(AppConfig.baseUrl
					+ "user_icon/"
					+ items.get(position).get("user_icon").toString(),
					holder.icon, displayOptions);
		} else {
			holder.icon.setImageResource(R.drawable.male);
		}

		return convertView;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
}
