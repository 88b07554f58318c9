/*
 * Holds the app's shared Universal Image Loader instance and factories for its display options.
 */
package com.ralvevel.secondphase.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import com.ralvevel.secondphase.R;
/**
 * Shared loader and three option sets; createPlainOptions leaves out the cacheInMemory(true) flag
 * that the other two set.
 */
public class ImageOptions {
	/**
	 * ImageLoader.getInstance returns the library's single loader, so every user of this field
	 * shares one loader and its caches.
	 */
	public static ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Each call builds a fresh options object; loading, empty-URI and failure states all show one
	 * colour placeholder, and EXACTLY scales the decoded image to the target size.
	 */
	public static DisplayImageOptions createDefaultOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.color.text_color_grayt)
				.showImageForEmptyUri(R.color.text_color_grayt).showImageOnFail(R.color.text_color_grayt)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
		return options;
		
	}

	/**
	 * For round avatars: the round default drawable fills all three placeholder states, and
	 * RoundedBitmapDisplayer draws corners with a 200-pixel radius.
	 */
	public static DisplayImageOptions createRoundedOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.avatar_round_default)
				.showImageForEmptyUri(R.drawable.avatar_round_default).showImageOnFail(R.drawable.avatar_round_default)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(200))
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
				
		return options;
		
	}
	/**
	 * Same placeholders and scaling as the default set, so images loaded with it are cached on
	 * disk only.
	 */
	public static DisplayImageOptions createPlainOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.color.text_color_grayt)
				.showImageForEmptyUri(R.color.text_color_grayt).showImageOnFail(R.color.text_color_grayt)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
				
		return options;
		
	}
}
