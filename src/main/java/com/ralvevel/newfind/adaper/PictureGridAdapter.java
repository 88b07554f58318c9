/*
 * Shows a grid of pictures from a list of maps and reuses recycled cells through a
 * PictureViewHolder stored in each cell's tag. Each new cell is sized to a square of about a fifth
 * of the screen width. Each bind loads the "picture" entry through ImageLoader, or shows a
 * placeholder when that entry is missing.
 */
package com.ralvevel.newfind.adaper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ralvevel.newfind.utils.AppConfig;

import java.util.List;
import java.util.Map;

public class PictureGridAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> itemList;
	private StringBuffer buffer;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public PictureGridAdapter(Context context1,
			List<Map<String, Object>> list, StringBuffer stringbuffer) {
		this.imageLoader = ImageLoader.getInstance();
		context = context1;
		itemList = list;
		buffer = stringbuffer;
		// Images are cached in memory and on disk and scaled exactly to the view, and one
		// placeholder resource covers both empty and failed URIs.
		displayOptions = (new DisplayImageOptions.Builder())
				.showImageForEmptyUri(0x7f0201b7).showImageOnFail(0x7f0201b7).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer()).build();
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int i) {
		return itemList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		PictureViewHolder pictureviewholder;
		// Only a null convertView inflates a new cell and looks up its image view; a recycled cell
		// brings its holder back from the tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					0x7f030097, null);
			pictureviewholder = new PictureViewHolder(this);
			pictureviewholder.imageView = (ImageView) view
					.findViewById(0x7f0a02a3);
			android.view.ViewGroup.LayoutParams layoutparams = pictureviewholder.imageView
					.getLayoutParams();
			android.util.DisplayMetrics displaymetrics = new android.util.DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(displaymetrics);
			// Width and height are both widthPixels / 5 - 5, so a 1080 px screen gives 216 - 5 =
			// 211 px; the context must be an Activity for the cast above.
			layoutparams.height = layoutparams.width = displaymetrics.widthPixels / 5 - 5;
			pictureviewholder.imageView.setLayoutParams(layoutparams);
			view.setTag(pictureviewholder);
		} else {
			pictureviewholder = (PictureViewHolder) view.getTag();
		}
		// A missing "picture" entry shows the placeholder resource directly; a present value is
		// turned into a string and appended to the base URL under an image folder.
		if (itemList.get(i).get("picture") != null) {
			if ("picture".equals("user_icon/")) {
				imageLoader
						.displayImage((new StringBuilder(String
								.valueOf(AppConfig.baseUrl)))
								.append("user_icon/")
								.append(itemList.get(i).get("picture")
										.toString()).toString(),
								pictureviewholder.imageView,
								displayOptions);
			} else {
				imageLoader
						.displayImage((new StringBuilder(String
								.valueOf(AppConfig.baseUrl)))
								.append("picture_small/")
								.append(itemList.get(i).get("picture")
										.toString()).toString(),
								pictureviewholder.imageView,
								displayOptions);
			}
		} else {
			pictureviewholder.imageView.setImageResource(0x7f0201b7);
		}
		return view;
	}

}
