/*
 * Binds a list of watermark choices drawn over a shared background bitmap. Row 0 is the
 * no-watermark entry, shown with a fixed image and no level or lock icons. Every other row loads
 * its element image from the server and shows the level it needs. The lock icons show when the
 * level in AppConfig is below the item's type.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.BitmapTransforms;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.WaterMarkBitmapResponse;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;

import java.util.List;

/**
 * 水印页上传适配器
 */
public class WaterMarkAdapter extends BaseListAdapter<WaterMarkBitmapResponse> {
	/**
	 * The caller's bitmap is rounded with a 6 px radius on every bind. The local view named
	 * background in convert shadows this field, which is why the code reads this.background.
	 */
	private Bitmap background;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.color.text_color_grayt)
			.showImageForEmptyUri(R.color.text_color_grayt).showImageOnFail(R.color.text_color_grayt).cacheInMemory(true)
			.cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(6)).build();

	public WaterMarkAdapter(Context context,
			List<WaterMarkBitmapResponse> items, int layoutId,
			Bitmap background) {
		super(context, items, layoutId);
		this.background = background;
	}

	@Override
	public void convert(ViewHolder holder, WaterMarkBitmapResponse item) {
		ImageView icon = holder.findView(R.id.watermarkIcon);
		ImageView lockLeft = holder.findView(R.id.lockLeft);
		ImageView lockRight = holder.findView(R.id.lockRight);

		TextView level = holder.findView(R.id.watermarkLevel);

		// AppConfig.level must parse as an integer, or this throws. Level 2 unlocks types 0
		// through 2.
		if (Integer.parseInt(AppConfig.level) >= item.getType()) {
			lockLeft.setVisibility(View.GONE);
			lockRight.setVisibility(View.GONE);
		} else {
			lockLeft.setVisibility(View.VISIBLE);
			lockRight.setVisibility(View.VISIBLE);
		}

		ImageView background = holder.findView(R.id.background);

		background.setImageBitmap(BitmapTransforms.toRoundCorner(
				this.background, 6));

		if (holder.getPosition() != 0) {
			imageLoader.displayImage(new StringBuilder().append(AppConfig.baseUrl)
					.append("elements/").append(item.getImage()).toString(),
					icon, displayOptions);

			level.setVisibility(View.VISIBLE);
			level.setText(new StringBuilder().append(
				item.getType() == 0 ? 1 : item.getType()).append("级可用").toString());
		} else {
			// Replaces the rounded bitmap set just above, so row 0 shows the fixed none image
			// instead.
			background.setImageResource(R.drawable.watermark_none);
			icon.setImageResource(R.drawable.watermark_none);

			level.setVisibility(View.GONE);
			lockLeft.setVisibility(View.GONE);
			lockRight.setVisibility(View.GONE);
		}
	}
}
