package com.ralvevel.secondphase.util;

import com.c.a.b.DisplayImageOptions;
import com.c.a.b.ImageLoader;
import com.c.a.b.a.ImageScaleType;
import com.c.a.b.c.RoundedBitmapDisplayer;

/**
 * Shared loader and three option sets; createPlainOptions leaves out the first a(true) flag that
 * the other two set.
 */
public class ImageOptions {
	public static ImageLoader imageLoader = ImageLoader.a();
	public static DisplayImageOptions createDefaultOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder().a(2131165287)
				.b(2131165287).c(2131165287)
				.a(true)
				.b(true)
				.a(ImageScaleType.EXACTLY)
				.a();
		return options;
		
	}

	public static DisplayImageOptions createRoundedOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder().a(2130837874)
				.b(2130837874).c(2130837874)
				.a(true)
				.b(true)
				.a(new RoundedBitmapDisplayer(200))
				.a(ImageScaleType.EXACTLY)
				.a();
				
		return options;
		
	}
	public static DisplayImageOptions createPlainOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder().a(2131165287)
				.b(2131165287).c(2131165287)
				.b(true)
				.a(ImageScaleType.EXACTLY)
				.a();
				
		return options;
		
	}
}
