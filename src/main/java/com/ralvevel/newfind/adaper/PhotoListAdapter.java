/*
 * Shows photo thumbnails in a grid, with a trailing add-picture cell while there are few enough
 * photos. getCount decides whether that extra slot exists. getView loads each position below the
 * item count from the server's picture_small path and gives any later position the add button
 * image. Cell size comes from the screen width when a view is first inflated, and recycled views
 * reuse the holder stored in their tag.
 */
package com.ralvevel.newfind.adaper;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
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

public class PhotoListAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> items;
	private StringBuffer builder;

	public PhotoListAdapter(Context context, List<Map<String, Object>> items,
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
		// Up to seven items get one extra cell for the add button, so 3 items give 4 cells and 7
		// items give 8. From eight items on, the count is capped at 7. Every position then falls
		// below items.size(), so no add cell appears.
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
		final ImageViewHolder holder;
		// 判断存在不存在
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.grid_item, null);
			holder = new ImageViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
			ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
			// The context must be an Activity, because the cast needs its window manager to read
			// the display metrics.
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);

			// Cells are square, a fifth of the screen width less 5 px. On a 720 px wide screen,
			// 720 / 5 - 5 = 139 px.
			lp.height = lp.width = metrics.widthPixels / 5 - 5;

			holder.imageView.setLayoutParams(lp);

			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();

		}

		// With no items, getCount returns 1, and that single cell shows the add-picture button.
		if (items.size() == 0) {
			holder.imageView.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.picture_addbtn));
		} else {
			Log.i("log=======", "log========>" + items.size());
			// The position equal to items.size() is the trailing add cell.
			if (position < items.size()) {
				// A null picture value falls back to the default drawable instead of starting a
				// load.
				if (items.get(position).get("picture") != null) {
					imageLoader.displayImage(AppConfig.baseUrl
							+ "picture_small/"
							+ items.get(position).get("picture").toString(),
							holder.imageView, displayOptions);
					Log.i("log=", AppConfig.baseUrl + "picture_small/"
							+ items.get(position).get("picture").toString());

				} else {
					holder.imageView.setImageResource(R.drawable.male);
				}
			} else {
				holder.imageView.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.picture_addbtn));
			}

		}
		return convertView;
	}

	@Override
	public Object getItem(int position) {
		// Only positions below items.size() have a backing entry; the trailing add cell has none.
		return items.get(position);
	}
}
