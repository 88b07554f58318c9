/*
 * Pages a list of ImageViews in a ViewPager and wraps each position with modulo, so three or more
 * images can be swiped without end. Each page reuses one view from the list and gets a click
 * listener built from this adapter and the page position.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class ActivitysPhotoAdapter extends PagerAdapter{
	
	int[] resIds;

	public ActivitysPhotoAdapter(ArrayList<ImageView> images, Context context,
			int[] imagesIds) {
		super();
		this.images = images;
		this.context = context;
		this.resIds = imagesIds;
	}

	ArrayList<ImageView> images;
	Context context ;
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(images.get(position%images.size()));
	}

	@Override
	public int getCount() {
		// three or more images scroll endlessly
		return (images.size()<3?images.size():Integer.MAX_VALUE);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// One view serves every position with the same remainder. With 4 images, positions 1, 5
		// and 9 all use index 1. The view is therefore detached first, because adding a view that
		// still has a parent throws. When the list is empty, getCount returns 0, so the modulo by
		// zero is never reached.
		container.removeView(images.get(position%images.size()));
		container.addView(images.get(position%images.size()));
		
		images.get(position%images.size()).setOnClickListener(new ActivityPhotoClickListener(this, position));
		return images.get(position%images.size());
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself, so an identity check is enough.
		return arg0==arg1;
	}

}
