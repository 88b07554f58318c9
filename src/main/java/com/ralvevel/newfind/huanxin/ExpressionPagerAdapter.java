/*
 * Serves a fixed list of prebuilt views, and each page's key object is its own view, which is why
 * isViewFromObject compares identity.
 */
package com.ralvevel.newfind.huanxin;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the emoji panel, one view (a grid of emoji) each.
 */
public class ExpressionPagerAdapter extends PagerAdapter {
	private final List<View> views;

	public ExpressionPagerAdapter(List<View> views, Context context) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Adds the stored view itself, so destroyItem must have removed it from the container
		// before the pager asks for that page again.
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
