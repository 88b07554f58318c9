/*
 * ViewPager adapter for the welcome pages, backed by a ready-made list of views. Each page view is
 * its own key: instantiateItem adds the view and returns it, isViewFromObject compares by
 * identity, and destroyItem removes the view at the same position.
 */
package com.ralvevel.secondphase.ui.main;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class WelcomePagerAdapter extends PagerAdapter {
    final WelcomeActivity activity;
    /**
     * May be null, in which case getCount reports zero pages.
     */
    private List<View> pageViews;

    /**
     * The raw List must hold only View objects; anything else fails with a ClassCastException when
     * that page is instantiated.
     */
    public WelcomePagerAdapter(WelcomeActivity activity, List pageViews) {
        this.activity = activity;
        this.pageViews = pageViews;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(this.pageViews.get(position));
    }

    @Override
    public int getCount() {
        if (this.pageViews != null) {
            return this.pageViews.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(View container, int index) {
        ((ViewPager) container).addView(this.pageViews.get(index), 0);
        // The returned view is the key that isViewFromObject later matches against.
        return this.pageViews.get(index);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * No pager state is saved, and restoreState ignores whatever it is given.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
}
