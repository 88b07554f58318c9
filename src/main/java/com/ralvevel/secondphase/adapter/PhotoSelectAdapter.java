/*
 * Fills the cells of a three-column photo picker. Each cell is a square sized from the screen
 * width and shows either a camera entry or a photo loaded from the item's own URI. A tick is
 * overlaid when the item is chosen. The cell layout and the image are given the same side length,
 * so the image fills the cell.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.ChoosePhotoResponse;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.common.ViewHolder;
import com.ralvevel.secondphase.util.DensityUtils;

import java.util.List;

public class PhotoSelectAdapter extends BaseListAdapter<ChoosePhotoResponse>{

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	
	/**
	 * Static, so one count is shared by every instance of this adapter.
	 */
	public static int selectedCount = 0;

	public PhotoSelectAdapter(Context context,
			List<ChoosePhotoResponse> items, int resource) {
		super(context, items, resource);

		// Images are cached in memory only and scaled to fit the cell exactly.
		this.options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_picture_normal)
		.showImageForEmptyUri(R.drawable.default_picture_normal)
		.showImageOnFail(R.drawable.default_picture_normal)
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.displayer(new SimpleBitmapDisplayer())
		.build();
		
	}

	@Override
		public void convert(ViewHolder holder, ChoosePhotoResponse item) {
			
			RelativeLayout pictureLayout = holder.findView(R.id.picture_choice_layout);
		
			// Cell side is the width in GlobalState.screenWidth minus 30dp, split into three. For
			// 1080px at 3x density that gives (1080-90)/3 = 330px.
			pictureLayout.setLayoutParams(new LinearLayout.LayoutParams(
					(GlobalState.screenWidth - DensityUtils.dp2px(30.0F, context))/3, 
					(GlobalState.screenWidth - DensityUtils.dp2px(30.0F, context))/3));
			
			ImageView imageSelected = holder.findView(R.id.picture_choice_ok);
			ImageView imageCamera = holder.findView(R.id.picture_choice_camera);
			ImageView image = holder.findView(R.id.picture_choice_show);
			
			// The image gets the same square as its cell and is center-cropped, so a photo of any
			// aspect ratio fills it without gaps.
			image.setLayoutParams(new RelativeLayout.LayoutParams(
					(GlobalState.screenWidth - DensityUtils.dp2px(30.0F, context))/3, 
					(GlobalState.screenWidth - DensityUtils.dp2px(30.0F, context))/3));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
			// The defaults are reset first, because a reused cell may have shown the camera entry
			// before; the check below then overrides them.
			imageCamera.setVisibility(View.GONE);
			image.setVisibility(View.VISIBLE);
			
			// "11" marks the camera entry
			if (item.getPhoto().equals("11")) {
				imageCamera.setVisibility(View.VISIBLE);
				image.setVisibility(View.GONE);
				
			}else{
				// The photo string goes to the loader unchanged as the image URI. getPhoto must
				// not be null, since equals is called on it above.
				imageLoader.displayImage(item.getPhoto(), image, options);
			}
			
			// Both branches set visibility, so a reused cell never keeps an old tick.
			if (item.isChoice()) {
				imageSelected.setVisibility(View.VISIBLE);
			} else {
				imageSelected.setVisibility(View.GONE);
			}
		}

}
