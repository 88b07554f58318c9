/*
 * Adapts a list of photo maps into a grid of square thumbnails, capped at seven cells. When fewer
 * than seven photos exist, one extra cell shows an add icon. Each cell's image is fetched by the
 * shared ImageLoader from a URL built from AppConfig.baseUrl and the map's "picture" value; failed
 * or empty loads fall back to a default drawable. Views are recycled through a holder stored in
 * each cell's tag.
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

public class AlbumGridAdapter extends BaseAdapter {

	private Context context;

	private List<Map<String, Object>> data;
	private StringBuffer buffer;
	/**
	 * Built once per adapter so every cell shares the same memory and disk caching, fallback image
	 * and exact-size scaling.
	 */
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	public AlbumGridAdapter(Context context, List<Map<String, Object>> data,
			StringBuffer buffer) {
		this.context = context;
		this.data = data;
		this.buffer = buffer;

		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_image)
				.showImageOnFail(R.drawable.default_image).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer()).build();

	}

	/**
	 * With n photos, n ≤ 7 yields n + 1 cells so the last one is the add tile. For example, 3
	 * photos give 4 cells. Larger lists are cut to 7 cells with no add tile, so 10 photos show
	 * only the first 7.
	 */
	@Override
	public int getCount() {

		return data.size() <= 7 ? data.size() + 1 : 7;
	}

	@Override
	public Object getItem(int position) {

		return data.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder;
		// Sizing happens only when a view is first inflated; recycled views keep their size. The
		// context must be an Activity because of the cast used to read the display metrics.
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_detail_photos_item, parent, false);
			holder = new ImageHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			ViewGroup.LayoutParams params = holder.icon.getLayoutParams();
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			// Five cells fit across the screen, less 5 px each. A 1080 px wide screen gives 1080 /
			// 5 - 5 = 211 px squares.
			params.height = params.width = (dm.widthPixels) / 5 - 5;
			holder.icon.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
		// With an empty list, getCount is 1, so the single cell is the add tile.
		if(data.size()==0)
		{
			holder.icon.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_type_add));	
		}
		else if (position < data.size())
			imageLoader.displayImage(AppConfig.baseUrl+"picture_small/"+data.get(position).get("picture").toString(), holder.icon,
					displayOptions);
		else {
			holder.icon.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_type_add));

		}

		return convertView;
	}

}
