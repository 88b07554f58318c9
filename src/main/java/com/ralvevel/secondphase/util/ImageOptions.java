package com.ralvevel.secondphase.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Shared loader and three option sets; createPlainOptions leaves out the cacheInMemory(true) flag
 * that the other two set.
 */
public class ImageOptions {
	public static ImageLoader imageLoader = ImageLoader.getInstance();
	public static DisplayImageOptions createDefaultOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(2131165287)
				.showImageForEmptyUri(2131165287).showImageOnFail(2131165287)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
		return options;
		
	}

	public static DisplayImageOptions createRoundedOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(2130837874)
				.showImageForEmptyUri(2130837874).showImageOnFail(2130837874)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(200))
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
				
		return options;
		
	}
	public static DisplayImageOptions createPlainOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(2131165287)
				.showImageForEmptyUri(2131165287).showImageOnFail(2131165287)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
				
		return options;
		
	}
}
